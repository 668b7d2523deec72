/*
 * Reacts to a sticker favorite change in one of three roles chosen by kind, and each role is
 * bracketed by a TraceLogger begin/end pair. With kind 0, owner is a BottomTabWidgetComponent: the
 * handler posts the new isFavorite value on the component's event bus. When isFavorite is false
 * and report params exist, it also reports the click with the effect, tab and click position. With
 * kinds 1 and 2, owner is an EffectFavoriteRepository and extra a FavoriteModifySource. Kind 2
 * writes isFavorite to the repository, and kind 1 writes its negation. None of the handlers reads
 * the accepted value o.
 */
package Y

import X.BottomTabWidgetComponent
import X.CarouselReporter
import X.ClickStickerEvent
import X.Consumer2
import X.FavoriteModifySource
import X.TraceLogger
import com.ss.android.ugc.effectmanager.effect.model.Effect
import effect.favorite.EffectFavoriteRepository
import kotlin.jvm.internal.AwS33S0010000_21

/**
 * Consumer for favorite changes of a sticker; [kind] 0 handles the bottom tab click,
 * 1 reverts and 2 applies the favorite state in the repository.
 */
open class FavoriteStickerCallback(
    owner: Any?,
    isFavorite: Boolean,
    effect: Any?,
    extra: Any?,
    @JvmField val kind: Int
) : Consumer2 {
    @JvmField
    var owner: Any? = owner

    @JvmField
    var isFavorite: Boolean = isFavorite

    @JvmField
    var effect: Any? = effect

    @JvmField
    var extra: Any? = extra

    final override fun accept(o: Any?) {
        // Kinds other than 0, 1 or 2 are ignored.
        when (kind) {
            0 -> onFavoriteClicked(this, o)
            1 -> onFavoriteFailed(this, o)
            2 -> onFavoriteChanged(this, o)
        }
    }

    companion object {
        @JvmStatic
        fun onFavoriteClicked(callback: FavoriteStickerCallback, o: Any?) {
            TraceLogger.begin("BottomTabWidgetComponent@8808.clickFavorite\$2\$1")
            (callback.owner as BottomTabWidgetComponent).eventBus()
                .post(AwS33S0010000_21(callback.isFavorite, 15), true)
            // The click is reported only when isFavorite is false and reportParams is non-null;
            // otherwise only the bus post happens.
            if (!callback.isFavorite) {
                val reportParams = (callback.owner as BottomTabWidgetComponent).reportParams()
                if (reportParams != null) {
                    val component = callback.owner as BottomTabWidgetComponent
                    val effect = callback.effect as Effect?
                    val clickInfo = callback.extra as ClickStickerEvent?
                    val tab = component.stickerViewModel().currentState().selectedTab()
                    // The reported favorite value is read back from the component's state, not
                    // from isFavorite, and the cast requires that state to hold a non-null
                    // Boolean.
                    val favorite = component.favoriteState().currentValue() as Boolean
                    // A null click event gives an empty tab key, and the position argument becomes
                    // the string null, since toString on a null Int? yields that.
                    val tabKey = clickInfo?.tabKey ?: ""
                    CarouselReporter.reportClickFavorite(
                        reportParams,
                        effect,
                        favorite,
                        tabKey,
                        null,
                        (clickInfo?.position).toString(),
                        "",
                        tab.value
                    )
                }
            }
            TraceLogger.end("BottomTabWidgetComponent@8808.clickFavorite\$2\$1")
        }

        @JvmStatic
        fun onFavoriteFailed(callback: FavoriteStickerCallback, o: Any?) {
            TraceLogger.begin("DefaultFavoriteStickerEditor@6014.changeFavoriteStatus\$1")
            val repository = callback.owner as EffectFavoriteRepository
            val effect = callback.effect as Effect?
            val favorite = !callback.isFavorite
            repository.updateFavorite(callback.extra as FavoriteModifySource?, effect, favorite)
            TraceLogger.end("DefaultFavoriteStickerEditor@6014.changeFavoriteStatus\$1")
        }

        @JvmStatic
        fun onFavoriteChanged(callback: FavoriteStickerCallback, o: Any?) {
            TraceLogger.begin("DefaultFavoriteStickerEditor@6014.changeFavoriteStatus\$2")
            val repository = callback.owner as EffectFavoriteRepository
            val effect = callback.effect as Effect?
            val favorite = callback.isFavorite
            repository.updateFavorite(callback.extra as FavoriteModifySource?, effect, favorite)
            TraceLogger.end("DefaultFavoriteStickerEditor@6014.changeFavoriteStatus\$2")
        }
    }
}
