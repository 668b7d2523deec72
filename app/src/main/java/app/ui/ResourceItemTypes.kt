/*
 * Extension properties that classify a ResourceItem by parsing its extra JSON on every call and
 * comparing one string field with a fixed value.
 */
package app.ui

import com.ss.ugc.android.editor.base.resource.ResourceItem
import org.json.JSONObject

/**
 * A null or blank extra gives false, since neither null nor "" equals "circle"; non-blank text
 * that is not valid JSON makes JSONObject throw.
 */
val ResourceItem.isCircleBrush: Boolean
get() = this.extra?.let { if (it.isBlank()) "" else JSONObject(it).optString("brush_type") } == "circle"

val ResourceItem.isNormalBrush: Boolean
get() = this.extra?.let { if (it.isBlank()) "" else JSONObject(it).optString("brush_type") } == "normal"

val ResourceItem.isChroma: Boolean
get() {
    val extra = this.extra
    return extra != null && !extra.isBlank() && JSONObject(extra).optString("is_chroma") == "true"
}

val ResourceItem.isInteractiveModel: Boolean
get() = this.extra?.let { if (it.isBlank()) "" else JSONObject(it).optString("model_type") } == "interactive"

val ResourceItem.isTrackingModel: Boolean
get() = this.extra?.let { if (it.isBlank()) "" else JSONObject(it).optString("model_type") } == "tracking"

val ResourceItem.isBlendModel: Boolean
get() = this.extra?.let { if (it.isBlank()) "" else JSONObject(it).optString("model_type") } == "blend"
