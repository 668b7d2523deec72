/*
 * Marks a music click on the ad controller when the event text equals the component's current
 * aweme id. A null event gives a null id, yet the params cast still runs first and throws if the
 * holder is missing.
 */
package app.ui

import com.ss.android.ugc.aweme.api.component.interaction.CommerceInteractionComponent
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

class MusicClickHandler : Function2<CommerceInteractionComponent, TextEvent3?, Unit> {
    override fun invoke(component: CommerceInteractionComponent, event: TextEvent3?) {
        val awemeId = event?.text
        val videoItemParams = component.itemHolder?.params as VideoItemParams
        if (awemeId == videoItemParams.aweme.aid) {
            component.getAdController()?.setCallback(ClickMarker(MarkerType.MUSIC_CLICK.value))
            // Debug message; built but not emitted.
            "VideoEventDispatchState::MusicClick , aweme.aid = ${(component.itemHolder?.params as VideoItemParams).aweme.aid}"
        }
    }
}
