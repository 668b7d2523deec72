/*
 * Marks a favorite click on the ad controller when a toggle event with flag false names the
 * component's current aweme. The itemHolder params are cast to VideoItemParams, so a missing
 * holder or another params type throws.
 */
package app.ui

import com.ss.android.ugc.aweme.api.component.interaction.CommerceInteractionComponent
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

class FavoriteClickHandler3 : Function2<CommerceInteractionComponent, ToggleEvent?, Unit> {
    override fun invoke(component: CommerceInteractionComponent, event: ToggleEvent?) {
        // Null events and events with flag true are ignored.
        if (event != null && !event.flag) {
            val awemeId = event.awemeId
            val videoItemParams = component.itemHolder?.params as VideoItemParams
            if (awemeId == videoItemParams.aweme.aid) {
                // Nothing is marked when there is no ad controller.
                component.getAdController()?.setCallback(ClickMarker(MarkerType.FAVORITE_CLICK.value))
                // Debug message; built but not emitted.
                "VideoEventDispatchState::FavoriteClick , aweme.aid = ${(component.itemHolder?.params as VideoItemParams).aweme.aid}"
            }
        }
    }
}
