/*
 * Shows a four-column grid of AIGC style prompts and reports the chosen one to the screen's
 * actions. onCreateView inflates the layout, and onActivityCreated builds the list config,
 * attaches listeners, starts loading and puts the prompt view in its hidden state. onHide resets
 * that hidden state, and onShow posts its follow-up work to the view. applyPendingSelection
 * matches a stored effect id against the loaded items, selects it and, when the style setting is
 * on, sends the prompt and a display name through notifyPromptSelected. Every view is looked up
 * lazily from rootView, so none may be read before onCreateView has run.
 */
package app.ui

import Y.ACListenerS135S0100000_16
import Y.ACListenerS150S0100000_32
import Y.ARunnableS101S0100000_16
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.StylePrompt
import com.ss.android.ugc.aweme.widgetcompat.WrapGridLayoutManager
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.android.editor.base.resource.ResourceItem
import kotlin.jvm.internal.AwS420S0200000_26
import kotlin.jvm.internal.AwS578S0100000_16
import kotlin.jvm.internal.AwS588S0100000_26

class AigcPromptScene : BaseFragment2<StyleSelectState, StyleSelectActions>() {
    /**
     * The other view properties are found inside promptView, so their first read also forces this
     * lookup on rootView.
     */
    val promptView by lazyFactory { rootView.findViewById<View>(R.id.ar8) }
    val promptContainer by lazyFactory {
        this.promptView.findViewById<LinearLayout>(
            R.id.cj
        )
    }
    val resourceList by lazyFactory {
        this.promptView.findViewById<ResourceListView>(R.id.pb0)
    }
    private val listener by lazyFactory {
        this.promptView.findViewById<View>(R.id.m5_) as TuxButton
    }
    private val container by lazyFactory {
        this.promptView.findViewById<View>(R.id.k_) as ConstraintLayout
    }
    /**
     * Read by applyPendingSelection, where this id wins over pendingPrompt's effect id; only
     * pendingPrompt is reset there.
     */
    private var pendingEffectId: String? = null
    private var pendingPrompt: EditorProAigcCreateStyle? = null

    /**
     * When sceneContext is null, nothing happens: neither the list selection nor the action call.
     * An empty name is replaced with the R.string.ck6 text, which is the same resource used as the
     * empty-state label.
     */
    fun notifyPromptSelected(prompt: StylePrompt, effectId: String?, name: String, index: Int?) {
        val sceneContext = this.sceneContext
        if (sceneContext != null) {
            val resourceList = this.resourceList
            resourceList.selectMatching(effectId)
            actions.onPromptSelected(
                prompt,
                effectId,
                name.ifEmpty { sceneContext.getString(R.string.ck6) },
                index
            )
        }
    }

    override fun onHide() {
        // The running animation is cancelled first so that it cannot keep moving the container
        // after the reset below.
        this.promptContainer.animate().cancel()
        this.promptView.isVisible = false
        this.promptView.setAlpha(0.0f)
        this.promptContainer.visibility = View.INVISIBLE
        // The container is moved down by its own height, so an unlaid-out container (height 0)
        // stays in place.
        this.promptContainer.translationY = this.promptContainer.height.toFloat()
    }

    override fun onShow() {
        // Without a view there is nothing to post to, so the call is skipped. The posted runnable
        // runs later on the view's message queue, not inside this call.
        val mView = this.mView ?: return
        this.promptContainer.animate().cancel()
        HandlerHook.viewPost(mView, ARunnableS101S0100000_16(this, 57))
    }

    override fun onActivityCreated(bundle: Bundle?) {
        var f: Float
        super.onActivityCreated(bundle)
        ViewTreeObserverUtils.doOnLayout(this.promptView, ACListenerS150S0100000_32(this, 65))
        this.observeState(
            this.stateStore,
            PropertyLoweringPhase,
            Lifecycle.State.STARTED,
            AwS578S0100000_16(this, 95)
        )
        this.observeState(
            this.stateStore,
            MaterialNumPropertyA,
            Lifecycle.State.STARTED,
            AwS578S0100000_16(this, 96)
        )
        this.listener.setOnClickListener(ACListenerS135S0100000_16(this, 51))
        val resourceList = this.resourceList
        val context = resourceList.context
        // Gives 21.7% of the screen width in pixels; for example, a width of 360 gives 78.12
        // before conversion. The result sizes both the filter cells and the thumbs.
        val i = ScreenWidthProvider3.toPx(
            ScreenWidthProvider3.screenWidth(resourceList.context) * 0.217f,
            context
        )
        val configBuilder = ResourceListConfigBuilder()
        configBuilder.panelId = "editor_pro_aigc"
        // The grid has four columns, and the decoration below also uses 4, so the spacing matches
        // the column count.
        configBuilder.layoutManager = WrapGridLayoutManager(4, resourceList.context)
        configBuilder.itemDecoration = GridSpacingDecoration12(
            4, PixelUtils.roundToPx(DimensionUtils2.dpToPx(8)),
            false
        )
        val string = resourceList.context.getString(R.string.ck6)
        var iconDrawable: TuxIconDrawable? = null
        // The block icon is built only when a scene context exists; otherwise the empty state gets
        // a null icon.
        val sceneContext = this.sceneContext
        if (sceneContext != null) {
            val iconBuilder: IconDrawableBuilder? = IconDrawableBuilder()
            iconBuilder?.iconRes = R.raw.icon_block
            iconBuilder?.tintAttr = R.attr.e5
            iconBuilder?.width = DensityUtils5.dp(24.0f)
            iconBuilder?.height = DensityUtils5.dp(24.0f)
            iconDrawable = iconBuilder?.build(sceneContext)
        }
        configBuilder.emptyState = EmptyStateConfig(
            true, R.drawable.bpt, true, iconDrawable, string, R.drawable.bpj
        )
        // Both colours resolve the same theme attribute, and each falls back to -1 when it does
        // not resolve.
        var attr: Int? = R.attr.e5
        val firstAttr = attr
        val context2 = resourceList.context
        var resolvedFirst: Int? = if (firstAttr != null) {
            ThemeAttrResolver2.resolveAttr(
                firstAttr,
                context2
            )
        } else {
            null
        }
        val firstColor: Int = resolvedFirst
            ?: -1
        attr = R.attr.e5
        val secondAttr = attr
        val context4 = resourceList.context
        var resolvedSecond: Int? = if (secondAttr != null) {
            ThemeAttrResolver2.resolveAttr(
                secondAttr,
                context4
            )
        } else {
            null
        }
        val secondColor = resolvedSecond
        val offset = 0
        configBuilder.listLayout = ListLayoutConfig(
            false,
            firstColor,
            secondColor
                ?: -1,
            ScrollDirection2.DOWN,
            6,
            offset,
            offset,
            0.34f,
            AwS420S0200000_26(this, resourceList, 68),
            AwS588S0100000_26(this, 427),
            AwS588S0100000_26(this, 428),
        )
        configBuilder.keepSelection = false
        configBuilder.autoSelectFirst = false
        configBuilder.allowEmptyEffectId = false
        configBuilder.enableRetry = true
        configBuilder.badgeStyle = BadgeStyle(126)
        configBuilder.filterStyle = FilterStyle(true, i, i, R.drawable.ame, 0, 0)
        // Thumbs are two pixels smaller than their filter cell; for example, a cell of 78 gives a
        // thumb of 76.
        val thumbSize = i - 2
        // The factor is -1 in right-to-left contexts and 1 otherwise, and it is passed to
        // ThumbStyle.
        if ((if (RtlHelper.isContextRtl(
                resourceList.context
            )
            ) true else false) == true
        ) {
            f = -1.0f
        } else {
            f = 1.0f
        }
        configBuilder.thumbStyle =
            ThumbStyle(thumbSize, thumbSize, 8, null, R.drawable.bpt, R.drawable.bpt, f, null)
        val panelConfig = ResourcePanelConfig(configBuilder)
        // Both listeners are attached before setupAndLoad, so they are already in place when
        // loading starts.
        resourceList.resourceListInitListener =
            ResourceListInitListener(this.listener, this, resourceList, this.container)
        resourceList.onItemClickListener = StyleSelectHandler(this, resourceList)
        resourceList.setupAndLoad(panelConfig, this.mParentScene?.mView)
        resourceList.downloadSelected()
        // Same hidden start as onHide, minus the translation; the follow-up is posted only if the
        // container already has a parent.
        this.promptView.isVisible = false
        this.promptView.setAlpha(0.0f)
        this.promptContainer.visibility = View.INVISIBLE
        if (this.promptContainer.parent != null) {
            HandlerHook.viewPost(this.promptContainer, ARunnableS101S0100000_16(this, 55))
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?,
    ): ViewGroup {
        this.setTheme(R.style.x2)
        var inflate = layoutInflater.inflate(R.layout.c6_, viewGroup, false)
        return inflate as ViewGroup
    }

    companion object {
        /**
         * True only when the prompt setting is on and the blocker does not report the panel as
         * blocked.
         */
        @JvmStatic
        fun isPromptPanelEnabled(): Boolean {
            if (AigcPromptSetting.isEnabled()) {
                if (!AigcPanelBlocker.isBlocked()) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun applyPendingSelection(scene: AigcPromptScene) {
            val scrollMode = ScrollMode4.DIRECT_SCROLL
            val list: List<ResourceItem> =
                scene.resourceList.resourceListAdapter?.currentItems() ?: emptyList()
            if (!list.isEmpty()) {
                var effectId: String? = scene.pendingEffectId
                    ?: scene.pendingPrompt?.effectId
                    ?: return
                // An id missing from the list falls back to the first item when it is blank.
                if (list.none { it.effectId == effectId }) {
                    if (scene.pendingPrompt == null) {
                        return
                    }
                    if (effectId.isNullOrBlank()) {
                        effectId = scene.resourceList.firstItemEffectId
                    }
                }
                scene.resourceList.selectMatching(effectId, scrollMode = scrollMode)
                if (AigcStyleSetting.isEnabled()) {
                    val sceneContext = scene.sceneContext
                    // The name is null without a scene context or when the adapter list is empty,
                    // and then no notification is sent. A blank id, or an id with no non-blank
                    // matching item, gets the R.string.ck6 text. Otherwise it is the matching
                    // item's name.
                    val name: String? = if (sceneContext != null) {
                        if (effectId.isNullOrBlank()) {
                            sceneContext.getString(R.string.ck6)
                        } else {
                            val items: List<ResourceItem> =
                                scene.resourceList.resourceListAdapter?.currentItems() ?: emptyList()
                            if (!items.isEmpty()) {
                                val item = items.firstOrNull { it.effectId == effectId }
                                if (item != null && !item.effectId.isBlank()) {
                                    item.name
                                } else {
                                    sceneContext.getString(R.string.ck6)
                                }
                            } else {
                                null
                            }
                        }
                    } else {
                        null
                    }
                    val prompt = scene.pendingPrompt?.prompt ?: StylePrompt("", "")
                    if (name != null) {
                        scene.notifyPromptSelected(prompt, effectId, name, scene.pendingPrompt?.index)
                    }
                }
                // This is cleared even when no notification was sent, so the same prompt is not
                // applied twice; pendingEffectId is left as it was.
                scene.pendingPrompt = null
            }
        }
    }
}
