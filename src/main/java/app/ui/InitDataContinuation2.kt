/*
 * Fills the board edit screen with its starting values. In the edit scene it reads the already
 * loaded board from profileViewModel, keeps a copy as the starting state and builds update info
 * from it. In the create scene it fetches update info from boardEditViewModel on the IO
 * dispatcher. That info then fills the text inputs, avatar, visibility switch and view model
 * fields, and the inputs are enabled last.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinBoardEditAssem
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBoardInfo
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBoardUpdateInfo
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.withContext

private suspend fun BulletinBoardEditAssem.initDataContinuation2() {
    TraceLogger.begin("BulletinBoardEditAssem@f3cf.initData\$1")
    boardEditViewModel.logEnterMethod = editParam.enterMethod
    boardEditViewModel.enterFrom = editParam.enterFrom
    // If the board has not finished loading, info stays null and no field is filled, but the
    // inputs are still enabled at the end.
    val info = if (!editParam.isCreateScene) {
        if (profileViewModel.state.loadState is Success) {
            val value: BulletinBoardInfo? = profileViewModel.state.loadState.invoke()
            editInfo = AccountEditInfo(
                value?.name,
                value?.description,
                value?.avatarUrl?.urlList?.firstUrl()
            )
            // A separate copy keeps the starting values unchanged when editInfo's fields are later
            // edited.
            initialParam = editInfo?.copy()
            boardEditViewModel.bbId = value?.bulletinId?.toString()
            boardEditViewModel.initialNickname = value?.name
            boardEditViewModel.initialDescription = value?.description
            boardEditViewModel.enterFromConversationId = editParam.enterFromConversationId
            boardEditViewModel.enterFromMessageId = editParam.enterFromMessageId
            BulletinBoardUpdateInfo(
                value?.name,
                value?.avatarUrl?.urlList?.firstUrl(),
                null,
                value?.description,
                null,
                null
            )
        } else null
    } else {
        boardEditViewModel.trackingEnabled = true
        // updateInfo runs on the IO dispatcher, and the rest of this function continues once it
        // returns.
        withContext(CoroutineDispatchers.ioContext) {
            boardEditViewModel.updateInfo()
        }
    }
    var avatarSet = false
    if (info != null) {
        val showOnProfile = info.showOnProfile ?: false
        descriptionInput?.editText?.apply {
            _titleTextView = info.name
            setText(info.name)
            setSelection(info.name?.length ?: 0)
        }
        bioInput?.editText?.apply {
            subtitle = info.description
            setText(info.description)

            val descriptionLength = info.description?.length ?: 0
            val editable = SafeTextAccess.getText(
                this,
                AccessTicket("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOmYZDWkjC89rEkgiUU1lvKYawI06Q5BzgbIIEL4fV53C4HDbzF22HXD3M=", null)
            )
            // The cursor goes to the end of the text, capped at the editable's actual length. A
            // 10-character description with an 8-character editable puts it at 8, and a null
            // editable puts it at 0.
            setSelection(descriptionLength.coerceAtMost(editable?.length ?: 0))
        }
        info.avatarUrl?.let {
            // In the create scene the avatar value is loaded as a local file, and in the edit
            // scene as a remote address.
            if (editParam.isCreateScene) {
                hostActivity.findViewById<AvatarView>(R.id.cn9)
                    .loadWithOptions(LocalFile(it))
            } else {
                hostActivity.findViewById<AvatarView>(R.id.cn9).loadWithOptions(it)
            }
            avatarSet = true
        }
        entryCell?.accessory?.let {
            if (it is SwitchCell3) {
                (it as ToggleAccessory).isChecked = showOnProfile
            }
        }
        boardEditViewModel.avatarUri = info.avatarUrl ?: ""
        if (editParam.isCreateScene) {
            boardEditViewModel.initialAvatarUri = info.avatarUrl
        }
        boardEditViewModel.description = info.description ?: ""
        boardEditViewModel.isPublic = showOnProfile
    }
    // A new board that has no avatar of its own shows the current user's larger avatar.
    if (editParam.isCreateScene && !avatarSet) {
        hostActivity.findViewById<AvatarView>(R.id.cn9)
            .loadWithOptions(ServiceManager.get().getService(IUserService::class.java).currentUser.avatarLarger.urlList.toUri())
    }
    descriptionInput?.setEditEnabled(true)
    bioInput?.setEditEnabled(true)
    entryCell?.setCellEnabled(true)
    TraceLogger.end("BulletinBoardEditAssem@f3cf.initData\$1")
}
