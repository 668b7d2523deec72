/*
 * Shows AIGC generation results in a bottom panel that is inflated hidden and later revealed by
 * showPanel. onViewCreated wires the state observers and sizes the panel, binds the current items
 * to the grid, inflates four action buttons, attaches a close bubble to the parent scene and
 * prepares a spinner animator. selectionLiveData is shared with the grid so that grid selections
 * flow back to this scene. Button tint and clickability follow the selected item's status through
 * updateActionButtons. Every state read casts stateHolder.state to AigcMediaItemCopier.
 */
package app.ui

import Y.ACListenerS148S0100000_30
import Y.ACListenerS61S1200000_30
import Y.AObserverS216S0100000_30
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.bytedance.scene.Scene
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS557S0100000_30
import kotlin.jvm.internal.AwS567S0100000_5
import kotlin.jvm.internal.AwS592S0100000_30

class AigcResultScene : AigcPanelBase() {
    val containerLayout = lazy(AwS557S0100000_30(this, 1177))

    val toolbar = lazy(AwS557S0100000_30(this, 1176))

    val bottomPanel = lazy(AwS557S0100000_30(this, 1175))

    val mediaPanel = lazy(AwS557S0100000_30(this, 1178))

    val rootLayout = lazy(AwS557S0100000_30(this, 1179))

    val overlayView = lazy(AwS557S0100000_30(this, 1180))

    val selectionLiveData = MutableLiveData<Pair<EditorProAIGCMediaItemModel, Boolean>>()

    /**
     * Set only when the parent scene's view holds an R.id.gf9 container and a context exists;
     * otherwise it stays null.
     */
    var bubbleView: CloseIconFactory? = null

    /**
     * Created once in onViewCreated around the regenerate icon but never started there; it stays
     * null if that icon is missing.
     */
    var rotationAnimator: Animator? = null

    /**
     * Takes the provider's value as a Number and subtracts the header offset, e.g. 600 - 48 = 552.
     * callbacks must be an AigcPanelCallbacks2, or the cast throws.
     */
    fun availableHeight(): Int =
        ((callbacks as AigcPanelCallbacks2).panelHeightProvider.invoke() as Number).toInt() - AigcPanelMetrics.headerOffset

    /**
     * Heights are fixed before the view is shown. When animated, the bottom panel starts at a
     * translationY of availableHeight() converted with dpToPx, then slides to translationY 0 over 250
     * ms.
     */
    fun showPanel(hasAnimation: Boolean) {
        updateLayoutHeights()
        ViewUtils.setVisibility(0, mView)
        if (hasAnimation) {
            (bottomPanel.value as ConstraintLayout).apply {
                translationY = DimenUtils.dpToPx(availableHeight()).toFloat()
                this@apply.animate().translationY(0f).setDuration(250L)
                    .setInterpolator(SlideInInterpolator()).start()
            }
        }
    }

    /**
     * The bottom panel gets availableHeight(), and the toolbar gets that plus the header offset,
     * so the toolbar matches the provider's full value (552 and 600 for a provider value of 600);
     * one requestLayout applies both changes.
     */
    fun updateLayoutHeights() {
        (bottomPanel.value as View).layoutParams.height = availableHeight()
        (toolbar.value as View).layoutParams.height = availableHeight() + AigcPanelMetrics.headerOffset
        (containerLayout.value as ConstraintLayout).requestLayout()
    }

    fun bindItems(items: List<EditorProAIGCMediaItemModel>) {
        val value = mediaPanel.value as AigcReportGridView
        value.resetAspectRatio()
        value.panelType = (stateHolder.state as AigcMediaItemCopier).panelType
        value.data = items
        // Only the first selected item is used. With no selection, updateActionButtons(null, …)
        // resolves to status -1 and greys out all four buttons.
        val selectedIntIdx = items.indexOfFirst { it.isSelected }
        if (selectedIntIdx >= 0) {
            value.selectAt(selectedIntIdx, false)
        } else {
            updateActionButtons(null, false)
        }
    }

    /**
     * ViewStub.inflate works once per stub. setActionTint and the rotation lookup find the
     * inflated button by the same viewId, so the inflated view is expected to keep that id.
     */
    fun setupActionButton(
        viewId: Int, iconRes: Int, labelRes: Int, action: String, callback: () -> Unit
    ) {
        mView?.findViewById<ViewStub>(viewId)
            ?.inflate()
            ?.apply {
                findViewById<TuxIconView>(R.id.l28)?.setIconRes(iconRes)
                findViewById<TextView>(R.id.yva)?.text = sceneContext?.getString(labelRes)
                // The listener receives this scene, the callback and the action string, such as
                // "click_report".
                ViewUtils.bindClickListener(ACListenerS61S1200000_30(this@AigcResultScene, callback, action, 4), this)
            }
    }

    /**
     * Returns false when the count is null or not positive, when no item is selected, or when
     * selection is locked. For example, count 3 with the second item selected and no lock gives
     * true.
     */
    fun hasSelectedItem(): Boolean {
        val cnt =
            (stateHolder.state as AigcMediaItemCopier).count
                ?: return false
        if (cnt <= 0) return false
        // A null item list becomes empty, so indexOfFirst yields -1 and the method returns false.
        val imagePathList =
            ((stateHolder.state as AigcMediaItemCopier).items?.value as List<EditorProAIGCMediaItemModel>?) ?: emptyList()
        val selectedIdx = imagePathList.indexOfFirst { it.isSelected }
        return selectedIdx != -1 && !(stateHolder.state as AigcMediaItemCopier).selectionLocked
    }

    /**
     * Icon tint, label colour and clickability always switch together. A missing view is a silent
     * no-op.
     */
    fun setActionTint(viewId: Int, enabled: Boolean) {
        mView?.findViewById<View>(viewId)
            ?.apply {
                if (enabled) {
                    findViewById<TuxIconView>(R.id.l28)?.setTintColorRes(R.attr.e5)
                    findViewById<TuxTextView>(R.id.yva)?.setTextColorRes(R.attr.e5)
                    isClickable = true
                } else {
                    findViewById<TuxIconView>(R.id.l28)?.setTintColorRes(R.attr.e9)
                    findViewById<TuxTextView>(R.id.yva)?.setTextColorRes(R.attr.e9)
                    isClickable = false
                }
            }
    }

    fun updateActionButtons(model: EditorProAIGCMediaItemModel?, isEnabled: Boolean) {
        val status = if (model != null) {
            (callbacks as AigcPanelCallbacks2).onItemSelected.invoke(model, isEnabled)
            model.status?.let {
                // The status ordinal is looked up in the switch table. Any result other than 1–4,
                // and a null status, falls to the else branch, which disables every button.
                MediaStatusResultSwitchMap.`$SwitchMap$com$ss$android$ugc$aweme$creative$model$editorpro$aigc$EditorProAIGCMediaItemModelStatus`[it.ordinal]
            } ?: -1
        } else -1
        when (status) {
            1 -> {
                setActionTint(R.id.sdi, hasSelectedItem())
                setActionTint(R.id.nz3, enabled = true)
                setActionTint(R.id.sij, enabled = true)
                setActionTint(R.id.idz, enabled = true)
            }
            // For these statuses modify stays enabled while report and generate video are
            // disabled.
            2, 3, 4 -> {
                setActionTint(R.id.sdi, hasSelectedItem())
                setActionTint(R.id.nz3, enabled = true)
                setActionTint(R.id.sij, enabled = false)
                setActionTint(R.id.idz, enabled = false)
            }
            else -> {
                setActionTint(R.id.sdi, enabled = false)
                setActionTint(R.id.nz3, enabled = false)
                setActionTint(R.id.sij, enabled = false)
                setActionTint(R.id.idz, enabled = false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ViewGroup {
        setTheme(R.style.x2)
        // The view starts hidden (8 is View.GONE) and only becomes visible when showPanel passes
        // 0.
        return ViewUtils.inflate(inflater, R.layout.c0y, container, false).apply {
            ViewUtils.setVisibility(8, this)
        } as ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These observers run only while the lifecycle is at least STARTED; the two bindState
        // calls below bind the item list and the loading event.
        observeState(
            stateHolder,
            PanelUITypeProperty.INSTANCE,
            Lifecycle.State.STARTED,
            AwS592S0100000_30(this, 184)
        )

        observeState(
            stateHolder,
            PanelUIStateAltProperty.INSTANCE,
            Lifecycle.State.STARTED,
            AwS592S0100000_30(this, 185)
        )

        observeState(
            stateHolder,
            QuotaProperty.INSTANCE,
            Lifecycle.State.STARTED,
            AwS567S0100000_5(this, 318)
        )

        observeState(
            stateHolder,
            TnsErrorProperty.INSTANCE,
            Lifecycle.State.STARTED,
            AwS567S0100000_5(this, 319)
        )

        BaseFragment2.bindState(
            this,
            stateHolder,
            PanelItemsProperty.INSTANCE,
            AwS592S0100000_30(this, 183)
        )

        BaseFragment2.bindState(
            this,
            stateHolder,
            ShowLoadingUiEventProperty.INSTANCE,
            AwS567S0100000_5(this, 317)
        )

        selectionLiveData.observe(
            this,
            AObserverS216S0100000_30(this, 38)
        )

        // The root layout gets its own click listener, and the toolbar gets the shared
        // ToolbarListener instance.
        ViewUtils.setClickListener(rootLayout.value as ConstraintLayout, ACListenerS148S0100000_30(this, 113))
        ViewUtils.setPanelListener(toolbar.value as LinearLayout, ToolbarListener.INSTANCE)

        val panelContext: Context? = sceneContext
        // The top corners are rounded by 14dp. Without a context the background is null, so
        // setBackground clears any existing one.
        val background: Drawable? = if (panelContext != null) {
            val builder = RoundedBackgroundBuilder()
            builder.colorAttr = R.attr.a0l
            builder.topStartRadius = DimenUtils.dpToPx(14)
            builder.topEndRadius = DimenUtils.dpToPx(14)
            builder.build(panelContext)
        } else null
        (bottomPanel.value as View).setBackground(background)
        // Heights are applied here as well, so the layout is sized before showPanel is called.
        updateLayoutHeights()
        val panelItems = ((stateHolder.state as AigcMediaItemCopier).items?.value as List<EditorProAIGCMediaItemModel>?) ?: emptyList()
        (mediaPanel.value as AigcReportGridView).event = selectionLiveData
        bindItems(panelItems)
        setupActionButton(R.id.sdi, R.raw.icon_arrow_counter_clockwise, R.string.ckj, "click_re_generate", AwS557S0100000_30(this, 1171))
        setupActionButton(R.id.nz3, R.raw.icon_pen, R.string.cki, "click_modify", AwS557S0100000_30(this, 1170))
        setupActionButton(R.id.idz, R.raw.icon_video_star, R.string.ckh, "click_generate_video", AwS557S0100000_30(this, 1181))
        setupActionButton(R.id.sij, R.raw.icon_flag, R.string.ckk, "click_report", AwS557S0100000_30(this, 1172))
        // Attach the close bubble to the parent scene's container, reusing an existing one if present
        val parentScene: Scene? = mParentScene
        if (parentScene != null) {
            // Without a parent scene or this container, no bubble is made.
            val _gf9: ViewGroup? = parentScene.mView?.findViewById(R.id.gf9)
            if (_gf9 != null) {
                sceneContext?.let { sceneCtx ->
                    val factory = CloseIconFactory(sceneCtx)
                    // An existing R.id.agw view is reused, and inflation happens only when none is
                    // found; reuse therefore depends on the added bubble carrying that id.
                    factory.rootView = _gf9.findViewById(R.id.agw)
                    if (factory.rootView == null) {
                        // If inflation throws InflateException, nothing is added and the later
                        // steps skip the bubble through null-safe calls.
                        try {
                            val createBubbleView: View? = View.inflate(
                                sceneCtx,
                                R.layout.c0n,
                                null as ViewGroup?
                            )
                            if (createBubbleView != null) {
                                val builder = RoundedBackgroundBuilder()
                                builder.colorAttr = R.attr.ym
                                createBubbleView.setBackground(builder.build(sceneCtx))
                                ViewUtils.bindClickListener(BubbleClickListener.INSTANCE, createBubbleView)
                            }
                            factory.rootView = createBubbleView
                            createBubbleView?.findViewById<TextView>(R.id.ggd)?.let { textView ->
                                textView.text = textView.context.getString(R.string.bt)

                                val context: Context? = textView.context
                                // The shadow colour comes from a theme attribute, with a fixed
                                // fallback when there is no context; the shadow uses a 2px radius
                                // offset 2px down.
                                val shadowColor = context?.let { ctx ->
                                    ThemeColors.resolveColor(R.attr.yk, ctx)
                                } ?: -16777216
                                textView.setShadowLayer(
                                    2f, 0f, 2f, shadowColor
                                )
                            }
                            // The close icon is looked up under rootView, whether that view was
                            // reused or newly inflated.
                            factory.closeIcon =
                                factory.rootView?.findViewById<TuxIconView>(R.id.ggc)?.apply {
                                    setImageDrawable(CloseIconFactory.createCloseIcon(context))
                                }
                            // -2 is WRAP_CONTENT. Rule 12 is ALIGN_PARENT_BOTTOM and rule 14 is
                            // CENTER_HORIZONTAL.
                            val p = RelativeLayout.LayoutParams(
                                -2,
                                -2
                            )
                            p.addRule(12)
                            p.addRule(14)
                            _gf9.addView(
                                factory.rootView, p
                            )
                        } catch (_: InflateException) {
                        }
                    }
                    // The bubble starts hidden whether it was reused or just added.
                    factory.rootView?.apply { ViewUtils.setVisibility(8, this) }
                    val onCloseClick = AwS557S0100000_30(this, 1182)
                    factory.closeIcon?.let {
                        // The close click forwards to the lazy handler created just above.
                        ViewUtils.attachClickListener(it, ACListenerS148S0100000_30(onCloseClick, 112))
                    }
                    // Assigned even when rootView ended up null after a failed inflation.
                    bubbleView = factory
                }
            }
        }
        mView.also { anchorView ->
            val rotateTarget = anchorView?.findViewById<View>(R.id.sdi)
                ?.findViewById<View>(R.id.l28)
            // The null check keeps a single animator even if the view is created again.
            if (rotateTarget != null && rotationAnimator == null) {
                // It rotates from 360 to 0 degrees, one turn per second, repeating without end
                // (-1), at constant speed.
                rotationAnimator = ObjectAnimator.ofFloat(rotateTarget, "rotation", 360f, 0f).apply {
                    repeatCount = -1
                    duration = 1000L
                    interpolator = LinearInterpolator()
                }
            }
        }
    }

}
