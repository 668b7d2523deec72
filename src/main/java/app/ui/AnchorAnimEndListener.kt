/*
 * When the anchor's expand animation ends, this records frequency marks for matching sub-tags,
 * sends the detail event and, when showCta is set, attaches CTA tracking to a container view. The
 * frequency step runs only when the config map has entries, and its writes go into
 * PoiFrequencyStore's shared record map.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.experiment.PoiCoreConfig
import com.ss.android.ugc.feed.platform.componentmanager.mob.IFcpComponentMobService

class AnchorAnimEndListener(
    val anchorView: PoiAnchorView2,
    val showCta: Boolean
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // A null or empty frequency map skips the whole sub-tag step; the detail event below still
        // fires.
        if (!PoiCoreConfig.poiAnchorSubTagFrequencyMap.isNullOrEmpty()) {
            // Keeps sub-tags whose name equals the title text shown now, plus any sub-tag with no
            // name at all.
            anchorView.poiData?.videoAnchor?.subTags?.toList()
                ?.filter { tag ->
                    tag.name == anchorView.titleTextView?.text?.toString()
                            || tag.name == null
                }?.map {
                    // Maps each tag's type to a config value; tags with no entry or an empty value
                    // are dropped by the next filter.
                    PoiCoreConfig.poiAnchorSubTagFrequencyMap?.get(it.type?.toString() ?: "")
                }?.filter {
                    it.isNullOrEmpty().not()
                }?.forEach {
                    val poiId = anchorView.poiData?.poiId
                    if (poiId != null && it != null) {
                        // Marks the pair of poiId and config value as seen; repeated pairs
                        // overwrite the same key.
                        PoiFrequencyStore.frequencyRecords[PoiFrequencyStore.frequencyKey(poiId, it)] = "1"
                    }
                }
        }
        anchorView.sendDetailEvent()
        if (showCta) {
            var paramsViewToAttach: View = anchorView
            var fillParamsView: ViewGroup = anchorView
            // walk up to the nearest tagged ancestor; fall back to the anchor view itself
            while (true) {
                // Stops at the first view, starting from the anchor itself, that carries the
                // idSecondary tag. If that view is not a ViewGroup, or no view up to the root is
                // tagged, fillParamsView stays the anchor view.
                if (paramsViewToAttach.getTag(ComponentIds.idSecondary) != null) {
                    if (paramsViewToAttach is ViewGroup) fillParamsView = paramsViewToAttach
                    break
                }
                val parent = paramsViewToAttach.parent
                if (parent is View) paramsViewToAttach = parent
                else break
            }
            fillParamsView.setTag(ComponentIds.idTopRight, 1)
            // A null button style becomes the text "null" through Kotlin's nullable toString.
            pluggableSpi(IFcpComponentMobService::class.java)?.attachMob(
                fillParamsView, "anchor_poi",
                mapOfPairs(
                    "dynamic_type" to "cta",
                    "cta_guide_type" to anchorView.poiData?.videoAnchor?.poiAnchorButton?.style.toString()
                )
            )
        }
    }
}
