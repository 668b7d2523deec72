/*
 * Overlay frame that keeps at most one pendant holder per style key and syncs them with the latest
 * list of pendant nodes. updatePendants first removes holders whose key no longer appears in the
 * list. For each node it then reuses or creates the matching holder, adds its view, and binds
 * either the ready model or JSON parsed into the holder's value type; a holder that fails to bind
 * is removed again. A null list clears every holder and hides the container. New holders take the
 * constructor's scope, or else one found by searching the view tree.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import java.lang.reflect.ParameterizedType

class PendantContainerView(context: Context, private val scope: SearchTreeEntry? = null) : FrameLayout(context) {
    /**
     * Keyed by the node's styleKey, including Myna holders, whose type is picked by styleType.
     */
    val currentPendantMap: MutableMap<String, BasePendantHolder<*, *>> = mutableMapOf()

    /**
     * Also clears the map, so it never points at views that are no longer children.
     */
    override fun removeAllViews() {
        super.removeAllViews()
        currentPendantMap.clear()
    }

    fun updatePendants(pendants: List<SeaHeadPendantNode>?) {
        if (pendants != null) {
            val oldVisibility = visibility
            visibility = View.VISIBLE
            ViewVisibilityMonitor.onVisibilityChanged(oldVisibility, View.VISIBLE, this)
            // Iterates over a copy because entries are removed from the map inside the loop.
            val toList = toSafeList(currentPendantMap.keys)
            for (key in toList) {
                val any = !pendants.isEmpty() && pendants.any { it: SeaHeadPendantNode -> it.container.styleKey == key }
                if (!any) {
                    val pendantView = currentPendantMap[key]
                    if (pendantView != null) {
                        // onDetached runs before the view is removed, and the map entry is dropped
                        // last.
                        pendantView.onDetached()
                        val view = pendantView.view
                        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, view)
                        removeView(view)
                        currentPendantMap.remove(key)
                    }
                }
            }
            // With no scope available, the method stops after the removals: no holders are
            // created, yet the container stays VISIBLE.
            val itemOwnerScope = scope ?: VScopeFinder.find(this) ?: return
            pendants.forEach {
                // A skipped node leaves any existing holder for that key in place and unbound.
                if ((it.container.styleKey == "selling_point_style" || it.feature?.ignoreCache == true) && it.dataContext.shouldSkip()) {
                    return@forEach
                }
                @Suppress("UNCHECKED_CAST")
                val pendantView = (currentPendantMap[it.container.styleKey] ?: when {
                    it.container.styleType == "Myna" -> HeaderContainerCard(this, itemOwnerScope)
                    it.container.styleKey == "gradient_mask_style" -> MaskPendantCard(this, itemOwnerScope)
                    it.container.styleKey == "text_label_style" -> TextLabelPendantCard(this, itemOwnerScope)
                    it.container.styleKey == "tab_style" -> TabIndicatorPresenter(this, itemOwnerScope)
                    it.container.styleKey == "banner_style" -> BannerPendantCard(this, itemOwnerScope)
                    it.container.styleKey == "selling_point_style" -> SeaHeadPresenter(this, itemOwnerScope)
                    else -> return@forEach
                }.apply {
                    currentPendantMap[it.container.styleKey] = this
                    onAttached()
                    // A null result adds the view with the frame's default layout params.
                    val layoutParams = createLayoutParams()
                    if (layoutParams != null) addView(this.view, layoutParams) else addView(this.view)
                }) as BasePendantHolder<*, Any?>
                pendantView.renderInfo = it
                val itemDataModel = it.itemDataModel
                val isHandled = if (itemDataModel != null) {
                    pendantView.bindValue(itemDataModel)
                } else {
                    // raw json is parsed into the holder's second type argument
                    val itemData = it.itemData
                    // Reads only the direct superclass; if it is not parameterized, or the JSON is
                    // absent, the value stays null and the holder is removed below.
                    val genericSuperclass = pendantView.javaClass.genericSuperclass
                    val value: Any? = if (itemData != null && genericSuperclass is ParameterizedType) {
                        GsonProtectorUtils.fromJson(GsonProvider.gson, itemData, genericSuperclass.actualTypeArguments[1])
                    } else {
                        null
                    }
                    if (value != null) {
                        pendantView.boundValue = value
                        pendantView.bindValue(value)
                    } else {
                        false
                    }
                }
                // This applies to reused holders too: a holder that bound fine earlier is dropped
                // if its new data fails. If two nodes share a key, the second one rebinds the same
                // holder.
                if (!isHandled) {
                    val view = pendantView.view
                    RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, view)
                    removeView(view)
                    currentPendantMap.remove(it.container.styleKey)
                    pendantView.onDetached()
                }
            }
        } else {
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
            removeAllViews()
            currentPendantMap.clear()
            val oldVisibility = visibility
            visibility = View.GONE
            ViewVisibilityMonitor.onVisibilityChanged(oldVisibility, View.GONE, this)
        }
    }

    fun getVScope() = scope
}
