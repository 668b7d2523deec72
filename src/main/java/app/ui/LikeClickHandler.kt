/*
 * Marks a like click on the ad controller when a non-cancelled digg event names the component's
 * current aweme. The one-shot value is cast to DiggLocalEvent?, so any other type throws. The
 * holder params must be VideoItemParams.
 */
package app.ui

import com.ss.android.ugc.aweme.api.component.interaction.CommerceInteractionComponent
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

class LikeClickHandler : Function2<CommerceInteractionComponent, OneShot?, Unit> {
    override fun invoke(component: CommerceInteractionComponent, shot: OneShot?) {
        // A null shot does nothing.
        shot?.let {
            val diggEvent = it.value as DiggLocalEvent?
            if (diggEvent == null || diggEvent.cancelled) {
                return
            }

            // A digg event without an aweme gives a null id, which matches only if the current aid
            // is also null.
            val awemeId = diggEvent.aweme?.aid
            val videoItemParams = component.itemHolder?.params as VideoItemParams
            if (awemeId == videoItemParams.aweme.aid) {
                component.getAdController()?.setCallback(ClickMarker(MarkerType.LIKE_CLICK.value))
                // Debug message; built but not emitted.
                "VideoEventDispatchState::LikeClick , aweme.aid = ${(component.itemHolder?.params as VideoItemParams).aweme.aid}"
            }
        }
    }
}
