/*
 * Handles a category switch toggle by storing the on/off state per category id and, when a
 * category is switched off, clearing the adapter's selections, disabling the presenter and showing
 * a toast. It then collects the composers of the matching categories, drops those whose extra is
 * none, and reduces each collection to its first selected non-empty child. It passes each
 * remaining composer to add, shows the selected map in BeautyStateView and asks the panel listener
 * to refresh. The third argument is ignored.
 */
package app.ui

import com.ss.android.ugc.aweme.beauty.ComposerBeauty
import com.ss.android.ugc.aweme.tools.beauty.BeautyCategory
import com.ss.android.ugc.aweme.tools.beauty.env.BeautyContext
import kotlin.jvm.internal.AwS114S0110000_32

class BeautySwitchAction(
    val host: BeautyListView,
    val adapter: BeautyPanelAdapter
) : LambdaBase(3), ThreeArgCallback {

    override fun invoke(categoryId: Any?, value: Any?, extra: Any?): Any? {
        // These casts throw if value is not a non-null Boolean or categoryId is not a String.
        val enabled = value as Boolean
        val cid = categoryId as String
        host.presenter.beautyApi.setSwitchStatus(cid, enabled)
        if (!enabled) {
            for (group in adapter.beautyList) {
                group.selected = false
            }
            host.presenter.setEnabled(false)
            val toast = BeautyContext.beautyDmtToast
            if (toast != null) {
                val context = host.context
                toast.invoke(context, context.getString(0))
            }
        }
        host.presenter.panelConfig.get(BeautyStateView::class.java)?.hideLoading()
        BeautyLogger.log("setSwitchStatus categoryId = ${cid},value = ${enabled}")
        val map = host.categoryMap
        // The LinkedHashMap keeps the categoryMap's order, and every category whose response id
        // equals cid is kept.
        val mutableMap = LinkedHashMap<BeautyCategory, List<ComposerBeauty>>()
        for (entry in map.entries) {
            if (entry.key.categoryResponse.id == cid) {
                mutableMap.put(entry.key, entry.value)
            }
        }
        val items = BeautyListUtils.flatten(mutableMap.values) as List<ComposerBeauty>?
        val filtered = if (items != null) {
            val res = ArrayList<ComposerBeauty>()
            for (b in items) {
                if (!b.extra.isNone()) {
                    res.add(b)
                }
            }
            res
        } else null
        val selected = LinkedHashMap<ComposerBeauty, Float>()
        // add is built with the selected map and the enabled flag, and is invoked once for each
        // chosen composer below.
        val add = AwS114S0110000_32(selected, enabled, 15)
        if (filtered != null) {
            for (b in filtered) {
                if (b.isCollectionType) {
                    // A collection is represented by its first selected, non-empty child
                    val children = b.childList
                    if (children != null) {
                        for (child in children) {
                            if ((child as ComposerBeauty).selected && !child.extra.isNone()) {
                                // The break limits each collection to a single child, the first
                                // one that is both selected and has an extra.
                                child?.let { add.invoke(it) }
                                break
                            }
                        }
                    }
                } else {
                    add.invoke(b)
                }
            }
        }
        val stateView = host.presenter.panelConfig.get(BeautyStateView::class.java)
        stateView?.showSelected(selected)
        val reg = host.presenter.panelCallback
        val listener = reg?.listener
        listener?.onRefresh()
        // Unit is returned because the three-argument callback expects a value.
        return kotlin.Unit
    }
}
