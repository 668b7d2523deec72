/*
 * Fills a read-receipt user cell once an asynchronous user lookup returns. It sets the avatar
 * image, the masked nickname and a click listener built from the looked-up user. Failure and
 * completion callbacks leave the cell untouched.
 */
package app.ui

import app.listener.ReadUserClickListener
import android.widget.TextView
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.sdk.chat.feature.read.ui.ReadUserCell

class ReadUserCellCallback(val cell: ReadUserCell, val item: ReadUserItem) : UserQueryCallback {
    override fun onSuccess(user: IMUser?) {
        // The cell may have been rebound to another member while the query ran
        if (user == null || item.member.uid != (cell.item as ReadUserItem?)?.member?.uid) return
        (cell.avatarViewLazy.value as AvatarImageView2).loadWithOptions(
            ImageUrlParser8.toImageUrlModel(user.avatarThumb),
            autoPlay = false
        )
        (cell.nicknameViewLazy.value as TextView).text =
            AnonymousUserNames.getMaskedDisplayName(user, item.displayName)
        // The click listener gets both the raw IMUser and its converted User, and it is set on the
        // whole item view.
        val convertedUser = IMUserConverter2.toUser(user)
        ViewUtils5.setOnClickListener(
            ReadUserClickListener(item, user, cell, convertedUser, 0),
            cell.itemView
        )
    }

    /**
     * Errors are ignored, so a failed lookup changes nothing on the cell.
     */
    override fun onFailure(e: Throwable) {}

    override fun onComplete() {}
}
