/*
 * Controls an edit entry view in the sticker recorder. inflateView adds it hidden to the vgm
 * ConstraintLayout. intercept remembers the requested effect, and bindResult shows the view only
 * for editable or draft effects while a create panel is open and the creator service supports the
 * effect, then sets its label and tap action. The other methods toggle visibility, and the draft
 * variants act only when the last intercepted effect is a DraftEffect. All of them do nothing
 * until inflateView has set stickerView.
 */
package app.ui

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import camera.CameraApi
import com.ss.android.ugc.aweme.effectcreator.IEffectCreatorService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.DiyPropParser
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.DraftEffect
import com.ss.android.ugc.tiktok.lite.R

internal class EditStickerHandler(
    private val context: ShortVideoContext,
    private val panelStateInfo: PanelStateInfo,
    private val cameraApi: CameraApi
) : StickerHandler(), AnimationCallback, ItemClickListener, AigcMessageListener {

    private var stickerView: View? = null
    private var currentEffect: Effect? = null
    /**
     * Read once at construction. It only decides which call matchesRequest makes for an effect
     * that is neither editable nor a draft.
     */
    private val slideSlipPerformance = ExperimentSettings.getInstance()
        .getBoolean(31744, "slide_slip_performance_improvement", true, false)

    /**
     * Built once from the context, with a null enterFrom or shootWay sent as an empty string.
     */
    private val logParams = mapOf(
        "creation_id" to context.creationId,
        "enter_from" to (context.enterFrom ?: ""),
        "shoot_way" to (context.shootWay ?: ""),
    )

    override fun hide() {
        stickerView?.let { ViewUtils.setVisibility(View.GONE, it) }
    }

    override fun show() {
        stickerView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
    }

    override fun isShown(): Boolean {
        return stickerView?.visibility == View.VISIBLE
    }

    override fun clearCachedEffect() {
        // Only hides the view; currentEffect is kept.
        stickerView?.let { ViewUtils.setVisibility(View.GONE, it) }
    }

    override fun showForDraft(state: AnimateState) {
        // currentEffect is set in intercept, so this follows the last effect the chain processed.
        if (currentEffect is DraftEffect) {
            stickerView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        }
    }

    override fun hideForDraft(state: AnimateState) {
        if (currentEffect is DraftEffect) {
            stickerView?.let { ViewUtils.setVisibility(View.GONE, it) }
        }
    }

    override fun inflateView(parent: View) {
        val inflater = ViewUtils.layoutInflater(parent.context)
        val root = parent.findViewById<ConstraintLayout>(R.id.vgm)
        stickerView = ViewUtils.inflate(inflater, R.layout.lv, root, false)?.also {
            ViewUtils.setVisibility(View.GONE, it)
            // Index 0 makes the view the first child, so it draws beneath its siblings.
            root?.addView(it, 0)
            // The root's constraints are cloned first so the existing children keep theirs when
            // the set is applied back along with the new view's constraints.
            ConstraintSetEditor().apply {
                cloneFrom(root)
                centerHorizontally(it.id, 0, 1, 0, 2)
                connect(it.id, 4, 0, 4)
            }.applyToLayout(root)
        }
    }

    override fun matchesRequest(action: EffectAction): Boolean {
        // For example, a panel key of create_new passes this check, while any other key returns
        // false before the effect is looked at.
        if (!CreateActionNames.getCreateActions().contains(
                panelStateInfo.currentPanel().key
            )
        ) {
            return false
        }
        val effect = action.effect
        if (EffectTypeUtil.isEditableEffect(effect) || effect is DraftEffect) {
            return true
        }
        // Both branches fall through to return false. With the flag on, a null effect is skipped.
        if (slideSlipPerformance) {
            effect?.source
        } else {
            DiyPropParser.checkDiyProp(effect)
        }
        return false
    }

    override fun intercept(
        chain: EffectChain,
        request: PanelAction
    ): EffectChange {
        // The effect is stored before the chain continues, so the draft show and hide methods see
        // the newest effect.
        currentEffect = request.effect
        return super.intercept(chain, request)
    }

    override fun bindResult(change: EffectChange, action: EffectAction) {
        val effect = action.effect
        stickerView?.apply {
            // Order matters. A non-null effect the creator service does not support is hidden even
            // when it is editable on a create panel, and a missing service also counts as
            // unsupported. A null effect skips this case.
            when {
                effect != null && (pluggableSpi(IEffectCreatorService::class.java) as IEffectCreatorService?)
                    ?.isEffectSupported(effect) != true -> {
                    ToolsLog.log(" MEEditStickerHandler visibility not supported by filter, effect: $effect")
                    ViewUtils.setVisibility(View.GONE, this)
                }

                !CreateActionNames.getCreateActions().contains(
                    panelStateInfo.currentPanel().key
                ) -> {
                    ViewUtils.setVisibility(View.GONE, this)
                }

                EffectTypeUtil.isEditableEffect(effect) || effect is DraftEffect -> {
                    // Applying in RECOVER mode skips the show event, so restoring a state logs
                    // nothing.
                    if (action.applyMode != ApplyMode.RECOVER) {
                        EventLogger.log(
                            "show_edit_draft_advanced_mobile_effect",
                            logParams
                        )
                    }
                    ViewUtils.setVisibility(View.VISIBLE, this)
                }

                else -> {
                    if (effect != null) {
                        DiyPropParser.checkDiyProp(effect)
                    }
                    ToolsLog.log(" MEEditStickerHandler visibility not supported: $effect")
                    ViewUtils.setVisibility(View.GONE, this)
                }
            }
            // The label is chosen apart from visibility. An editable effect gets idu even if it is
            // also a DraftEffect.
            findViewById<TextView>(R.id.apf).setText(when {
                EffectTypeUtil.isEditableEffect(effect) -> {
                    R.string.idu
                }

                effect is DraftEffect -> {
                    R.string.rhl
                }

                else -> {
                    if (effect != null) {
                        DiyPropParser.checkDiyProp(effect)
                    }
                    ToolsLog.log(" MEEditStickerHandler text not supported: $effect")
                    R.string.hyp
                }
            })
            // The tap passes the effect from this bind to onItemClick.
            ViewUtils.setOnClickListener(View.OnClickListener {
                this@EditStickerHandler.onItemClick(effect)
            }, this)
        }
    }

    override fun onEventStart(event: StickerEvent) {
    }

    override fun onEventEnd(event: StickerEvent) {
    }

    override fun onRelease() {
    }

    override fun onMessageReceived(what: Int, arg1: Int, arg2: Int, str: String?) {
    }
}
