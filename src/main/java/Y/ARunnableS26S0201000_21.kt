/*
 * Runs one of three UI tasks chosen by classId, using receiver, a second object in payload and an
 * int index. It can report an effect shown at a list position, show a duet bubble popup and store
 * a hint count, or compare a category's previous template list with the current one and record the
 * result on the pager adapter. Each branch wraps its work in TraceLogger begin and end and
 * rethrows only Throwables that ExceptionFilter does not mark as handled. The caller must supply
 * receiver and payload of the types the chosen branch casts to.
 */
package Y

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import app.DuetPrefs
import app.DuetPrefsHolder
import app.ui.EffectItem5
import app.ui.EffectListAdapter8
import app.ExceptionFilter
import app.MultiColTemplateScene
import app.PanelListener
import app.ui.Popup2
import app.ui.TraceLogger
import app.startsWith
import com.ss.android.ugc.aweme.effect.EffectModel
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData

/**
 * receiver, payload and index are mutable public JVM fields read only when run executes, so
 * changing them before then changes what runs.
 */
open class ARunnableS26S0201000_21(
    @JvmField var receiver: Any?,
    @JvmField var payload: Any?,
    @JvmField var index: Int,
    @JvmField val classId: Int,
) : Runnable {

    // Runs the lambda body selected by classId.
    override fun run() {
        when (classId) {
            0 -> {
                TraceLogger.begin("EffectSearchResultListAdapter@4e28.onBindViewHolder\$1")
                try {
                    val panelListener: PanelListener? = (receiver as EffectListAdapter8).panelListener
                    // With no listener on the adapter, nothing is reported and payload is never
                    // cast.
                    if (panelListener != null) {
                        val effectModel: EffectModel = (payload as EffectItem5).effectModel
                        panelListener.onEffectShow(index, effectModel)
                    }
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th
                    }
                }
                TraceLogger.end("EffectSearchResultListAdapter@4e28.onBindViewHolder\$1")
                return
            }
            1 -> {
                TraceLogger.begin("DuetLayoutHelper@4e9b.showBubbleHintView\$1")
                try {
                    // Nothing is shown or stored once the Activity is finishing.
                    if (!(receiver as Activity).isFinishing) {
                        (payload as Popup2).show()
                        val duetPrefs: DuetPrefs = DuetPrefsHolder.prefs
                        // The stored value is index plus one, e.g. index 2 stores 3 under the
                        // bubble hint key.
                        val next = index + 1
                        // The editor is created on first use and kept on the prefs object, so
                        // later calls reuse it; apply writes the change asynchronously.
                        if (duetPrefs.editor == null) {
                            duetPrefs.editor = duetPrefs.sharedPreferences.edit()
                        }
                        duetPrefs.editor.putInt("duet_layout_tool_bar_bubble_hint", next).apply()
                    }
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th
                    }
                }
                TraceLogger.end("DuetLayoutHelper@4e9b.showBubbleHintView\$1")
                return
            }
            2 -> {
                TraceLogger.begin("MultiColTemplateScene@5338.initObservers\$8\$3")
                try {
                    val pagerAdapter = (receiver as MultiColTemplateScene).getPagerAdapter()
                    // index is the position handed to setTemplateState, and payload maps each
                    // category to a pair whose second element is its previous template list.
                    val previousPosition = index
                    val scene = receiver as MultiColTemplateScene
                    val previousTabItems = payload as Map<*, *>
                    val viewPager: ViewPager? = scene.viewPager
                    val states: Boolean
                    if (viewPager != null) {
                        // Only the category of the page currently shown is compared, although the
                        // result is recorded at previousPosition.
                        val currentItem = viewPager.currentItem
                        val category: TemplateCategoryData? = scene.getPagerAdapter().getCategoryAt(currentItem)
                        val templates = if (category != null) previousTabItems[category] as Pair<*, *>? else null
                        val templateItems = templates?.second as List<*>?
                        if (category != null && templateItems != null) {
                            val pagerAdapter2 = scene.getPagerAdapter()
                            val itemAdapter = pagerAdapter2.listViews[category.key]
                            // An existing list view for the category is compared through its
                            // adapter items. Otherwise a known category key uses the adapter's
                            // stored category list, and false results if that list is missing. An
                            // unknown key yields true.
                            if (itemAdapter != null) {
                                states = startsWith(templateItems, itemAdapter.adapter.items)
                            } else {
                                val contains = pagerAdapter2.categories.any { it.key == category.key }
                                if (contains) {
                                    val comparedTemplateList = pagerAdapter2.categoryLists[category]?.second as List<*>?
                                    states = comparedTemplateList != null && startsWith(templateItems, comparedTemplateList)
                                } else {
                                    states = true
                                }
                            }
                        } else {
                            // A missing category at the current page, or no previous list for it,
                            // yields false, as does a missing pager.
                            states = false
                        }
                    } else {
                        states = false
                    }
                    pagerAdapter.setTemplateState(previousPosition, sameAsPrevious = states)
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th
                    }
                }
                TraceLogger.end("MultiColTemplateScene@5338.initObservers\$8\$3")
                return
            }
            else -> return
        }
    }

    override fun toString(): String {
        return classId.toString() + "_" + super.toString()
    }
}
