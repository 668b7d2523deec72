/*
 * Pairs a nullable list of untyped items with a nullable MyMomentsData.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.content.poicampaign.MyMomentsData

public data class MyMomentsDataModel(
    val items: List<Any>?,
    val response: MyMomentsData?,
) {
}
