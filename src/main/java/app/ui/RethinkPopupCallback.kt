/*
 * After a publish returns a rethink popup, this decides whether to show a rethink dialog or
 * publish at once. It first records the sent comment on the view model. It then checks the page,
 * keyboard, comment readiness and easter-egg state. Only when none of these blocks and no dialog
 * tagged comment_rethink is attached does it build a dialog through CommentTracker and show it.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentRethinkPopup
import com.ss.android.ugc.aweme.comment.model.fromPage
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel

class RethinkPopupCallback(val popup: CommentRethinkPopup?, val model: CommentPublishViewModel, val comment: Comment?, val sessionKey: String, val exception: Exception?) : Function1<Boolean, Unit> {
    override fun invoke(shouldShowRethink: Boolean) {
        // Without a popup there is nothing to decide, and the view model is left unchanged.
        if (popup == null) return
        val cm = model
        val sending = comment
        val prev = cm.latestComment
        // This compares against the previous latestComment before the next lines overwrite it, so
        // the order matters. With no earlier comment the result is false.
        cm.isTextUnchanged = if (prev == null) false else prev.text == (sending?.text ?: null)
        cm.pendingComment = sending
        cm.latestComment = sending
        // Set when no rethink dialog is attached yet, so a new one is shown instead of publishing
        var showRethink = false
        val page = fromPage(cm.commentContext())
        // graphic_detail checks only the keyboard; other pages also check comment readiness and
        // the easter egg.
        if (page == "graphic_detail") {
            val decl = cm.abilityHost
            val isPickerShowing = decl?.let { AbilityLookup.keyboardAbility(cm.fragment, it)?.isKeyboardShowing() } ?: false
            if (isPickerShowing == true) {
                CommentTracker.logRethinkSkipped("keyboard_showing", false)
            } else {
                val fm = cm.fragment?.getChildFragmentManager()
                // A null fragment manager also counts as no dialog being attached.
                if (fm == null || fm.findFragmentByTag("comment_rethink") == null) showRethink = true
            }
        } else {
            val isVirtualImageLoaded = CommentServiceProvider.get().isCommentReady(cm.fragment?.getContext())
            if (isVirtualImageLoaded == false) {
                CommentTracker.logRethinkSkipped("comment_close", false)
            } else {
                val host = cm.abilityHost
                val isKeyboardShowing = host?.let { AbilityLookup.keyboardAbility(cm.fragment, it)?.isKeyboardShowing() } ?: false
                if (isKeyboardShowing == true) {
                    CommentTracker.logRethinkSkipped("keyboard_showing", false)
                } else {
                    val h = cm.abilityHost
                    val easterEggVM = if (h != null) AbilityLookup.commentListAbility(cm.fragment, h) else null
                    if (easterEggVM != null && easterEggVM.isEasterEggShowing()) {
                        // The second argument is true only when sessionKey is "0".
                        CommentTracker.logRethinkSkipped("easter_egg_showing", sessionKey == "0")
                    } else {
                        val fm3 = cm.fragment?.getChildFragmentManager()
                        if (fm3 == null || fm3.findFragmentByTag("comment_rethink") == null) showRethink = true
                    }
                }
            }
        }
        // Any skip reason, or a dialog that is already attached, publishes directly with the
        // popup's strategy.
        if (!showRethink) {
            CommentPublishViewModel.publishWithStrategy(cm, sending, popup.getStrategy(), 2)
            return
        }
        // Without a context nothing is shown, and the comment is not published here either.
        val ctx = cm.fragment?.getContext() ?: return
        val onPublishConfirm = CommentPublishCallback(cm, sending, exception)
        cm.rethinkDialog = CommentTracker.createRethinkDialog(
            ctx,
            popup,
            onPublishConfirm,
            cm.isTextUnchanged,
            "comment",
            sending?.awemeId ?: ""
        )
        val t2 = cm.latestComment
        // latestComment is the comment just sent, so lastText becomes its text, or empty when it
        // is null.
        cm.lastText = t2?.text ?: ""
        val fm2 = cm.fragment ?: return
        val dialog = cm.rethinkDialog ?: return
        // It uses the same tag that the checks above look up.
        dialog.show(fm2.getChildFragmentManager(), "comment_rethink")
    }

}
