/*
 * On a query result, blocks the given user by building a BlockUserController from the activity,
 * user, conversation id, source and a settings string looked up by uid, then calling blockUser.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.sdk.common.controller.block.BlockUserController

class IMUserService() {

    public open suspend fun onQueryResult(activity: Activity?, other: IMUser?, conversationId: String?, source: String?, uid: String?) {
        LOGGER.begin("IMUserService@b0df.onBlockUserSuccess\$1\$onQueryResult\$1")
        // Arguments passed as null are left unset.
        BlockUserController(activity, other, conversationId,
                source, null,
                null, null, null,
                ImSettingsHelper.getSettingString(uid), null, 752).blockUser()
        LOGGER.end("IMUserService@b0df.onBlockUserSuccess\$1\$onQueryResult\$1")
    }
}
