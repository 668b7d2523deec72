/*
 * Handles checked-state changes for several unrelated widgets through one listener class, where
 * the constructor's kind picks which private handler runs and target is cast to the type that
 * handler expects at every use. Kinds 0 to 2 forward the new state from a daily, game or hourly
 * rank sticker dialog to the sticker set popup helper. Kind 3 keeps a music cut panel's checkbox,
 * callback, labels and loop wave in step with the state. Kind 4 either opens a confirmation dialog
 * or stores the rank auto switch, depending on stored flags. A target whose type does not match
 * its kind fails with a cast exception when the event arrives.
 */
package app.ui

import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.CompoundButton
import Y.RankDialogConfirmListener
import Y.RankStickerDialogClickListener
import com.bytedance.android.live.rank.impl.sticker.daily.DailyRankStickerDialog
import com.bytedance.android.live.rank.impl.sticker.dialog.RankStickerPreviewFragment
import com.bytedance.android.live.rank.impl.sticker.game.GameDailyRankStickerDialog
import com.bytedance.android.live.rank.impl.sticker.hourly.HourlyRankStickerDialog
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import com.bytedance.android.livesdk.rank.impl.RankStickerAutoSwitchChangeEvent
import com.ss.android.ugc.aweme.choosemusic.cutpanel.CutMusicPanel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS565S0100000_3

class MultiCheckedChangeListener4(@JvmField var target: Any?, @JvmField val kind: Int) : CompoundButton.OnCheckedChangeListener {
    /**
     * Passes the dialog's context, tab view and data channel with the DAILY rank type; kinds 1 and
     * 2 differ only in the dialog class and rank type.
     */
    private fun onCheckedChanged0(button: CompoundButton?, isChecked: Boolean) {
        RankStickerUtils.showStickerSetPopup((target as DailyRankStickerDialog).context,
                (target as DailyRankStickerDialog).getTabView(),
                (target as DailyRankStickerDialog).dataChannel,
                isChecked, RankTypeV2.DAILY)
    }

    private fun onCheckedChanged1(button: CompoundButton?, isChecked: Boolean) {
        RankStickerUtils.showStickerSetPopup((target as GameDailyRankStickerDialog).context,
                (target as GameDailyRankStickerDialog).getTabView(),
                (target as GameDailyRankStickerDialog).dataChannel,
                isChecked, RankTypeV2.GAME)
    }

    private fun onCheckedChanged2(button: CompoundButton?, isChecked: Boolean) {
        RankStickerUtils.showStickerSetPopup((target as HourlyRankStickerDialog).context,
                (target as HourlyRankStickerDialog).getTabView(),
                (target as HourlyRankStickerDialog).dataChannel,
                isChecked, RankTypeV2.HOURLY)
    }

    private fun onCheckedChanged3(button: CompoundButton?, isChecked: Boolean) {
        // The panel's checkbox is set to the same state first, so the panel's own view matches
        // even when the change came from another button.
        val panel = target as CutMusicPanel
        panel.checkBoxView?.setChecked(isChecked)
        panel.callback?.invoke(isChecked)
        // Loop styling needs both the checked state and loopEnabled; for example, checked true
        // with loopEnabled false takes the else branch and shows the no-loop label.
        if (isChecked && panel.loopEnabled) {
            panel.loopLabel?.let { ViewUtils2.setViewVisibility(it, VISIBLE) }
            panel.noLoopLabel?.let { ViewUtils2.setViewVisibility(it, GONE) }
            // cutMusicView must be non-null here and in the else branch, otherwise the !! throws.
            panel.cutMusicView!!.setLoopWaveColor(panel.loopWaveColor)
            panel.cutMusicView!!.cutMusicView.waveState.isVisibleLoopWave = true
        } else {
            panel.loopLabel?.let { ViewUtils2.setViewVisibility(it, GONE) }
            panel.noLoopLabel?.let { ViewUtils2.setViewVisibility(it, VISIBLE) }
            panel.cutMusicView!!.setLoopWaveColor(panel.defaultWaveColor)
            panel.cutMusicView!!.cutMusicView.waveState.isVisibleLoopWave = false
        }
    }

    private fun onCheckedChanged4(button: CompoundButton?, isChecked: Boolean) {
        // The confirmation path is skipped whenever SKIP_AUTO_SET_POPUP is true.
        val needHook = !RankStickerLocalKeys.SKIP_AUTO_SET_POPUP.getValue()
        // First rank type whose auto switch is on, in this order
        val rankTypeV2: RankTypeV2? = when {
            RankStickerSwitchKeys.DAILY_AUTO_SWITCH.getValue() -> RankTypeV2.DAILY
            RankStickerSwitchKeys.HOURLY_AUTO_SWITCH.getValue() -> RankTypeV2.HOURLY
            RankStickerLocalKeys.WEEKLY_AUTO_SWITCH.getValue() -> RankTypeV2.WEEKLY
            RankStickerSwitchKeys.GAME_AUTO_SWITCH.getValue() -> RankTypeV2.GAME
            else -> null
        }
        // The dialog opens only when switching on, the hook is enabled and some auto switch is
        // already on; for example, daily off and hourly on gives HOURLY. This branch does not
        // itself write the switch setting.
        if (isChecked && needHook && rankTypeV2 != null) {
            val fragment = target as RankStickerPreviewFragment
            val isNeverShowAgain = CheckboxState()
            val checkBoxView = CheckboxViewFactory(AwS565S0100000_3(isNeverShowAgain, 450))
            val message = ResourceUtils4.getStringFormatted(R.string.x2s, RankStickerSettings.getRankName(fragment.rankType))
            val builder = ConfirmDialogBuilder(fragment.context)
            builder.setTitle(R.string.x2t)
            builder.setMessage(message)
            builder.checkboxFactory = checkBoxView
            builder.setPositiveButton(R.string.x2q, RankDialogConfirmListener(isNeverShowAgain, fragment, rankTypeV2, 1))
            builder.setNegativeButton(R.string.x2p, RankStickerDialogClickListener(fragment, rankTypeV2, 0))
            builder.dismissListener = RankStickerCancelListener(fragment, rankTypeV2)
            ViewUtils2.showDialog(builder.build())
            RankStickerLogger.reportSetPopupShow(fragment.dataChannel, rankTypeV2, fragment.rankType, "switch_auto_set")
        } else {
            // Unchecking always lands here, storing false for the fragment's rank type; only
            // switching on posts the change event.
            RankStickerSettings.setRankSwitches((target as RankStickerPreviewFragment).rankType, isChecked)
            if (isChecked) {
                val fragment = target as RankStickerPreviewFragment
                fragment.dataChannel?.putEvent(RankStickerAutoSwitchChangeEvent::class.java, fragment.rankType)
            }
        }
    }

    /**
     * Kinds outside 0 to 4 do nothing and yield Unit.
     */
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) = when(kind) {
            0->onCheckedChanged0(button, isChecked)
            1->onCheckedChanged1(button, isChecked)
            2->onCheckedChanged2(button, isChecked)
            3->onCheckedChanged3(button, isChecked)
            4->onCheckedChanged4(button, isChecked)
            else->Unit
        }
}
