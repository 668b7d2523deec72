/*
 * Runs one of nine deferred UI actions, chosen by $classIdx 0 to 8. Each carries one integer
 * (field) and one untyped object (field2), which each case casts to the type it expects. Every
 * case opens a TraceLogger section under its own label and runs its action in a try block. A
 * throwable that ExceptionFilter.shouldSuppress accepts is swallowed and the section then closes;
 * any other is rethrown before the closing call. The three private extension functions hold the
 * longer actions for cases 3, 4 and 6, where field is read as an error code, a tab index and a
 * list position. Any other index does nothing.
 */
package Y

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import X.DimensionUtils2
import X.DpConverter2
import X.EffectListAdapter8
import X.ExceptionFilter
import X.Logger34
import X.MathUtils4
import X.OptimizerHelper
import X.PopupBuilder2
import X.PopupPosition4
import X.RecordControlHost
import X.RecordEndRequest
import X.RecordMvEditorTabScene
import X.StringBuilderUtils
import X.TemplateListView2
import X.ToastBuilder3
import X.ToastHelper7
import X.ToolTabFragment
import X.TraceLogger
import X.ViewUtils5
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.sticker.view.internal.pager.pages.StickerCategoryFragment
import com.ss.android.ugc.aweme.ttep.ttepcomponent.TTEPPreviewEffectLogicComponent
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS163S1100000_21

/**
 * field and field2 are var, so whoever holds the instance can change them before run executes;
 * $classIdx is fixed and alone chooses the action.
 */
class ARunnableS31S0101000_21(var field: Int, var field2: Any?, val `$classIdx`: Int) : Runnable {
    override fun toString(): String {
        // Prefixes the default description with the case index, so an instance built with
        // $classIdx 3 reads as "3_" followed by the usual class-name-and-hash text.
        return "${`$classIdx`}_${super.toString()}"
    }

    override fun run() {
        when (`$classIdx`) {
            0 -> {
                TraceLogger.begin("TuxSingleSelectionSheet@2355.onCreateView\$5\$1")
                // Scrolls the LinearLayoutManager so that item field sits at the very top with
                // offset 0, rather than merely coming into view.
                try {
                    (field2 as LinearLayoutManager).scrollToPositionWithOffset(field, 0)
                } catch (ignored: Throwable) {
                    // Rethrow unless the filter accepts the throwable; an accepted one falls
                    // through to the TraceLogger.end call below, as in every case.
                    if(!ExceptionFilter.shouldSuppress(ignored)) {
                        throw ignored;
                    }
                }
                TraceLogger.end("TuxSingleSelectionSheet@2355.onCreateView\$5\$1")
            }
            1 -> {
                TraceLogger.begin("EffectSearchResultListAdapter@4e28.selectEffect\$1")
                // field2 must be an EffectListAdapter8, and its recyclerView is scrolled to item
                // field.
                try {
                    (field2 as EffectListAdapter8).recyclerView.scrollToPosition(field)
                } catch (ignored: Throwable) {
                    if(!ExceptionFilter.shouldSuppress(ignored)) {
                        throw ignored;
                    }
                }
                TraceLogger.end("EffectSearchResultListAdapter@4e28.selectEffect\$1")
            }
            2 -> {
                TraceLogger.begin("EditorTabTemplateHelpComponent@eef6.showTemplateScene\$1")
                try {
                    // The cast is unchecked for the type argument, so any RecordMvEditorTabScene
                    // passes here.
                    val scene = field2 as RecordMvEditorTabScene<Any?>
                    scene.sceneView?.let {
                        val layoutParams: ViewGroup.LayoutParams? = it.layoutParams
                        if (layoutParams != null) {
                            // The new height is the provider's value plus field, for example 300
                            // plus 24 gives 324; a missing view, missing layout params or null
                            // provider result leaves the height as it was.
                            val heightByRatio: Int? = scene.heightProvider()
                            if (heightByRatio != null) {
                                layoutParams.height = heightByRatio + field
                            }
                        }
                    }
                } catch (ignored: Throwable) {
                    if(!ExceptionFilter.shouldSuppress(ignored)) {
                        throw ignored;
                    }
                }
                TraceLogger.end("EditorTabTemplateHelpComponent@eef6.showTemplateScene\$1")
            }
            3 -> {
                TraceLogger.begin("RecordControlCoreComponent@4e10.processRunningError\$1")
                // field is the error code that showProcessingError writes into the report text.
                try {
                    (field2 as RecordControlHost).showProcessingError()
                } catch (ignored: Throwable) {
                    if(!ExceptionFilter.shouldSuppress(ignored)) {
                        throw ignored;
                    }
                }
                TraceLogger.end("RecordControlCoreComponent@4e10.processRunningError\$1")
            }
            4 -> {
                // field is the tab index the hints were scheduled for; showOtherTabHints does
                // nothing once a different tab is current.
                TraceLogger.begin("ShootTopTabScene@8852.onTabHostIndexChanged\$1\$1")
                try {
                    (field2 as ToolTabFragment).showOtherTabHints()
                } catch (ignored: Throwable) {
                    if(!ExceptionFilter.shouldSuppress(ignored)) {
                        throw ignored;
                    }
                }
                TraceLogger.end("ShootTopTabScene@8852.onTabHostIndexChanged\$1\$1")
            }
            5 -> {
                TraceLogger.begin("TTEPPreviewEffectLogicComponent@5edf.handleEffectIdPreview\$3\$onFail\$2")
                try {
                    // Builds a legacy-style toast whose message is the string resource id held in
                    // field.
                    var toastBuilder = CreativeToastBuilder().apply {
                        messageRes(field)
                        isTuxToastLegacy(true)
                    }
                    // field2 supplies the activity the toast is shown on, and 5009 is passed to
                    // ToastHelper7.make as it stands.
                    ToastHelper7.make((field2 as TTEPPreviewEffectLogicComponent).activity, 5009, toastBuilder)
                } catch (ignored: Throwable) {
                    if(!ExceptionFilter.shouldSuppress(ignored)) {
                        throw ignored;
                    }
                }
                TraceLogger.end("TTEPPreviewEffectLogicComponent@5edf.handleEffectIdPreview\$3\$onFail\$2")
            }
            6 -> {
                TraceLogger.begin("StickerCategoryFragment@6127.scroll2ScreenCenterIfNeed\$1")
                // field is the sticker position to bring on screen; scroll2ScreenCenterIfNeed
                // decides whether it still applies.
                try {
                    (field2 as StickerCategoryFragment<*>).scroll2ScreenCenterIfNeed()
                } catch (ignored: Throwable) {
                    if(!ExceptionFilter.shouldSuppress(ignored)) {
                        throw ignored;
                    }
                }
                TraceLogger.end("StickerCategoryFragment@6127.scroll2ScreenCenterIfNeed\$1")
            }
            7 -> {
                TraceLogger.begin("TemplateListView@b16d.setTemplateList\$2\$1")
                // Negative positions are clamped to 0, so field -1 scrolls to the first item while
                // field 7 scrolls to item 7.
                try {
                    (field2 as TemplateListView2).staggeredLayoutManager.scrollToPosition(if (field < 0) 0 else field)
                } catch (ignored: Throwable) {
                    if(!ExceptionFilter.shouldSuppress(ignored)) {
                        throw ignored;
                    }
                }
                TraceLogger.end("TemplateListView@b16d.setTemplateList\$2\$1")
            }
            8 -> {
                TraceLogger.begin("RecordStickerPanelScene@1c8.changeEffectPanelViewVisibility\$1\$1\$1")
                try {
                    // field is passed as the visibility value, and field2 must be the ViewGroup it
                    // applies to.
                    ViewUtils5.setVisibility(field, field2 as ViewGroup)
                } catch (ignored: Throwable) {
                    if(!ExceptionFilter.shouldSuppress(ignored)) {
                        throw ignored;
                    }
                }
                TraceLogger.end("RecordStickerPanelScene@1c8.changeEffectPanelViewVisibility\$1\$1\$1")
            }
            else -> {}
        }
    }

    /**
     * Shows a toast, then reports a RecordEndRequest with code 1 whose message ends with field,
     * for example field 5 gives "process running error, error code: 5".
     */
    private fun RecordControlHost.showProcessingError() {
        val i = (
            if (errorCount++ < 2) {
                R.string.rbf
            } else {
                R.string.rbg
            }
            )
        // The toast needs an activity, which is derived from the host's context.
        val context = ViewUtils5.toActivity(this.hostContext())
        ToastBuilder3.make(i, 0, context).show()
        this.reportError(
            RecordEndRequest(
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("process running error, error code: ").append(field))
        ).apply {
            code = 1
        })
    }

    /**
     * Shows a popup above each other tab that has a tooltip entry, anchored to that tab's view.
     */
    private fun ToolTabFragment.showOtherTabHints() {
        // The elvis binds tighter than !=, so this returns when there is no tab host or no current
        // index, and also when the current tab is no longer field.
        if (field != this.tabHost?.getCurrentIndex() ?: return) return
        val total = this.tabHost?.getTabCount() ?: 0
        // Each index from MathUtils4.range(0, total) except field is tried; with no tab host total
        // is 0 and nothing is shown.
        MathUtils4.range(0, total).filter { it != field }.forEach {
            // A tab is skipped when its tag is not a String, has no tooltipMap entry, or has no
            // child view at that index in tabContainer.
            val tag = this.tabHost?.getTabTag(it) as? String ?: return@forEach
            val tooltip = this.tooltipMap[tag] ?: return@forEach
            val tabView = this.tabHost?.tabContainer?.getChildAt(it) ?: return@forEach
            PopupBuilder2(requireSceneContext()).apply {
                this.params.anchorView = tabView
                this.applyDefaults()
                this.params.position = PopupPosition4.TOP
                this.setMargin(-1)
                this.params.contentView =
                    TuxTextView(
                        tabView.getContext(),
                        null,
                        6,
                        0
                    ).apply {
                        this.text = tooltip.tooltipText
                        setTuxFont(52)
                        setTextColor(Color.BLACK)

                        // Horizontal padding is 12 dp converted to pixels, and vertical padding
                        // stays 0.
                        val i: Int = DimensionUtils2.px(DpConverter2.dp(12))
                        setPadding(
                            i,
                            0,
                            i,
                            0
                        )
                    }
                // The dismiss callback is built from this fragment and the tab's tag.
                this.setOnDismiss(AwS163S1100000_21(this@showOtherTabHints, tag, 2))
            }.build().show()
        }
    }

    /**
     * Only acts while field still equals scrollTargetPosition; a runnable whose position no longer
     * matches is logged and dropped.
     */
    private fun StickerCategoryFragment<*>.scroll2ScreenCenterIfNeed() {
        if (scrollTargetPosition != field) {
            val i = OptimizerHelper.blackDenseRegionValue
            Logger34.warn(
                "StickerCategoryFragment",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ignore position = ").append(field))
            )
            return
        }
        val first = layoutManager2().findFirstCompletelyVisibleItemPosition()
        val last = layoutManager2().findLastCompletelyVisibleItemPosition()
        // No scroll is needed when the item already lies fully on screen; with items 3 to 8
        // completely visible, field 5 returns here while field 12 goes on to scroll.
        if (first <= field && field <= last) return
        val i = OptimizerHelper.blackDenseRegionValue
        Logger34.warn(
            "StickerCategoryFragment",
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("scroll2ScreenCenterIfNeed position = ").append(field))
        )
        // Without a context, the position is logged but no scroll starts; otherwise
        // smoothScroller.value is reused with its scrollPosition set to field.
        if (context != null) {
            smoothScroller.value.scrollPosition = field
            layoutManager2().startSmoothScroll(smoothScroller.value)
        }
    }
}
