/*
 * Immutable value pairing a detection string and its index with an impression id and optional
 * MMODStruct.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.MMODStruct

data class CropImageItem(
  val detection: String,
  val detectionIndex: Int,
  val itemImprId: String,
  val mmod: MMODStruct?
)
