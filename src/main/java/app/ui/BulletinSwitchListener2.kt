/*
 * Routes a CompoundButton checked change to one of three handlers picked by kind, each casting
 * owner and item to its own cell and item types, so a mismatched pairing throws
 * ClassCastException. The child handler locks the cell, sends the board setting and then runs the
 * item's toggle callback. The setting handler asks the view model to update the entrance function
 * and reports a pin, mute or archive action. The switch handler requests the opposite
 * profile-channel visibility and reports the visibility event.
 */
package app.ui

import android.widget.CompoundButton
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.setting.BulletinChildSwitchCell
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.setting.BulletinSettingSwitchCell
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.setting.BulletinSwitchCell

/** Checked-change listener shared by the bulletin switch cells; [kind] selects which cell type is handled. */
class BulletinSwitchListener2 (
    private val owner: Any,
    private val item: Any,
    private val kind: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged (
        buttonView: CompoundButton,
        z: Boolean,
    ): Unit = when (kind) {
        0 -> onChildChanged(buttonView, z)
        1 -> onSettingChanged(buttonView, z)
        2 -> onSwitchChanged(buttonView, z)
        else -> Unit
    }

    private fun onChildChanged (
        buttonView: CompoundButton,
        z: Boolean,
    ) {
        val base = owner as BulletinChildSwitchCell; val this_ = item as BulletinChildSwitchItem
        // The cell is disabled and the accessory marked busy before the setting is sent; this
        // handler never undoes either.
        base.cellView?.setCellEnabled(false)
        base.accessory?.setBusy(true)
        // The setting is sent only when both key and label are non-null, but onToggle always runs
        // with the new checked value.
        this_.key?.let { key ->
            BulletinChildSwitchCell.getLabelForType(this_)?.let {
                BulletinBoardAutoShareDataManager.updateBoardSetting(key, it, "bulletin_board_detail_page", z)
            }
        }
        this_.onToggle.invoke(z, base.itemView)
    }

    private fun onSettingChanged (
        buttonView: CompoundButton,
        z: Boolean,
    ) {
        val base = owner as BulletinSettingSwitchCell; val this_ = item as SwitchCellView
        base.viewModelProvider.value.updateEntranceFunction(base.cellItem, SettingSwitchCallback(base, this_))
        val function = base.cellItem?.function ?: return
        // The name comes from the current actionStatus: 0 gives the action and any other value its
        // reverse, so PIN with status 0 reports "pin". Any other function type returns without a
        // report.
        val name = when (function.functionType) {
            BulletinAction.PIN.type -> if (function.actionStatus == 0) "pin" else "unpin"
            BulletinAction.MUTE.type -> if (function.actionStatus == 0) "mute" else "unmute"
            BulletinAction.ARCHIVE.type -> if (function.actionStatus == 0) "archive" else "unarchive"
            else -> return
        }
        base.viewModelProvider.value.enterMethod?.let { enterMethod ->
            BulletinCommentReporter.reportBoardAction(
                enterMethod.toString (),
                name,
                base.viewModelProvider.value.getIdentityType(),
            )
        }
    }

    private fun onSwitchChanged (
        buttonView: CompoundButton,
        z: Boolean,
    ) {
        val base = owner as BulletinSwitchCell; val this_ = item as SwitchCellView
        val viewModel = base.viewModelProvider.value
        val callback = SwitchToggleCallback(base, this_)
        base.cellItem?.setting?.let { setting ->
            callback.prepare()
            val status = setting.status
            if (setting.functionType == BulletinFunctionType.SHOW_CHANNEL_IN_PROFILE.type) {
                // Any earlier visibility request is disposed first, so only the latest one can
                // update the status or report failure.
                viewModel.showChannelRequest?.dispose()
                // Request the opposite of the current visibility status.
                val newStatus = if (status == 1) 0 else 1
                // With status 1 the request asks for 0. On success the view model stores newStatus
                // on the setting; on failure the callback's onFailure runs.
                viewModel.showChannelRequest = (viewModel.getRepository2().operator as BulletinOperator)
                    .observeBoardList(newStatus, { viewModel.updateSettingStatus(setting, newStatus) }, { callback.onFailure() })
            }
        }
        base.cellItem?.setting?.takeIf { it.functionType == BulletinFunctionType.SHOW_CHANNEL_IN_PROFILE.type }?.let { setting ->
            val name = if (setting.status == 0) "profile_invisible" else "profile_visible"
            base.viewModelProvider.value.enterMethod?.let { enterMethod ->
                BulletinCommentReporter.reportBoardAction(
                    enterMethod.toString(),
                    name,
                    base.viewModelProvider.value.getIdentityType(),
                )
            }
        }
    }
}
