/*
 * Binds a search ad card to the view with id a46 in its item view, for normal video ads and
 * carousel ads only. A video ad's carousel host gets that view as its container. A looping
 * carousel ad gets click forwarding and play or pause handling through the card's event center.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.tiktok.lite.R

class CarouselAdBinder(data: CardBindingData) : CardBinderBase<ViewGroup>(data) {

    override fun findContainer(): ViewGroup? =
        bindingData.itemView?.findViewById(R.id.a46)

    override fun isSupported(data: CardBindingData): Boolean =
        data.cardKind == AdCardKind.NORMAL_VIDEO_AD || data.cardKind == AdCardKind.CAROUSEL_ADS

    override fun bind() {
        when (bindingData.cardKind) {
            AdCardKind.NORMAL_VIDEO_AD -> {
                (bindingData.adData as? SearchAdCarouselView)?.let { host ->
                    host.setContainer(findContainer())
                }
            }
            AdCardKind.CAROUSEL_ADS -> {
                val host = bindingData.adData as? AdSubCardView
                // If the found view is not a BinaryStateIconView, container is null, so clicks and
                // pause are not wired, yet play requests still run the host's timers.
                val container = findContainer() as? BinaryStateIconView
                // A host that is null or not looping fails this check, so such a card gets no
                // listeners at all.
                if (host?.isLooping == true) {
                    container?.let { v ->
                        ViewUtils.setClickListener(v, View.OnClickListener {
                            host.onClick(v)
                        })
                    }
                    bindingData.eventCenter?.subscribe(AdTrackEvent.PHOTO_CARD_REQUEST_TO_PLAY) {
                        host.playTimers()
                    }
                    bindingData.eventCenter?.subscribe(AdTrackEvent.PHOTO_CARD_REQUEST_TO_PAUSE) {
                        container?.setAnimatorPlaying(false)
                    }
                }
            }
            else -> return
        }
    }
}
