/*
 * Looks up one effect by id in a panel; if it reports a parent panel, the same id is fetched again
 * there and that result goes to the callback.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect

/**
 * 获取单个特效；若该特效带有父级标识，则改用父级标识再取一次，最终结果交给 callback。
 */
suspend fun fetchSingleParentEffectCoroutine(repository: EffectRepository2, effectId: String, panel: String, callback: (LiveEffect?) -> Unit) {
    TraceSection.begin("EffectManagerKtWrapper@5a54.fetchSingleParentEffect$3")
    var liveEffect: LiveEffect? = null
    liveEffect = repository.fetchEffect(effectId, panel)
    if (liveEffect != null) {
        val parentPanel = liveEffect.getParentPanel()
        if (parentPanel != null) {
            // This result replaces the first even when null, so a miss in the parent panel sends
            // null.
            liveEffect = repository.fetchEffect(effectId, parentPanel)
        }
    }
    callback(liveEffect)
    TraceSection.end("EffectManagerKtWrapper@5a54.fetchSingleParentEffect$3")
}
