/*
 * A download task whose validate step reports success right away, with the effect as both results,
 * empty download info and 0L, but only when the file URL is valid.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AFwS199S0000000_21

class EffectUrlValidator(
    fn1: () -> String,
    fn2: () -> String,
    fn3: () -> EffectApi2,
    arrayFactory: AFwS199S0000000_21
) : EffectDownloadTask3(fn1, fn2, fn3, arrayFactory) {
    override fun validate(effect: Effect, param: EffectCallback9<Effect, Effect, InfoStickerDownloadInfo>) {
        if (effect.getFileUrl().isValid()) {
            param.onSuccess(effect, effect, InfoStickerDownloadInfo(null, null), 0L)
        }
    }
}
