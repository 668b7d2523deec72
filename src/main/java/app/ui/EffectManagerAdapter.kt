/*
 * Adapts EffectListenerApi calls onto the EffectRepository held in manager. Most methods forward
 * their arguments, sometimes wrapping the caller's listener in an adapter type first.
 * ensureEffectReady and downloadEffect both check manager.isEffectReady before anything else and
 * answer a ready effect at once. A StickerFetchListener gets notifyReady and any other listener
 * gets onSuccess, so the repository is asked to fetch or download only when the effect is not
 * ready.
 */
package app.ui

import android.os.Looper
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListByIdsListener
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener
import com.ss.android.ugc.effectmanager.effect.model.Effect

class EffectManagerAdapter(
    val manager: EffectRepository
) : EffectListenerApi {

    override fun saveEffect(effect: Effect) {
        manager.removeEffect(effect)
    }

    override fun fetchEffectByKey(key: String, listener: EffectFetchCallback) {
        // The callback is wrapped in UiListenerWrapper, and null is passed in the second slot.
        manager.fetchEffectByKey(key, null, UiListenerWrapper(listener))
    }

    override fun ensureEffectReady(effect: Effect, listener: IFetchEffectListener?) {
        val textureReuse = FeatureConfigHolder.instance.isTextureReuseEnabled()
        val onMain = Looper.myLooper() == Looper.getMainLooper()
        // Both conditions must hold. With texture reuse on and the call made on the main looper's
        // thread, the whole request goes to EffectFetchCoroutine, which receives this adapter, and
        // the method returns without reaching the readiness check below.
        if (textureReuse && onMain) {
            // move the work off the main thread
            val scope = CoroutineScopeFactory.create(CoroutineDispatchers.main)
            CoroutineLauncher.launch(
                scope,
                block = EffectFetchCoroutine(this, effect, listener)
            )
            return
        }

        if (manager.isEffectReady(effect)) {
            // A null listener falls to the else branch, where the safe call notifies nothing.
            when (listener) {
                is StickerFetchListener -> listener.notifyReady()
                else -> listener?.onSuccess(effect)
            }
            return
        }

        // The wrapper is built even when listener is null, so the repository always receives a
        // non-null listener object.
        manager.fetchEffectSummary(effect, FetchEffectListenerWrapper(listener))
    }

    override fun fetchChannel(channel: String, listener: GreenScreenChannelListener) {
        manager.fetchChannelWithParams(channel, emptyMap(), listener)
    }

    override fun fetchEffectsByTag(tag: String, listener: GreenScreenLocalListener) {
        manager.fetchChannelEffects(tag, listener)
    }

    override fun fetchEffectListByIds(ids: List<String>, params: Map<String, String>, listener: IFetchEffectListByIdsListener) {
        manager.fetchEffectListByIds(ids, params, listener)
    }

    override fun fetchEffectListByCategory(ids: List<String>, isLoadInstalledEffect: Boolean, params: Map<String, String>, listener: IFetchEffectListListener) {
        manager.fetchEffectList(ids, isLoadInstalledEffect, params, EffectListListenerAdapter(listener, 2))
    }

    override fun downloadEffect(effect: Effect, isForce: Boolean, isWhiteListVerified: Boolean, isDedupFetch: Boolean, listener: EffectFetchCallback) {
        // The readiness check comes before the flags are used, so a ready effect is answered at
        // once even when isForce is true.
        if (manager.isEffectReady(effect)) {
             if (listener is StickerFetchListener) {
                 listener.notifyReady()
             } else {
                 listener.onSuccess(effect)
             }
             return
        }
        manager.downloadEffect(effect, isForce, isWhiteListVerified, isDedupFetch, listener)
    }
}
