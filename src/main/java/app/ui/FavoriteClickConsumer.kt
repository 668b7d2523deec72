/*
 * Handles a successful favorite toggle started from the carousel. It rereads the effect's status
 * into state, reports the event, shows a toast and wraps the work in a trace section.
 */
package app.ui

import android.content.Context

import com.ss.android.ugc.aweme.absetting.EffectFavImgTabChangedToTextTabExperiment
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R

class FavoriteClickConsumer<T>(
    private val component: BaseCarouselBottomFuncComponent,
    private val effect: Effect,
    private val isFavorite: Boolean,
    private val position: SearchPrompt?,
    private val context: Context
) : StreamConsumer<T> {
    override fun accept(t: T) {
        SectionTracer.begin("BaseCarouselBottomFuncComponent@84.onClickFavorite\$3\$1")
        // The status is read again after the toggle, so state holds the repository's current
        // answer.
        val favoriteResult = component.isEffectFavorite(effect)
        Logger.info(LogTag.carousel, "CameraEffectCarouselBottomFuncComponent", "effectId = ${effect.effectId}, edit favorite result =  $favoriteResult")
        component.setState { copy(isFavorite = favoriteResult) }

        // isFavorite is the status from before the click, so only adds are reported.
        component.reportFavoriteEvent(isFavorite, effect, position)

        // 显示操作结果
        ActivityUtils.findActivity(context)?.let { activity ->
            val toastRes = if (EffectFavImgTabChangedToTextTabExperiment.isEnabled()) {
                // The experiment picks one of two string pairs, and the pre-click status picks the
                // direction within that pair.
                if (isFavorite) R.string.ief else R.string.iee
            } else {
                if (isFavorite) R.string.sxu else R.string.nr6
            }
            val toast = ToastUtils(activity)
            toast.setTextRes(toastRes)
            toast.show()
        }
        SectionTracer.end("BaseCarouselBottomFuncComponent@84.onClickFavorite\$3\$1")
    }
}
