/*
 * Fetches an effect by id while the item shows a loading state. If the fetch returns an effect, it
 * builds the edit-screen launch task on the main thread; a null result only clears loading and
 * returns.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.prop.presenter.MobileEffectViewModel
import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/** 下载道具并跳转到新版道具编辑页。 */
internal suspend fun launchNewEffectEditScreen(
    item: MobileEffectViewModel,
    model: NewFaceStickerBean,
    fragment: Fragment,
    hideCallback: () -> Unit
) {
    AsmHooks.traceBegin("StickerPropEditHelperKt@fc16.launchNewEffectEditScreen\$1")
    item.setLoading(true)
    // Suspends until EffectCallBack resumes the continuation with the downloaded effect or with
    // null.
    val effect = suspendCancellableCoroutine<com.ss.android.ugc.effectmanager.effect.model.Effect?> { continuation ->
        EffectDownloadLoadImpl.create(EffectActionLoad.getInstance(), null).fetchEffect(model.effectId, null, EffectCallBack(continuation))
    }
    if (effect == null) {
        item.setLoading(false)
        AsmHooks.traceEnd("StickerPropEditHelperKt@fc16.launchNewEffectEditScreen\$1")
        return
    }
    // Loading is cleared before switching threads on both the success path and the null path.
    item.setLoading(false)
    withContext(Dispatchers.Main) {
        EffectEditLaunchTask(fragment, model, effect, hideCallback)
    }
    AsmHooks.traceEnd("StickerPropEditHelperKt@fc16.launchNewEffectEditScreen\$1")
}
