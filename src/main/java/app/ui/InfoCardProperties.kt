/*
 * Holds an info card's icon settings, title string resource and description settings, each with a
 * default value.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

data class InfoCardProperties(
    val iconProperties: InfoCardIconProperties = InfoCardIconProperties(),
    val titleRes: Int = R.string.sf,
    val descriptionProperties: InfoCardDescriptionProperties = InfoCardDescriptionProperties(),

    )
