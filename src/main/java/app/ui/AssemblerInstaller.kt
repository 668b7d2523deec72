/*
 * Acts as an Assembler callback that adds assems to the given UIAssem. Optional parts depend on
 * which dependencies were supplied. The base sticker button assem is always added. The feature
 * icon, red dot and mix studio assems are added only when their ability or repository is non-null,
 * and mix studio also needs its feature gate to be enabled.
 */
package app.ui

import android.widget.FrameLayout
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.core.UIAssem
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.IInputFieldAbility
import com.ss.android.ugc.aweme.im.chatroom.input.components.stickerbtn.IEmojiBtnAbility
import com.ss.android.ugc.aweme.im.chatroom.input.components.stickerbtn.IStickerFeatureIconAbility
import com.ss.android.ugc.aweme.im.chatroom.input.components.stickerbtn.IStickerIconRedDotAbility
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioStatusRepository
import kotlin.jvm.internal.AwS216S0300000_5
import kotlin.jvm.internal.AwS21S0600000_5
import kotlin.jvm.internal.AwS24S0600000_10
import kotlin.jvm.internal.AwS50S0500000_5

/**
 * Registers the sticker button assems, plus the feature icon, red dot and
 * mix studio assems when their abilities are available.
 */
class AssemblerInstaller(
    private val assem: UIAssem,
    private val featureIconAbility: IStickerFeatureIconAbility?,
    private val redDotAbility: IStickerIconRedDotAbility?,
    private val mixStudioRepository: MixStudioStatusRepository?,
    private val emojiAbility: IEmojiBtnAbility,
    private val panelController: StickerPanelController2,
    private val inputFieldAbility: IInputFieldAbility,
    private val layout: FrameLayout,
    private val sessionInfo: SessionInfo
) : (Assembler) -> Unit {
    override fun invoke(assembler: Assembler) {
        // This is added unconditionally, before any optional assem, and needs only the emoji,
        // panel and input field dependencies.
        assembler.addAssem(assem, AwS50S0500000_5(assem, emojiAbility, panelController, inputFieldAbility, layout, 3))
        if (featureIconAbility != null) {
            // The same AwS21S0600000_5 type is used for mix studio below. Only the arguments and
            // the last constant differ.
            assembler.addAssem(assem, AwS21S0600000_5(assem, emojiAbility, panelController, inputFieldAbility, featureIconAbility, layout, 0))
        }
        if (redDotAbility != null) {
            // Binding the red dot ability needs a fragment scope. When no fragment is found, the
            // binding is skipped, but the red dot assem is still added.
            val fragment = findFragment(assem)
            if (fragment != null) {
                AbilityRegistry.bindAbility(AbilityScope.of(fragment, null), redDotAbility, IStickerIconRedDotAbility::class.java, null, null)
            }
            assembler.addAssem(assem, AwS216S0300000_5(assem, emojiAbility, layout, 38))
        }
        // Both this gate and a non-null repository are required. When either is missing, neither
        // mix studio assem is added.
        if (MixStudioFeatureGate.isEnabled()) {
            mixStudioRepository?.let { repo ->
                assembler.addAssem(assem, AwS21S0600000_5(assem, emojiAbility, inputFieldAbility, panelController, repo, layout, 1))
                // The second mix studio assem also takes the session info, which no other assem
                // here receives.
                assembler.addAssem(assem, AwS24S0600000_10(assem, emojiAbility, inputFieldAbility, sessionInfo, repo, layout, 4))
            }
        }
    }
}
