/*
 * Handles sheet dismissals for the mobile effect editor and the recorder exit prompt, with the
 * integer kind choosing the handler. Kind 0 looks up the action stored on the dismissed sheet: an
 * apply action sets the chosen icon on the editor view model, and a create action starts icon
 * generation in a coroutine. Kind 1 reports an exit cancel, guarded by a shared boolean holder.
 * Other kinds ignore the dismissal.
 */
package app.ui

import android.content.Context
import android.content.DialogInterface
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.prop.mobileefffect.EditImageEffectImgCreatorData
import com.ss.android.ugc.aweme.prop.mobileefffect.edit.EffectEditIconV2Assem
import com.ss.android.ugc.aweme.prop.mobileefffect.edit.EffectEditV2VM
import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean
import com.ss.android.ugc.gamora.recorder.exit.ExitConfirmComponent
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.MobileEffectIcon
import kotlin.jvm.internal.AwS33S0010000_21
import kotlin.jvm.internal.AwS583S0100000_21

/**
 * For kind 0, target must be an EffectEditIconV2Assem and data a MobileEffectIcon or null; for
 * kind 1, they must be a BooleanHolder and an ExitConfirmComponent.
 */
class EffectSheetDismissListener(var target: Object?, var data: Object?, val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface) {
        when (this.kind) {
            0 -> onEditIconDismiss(this, dialogInterface)
            1 -> onExitCancelDismiss(this, dialogInterface)
            else -> return
        }
    }

    private fun onEditIconDismiss(listener: EffectSheetDismissListener, dialogInterface: DialogInterface) {
        val pageId = TuxSheet._pnsPageId
        // The action attached to the sheet tells which choice closed it; any other value,
        // including null, makes the dismissal a no-op.
        val dismissCallback = SheetHelper.getDismissCallback(dialogInterface)
        // This serves both as the empty fallback uri when the icon list yields no entry and as the
        // effect id collected for icon creation.
        var str = ""
        if (dismissCallback is ApplyIconAction) {
            val effectEditIconV2Assem = listener.target as EffectEditIconV2Assem
            // A null icon skips both branches, so nothing changes.
            val icon = listener.data as MobileEffectIcon?
            if (icon != null) {
                val iconGender: IconGender = EffectEditIconV2Assem.parseIconGender(icon.scene)
                val viewModel: EffectEditV2VM = effectEditIconV2Assem.viewModel
                val iconUri = ListUtils17.firstOrNull(icon.list)
                viewModel.setEffectIcon(UriProtector.parse(iconUri ?: str), EditImageEffectImgCreatorData(icon.iconAssetId, false, IconSelectType.NOT_SET, iconGender, false, IconEditType.NO_EDIT.value))
                effectEditIconV2Assem.viewModel.setState(AwS33S0010000_21(4))
            }
        } else if (dismissCallback is CreateIconAction) {
            val effectEditIconV2Assem2 = listener.target as EffectEditIconV2Assem
            val icon2 = listener.data as MobileEffectIcon?
            if (icon2 != null) {
                val iconGender2: IconGender = EffectEditIconV2Assem.parseIconGender(icon2.scene)
                val context: Context? = effectEditIconV2Assem2.getContext_2()
                if (context != null) {
                    val viewModel2: EffectEditV2VM = effectEditIconV2Assem2.viewModel
                    val newFaceStickerBean: NewFaceStickerBean? = effectEditIconV2Assem2.effectState.effect
                    if (newFaceStickerBean != null) {
                        val effectId = newFaceStickerBean.effectId
                        if (effectId != null) {
                            str = effectId
                        }
                    }
                    // Creation starts only when the mobile effect config is enabled and the
                    // current effect has a non-empty id; otherwise the dismissal leaves the view
                    // model untouched.
                    if (MobileEffectConfig.isEnabled() && str.length != 0) {
                        viewModel2.setState(AwS583S0100000_21(iconGender2, 79))
                        // The view model state is updated for the chosen gender before the
                        // creation task is launched in the view model's own scope.
                        CoroutineLauncher.launch(viewModel2.assemVMScope, null, null, CreateIconTask(viewModel2, context, iconGender2, str, null), 3)
                        return
                    }
                }
            }
        }
    }

    private fun onExitCancelDismiss(listener: EffectSheetDismissListener, dialogInterface: DialogInterface) {
        // The cancel event is reported only once; the holder flag marks it as reported.
        if (!(listener.target as BooleanHolder).element) {
            (listener.data as ExitConfirmComponent).reportExitEvent("click_cancel")
            (listener.target as BooleanHolder).element = true
        }
    }
}
