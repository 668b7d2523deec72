/*
 * Carries a section title and optional view-all text, and implements Serializable so it can go
 * through Java serialization.
 */
package app.ui

import java.io.Serializable

data class PoiDetailSectionTitleModel(val titleStr: String, val viewAllStr: String?) : Serializable
