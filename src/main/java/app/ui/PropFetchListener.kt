/*
 * Handles the by-id effect fetch started by PropStickerPresenter.fetchEffects and reports its
 * outcome through the callback. On failure the callback gets null and any exception is logged. On
 * success it prepares the list in steps: it drops a locked first effect, stops if the list is
 * empty, applies collections, removes repeated parentIds, applies the list to the panel, and
 * records the first effect before passing it back.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListByIdsListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse
import kotlin.jvm.internal.AwS583S0100000_21

class PropFetchListener(
    val presenter: PropStickerPresenter,
    val callback: AwS583S0100000_21,
) : IFetchEffectListByIdsListener {
    override fun onFail(result: ExceptionResult) {
        callback.invoke(null)
        result.exception?.let { ViewUtils5.logException(it) }
    }

    override fun onSuccess(response: EffectListResponse) {
        presenter.panelView.holder.urlPrefix = response.urlPrefix
        val effects = ArrayList(response.data)
        // Outside the qrcode scene, only index 0 is checked, so a locked effect later in the list
        // stays.
        if (effects.isNotEmpty() && !TextUtils.equals(presenter.getScene(), "qrcode")) {
            val first = effects.first()
            if (EffectFlags.isCommerceLocked(first) && !EffectLockChecker.check(first)) {
                ListProtector.remove(effects, 0)
            }
        }
        // The list is empty here when the response had no data or its only effect was removed
        // above.
        if (effects.isEmpty()) {
            callback.invoke(null)
            return
        }
        if (CollectionUtils3.isNotEmpty(response.collection)) {
            EffectApplier2.applyCollection(presenter.panelView, response.collection)
        }
        // Deduplicate by parentId
        val iterator = effects.iterator()
        // Keeps the first effect for each non-empty parentId; for example, parentIds a, a, "", b
        // leave the first a, the blank one and b.
        val seen = HashSet<String?>()
        while (iterator.hasNext()) {
            val pid = iterator.next().parentId
            if (!TextUtils.isEmpty(pid) && !seen.add(pid)) {
                iterator.remove()
            }
        }
        EffectApplier2.apply(
            presenter.panelView,
            effects,
            true,
            false,
            null,
            false,
            null,
            null,
            null,
        )
        val firstEffect: Effect? = effects.firstOrNull()
        if (firstEffect != null) {
            presenter.recordAndPostEffect(firstEffect)
        }
        callback.invoke(effects.firstOrNull())
    }
}
