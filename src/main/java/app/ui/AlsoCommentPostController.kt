/*
 * Drives a checkbox and its title inside a comment-input container, keeping the checked state tied
 * to the current comment text and offering a tooltip gated by a per-user preference. bind fills
 * the title, wires the click and check listeners, and restores checkedState unless the text
 * changed. reportCheckBox logs a check_box event at most once per instance. showPopup runs a chain
 * of gates before building a tooltip anchored on the title, and setEnabledState toggles the
 * checkbox and dims the title without needing an instance.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.listener.ContainerClickListener
import app.listener.TooltipActionClickListener
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.tiktok.lite.R

class AlsoCommentPostController {

    /**
     * Last tooltip built by showPopup; its later early exits return this unchanged, so the result
     * can be an older popup or null.
     */
    var popup: Popup? = null
    var checkedState       = false
    /**
     * Starts as "" so a first bind with "" keeps checkedState; any different text, null included,
     * resets it to false and becomes the new key.
     */
    var lastKey: String?   = ""
    var isReported         = false

    fun reportCheckBox(container: View?) {
        if (container == null) return
        val checkboxView = container.findViewById<View>(R.id.a7y) ?: return
        // Reports only once per controller and never while the checkbox is disabled.
        if (isReported || !checkboxView.isEnabled) return
        EventReporter.reportEvent(null, "check_box", CountGate.value())
        isReported = true
    }

    fun bind(container: View?, commentText: String?, listener: CommentInputListener?) {
        if (container == null) return
        val checkBox = container.findViewById<TuxCheckBox>(R.id.a7y) ?: return
        val titleView = container.findViewById<TextView>(R.id.de7)

        checkBox.setSize(0)
        titleView?.let {
            it.text = if (CountGate.isPositive()) {
                container.context?.getString(R.string.c7_)
            } else {
                container.context?.getString(R.string.c6p)
            }
        }

        ViewUtils.setOnClickListener(ContainerClickListener(this, checkBox, 9), container)
        ViewUtils.setOnCheckedChangeListener(checkBox, CommentAlsoPostListener(this, listener, checkBox))

        if (commentText != lastKey) {
            checkedState = false
            lastKey = commentText
        }
        checkBox.isChecked = checkedState
    }

    fun showPopup(container: View?, editText: MentionEditText?, aweme: Aweme?): Popup? {
        if (!CommentExperimentCounter.isEnabled()) return null
        if (!AlsoPostPermissionUtils.canShowAlsoPost(aweme)) return null

        val service: IAccountUserService? = ServiceLocator.getAccountService()
        val user: User? = (service as AccountUserServiceImpl?)?.getCurUser()
        // Account type 3 gets null here, not the stored popup.
        if (user?.accountType == 3) return null

        // From here on, each failed check returns the stored popup instead of null.
        if (editText == null) return popup
        if (!TextUtils.isEmpty(EditTextHelper.getEditTextText(editText, EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaIbzJZzQyw/u1jXjLslvWOE3BNFxoi6gLMXz3RE4klub9dUFkIjQ=", null)))) return popup

        val userId = (ServiceLocator.getAccountService() as AccountUserServiceImpl).getCurUserId()
        // The key is the fixed prefix plus the current user id, so user 42 reads a key ending in
        // _42; a true value skips building the tooltip.
        if (SharedPrefs.getBoolean(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("key_comment_input_also_comment_post_checkbox_first_show_").append(userId)))) {
            return popup
        }

        val ctx = editText.context ?: return popup
        val message = if (CountGate.isPositive()) R.string.c7a else R.string.c6y

        popup = container?.let { anchor ->
            TooltipBuilder(ctx).apply {
                val titleAnchor = anchor.findViewById<View>(R.id.de7)
                    ?: anchor
                config.anchorView = titleAnchor
                config.position = PopupPosition.TOP
                setText(message)
                config.dismissListener = TooltipDismissListener(this@AlsoCommentPostController)
                setAction(true, TooltipActionClickListener(this@AlsoCommentPostController, 247))
                config.dismissOnTouchOutside = false
            }
        }?.build()

        popup?.show()
        return popup
    }

    companion object {
        fun setEnabledState(container: View?, isEnabled: Boolean) {
            if (container == null) return
            val checkBox = container.findViewById<TuxCheckBox>(R.id.a7y) ?: return
            val titleView = container.findViewById<TuxTextView>(R.id.de7) ?: return
            checkBox.isEnabled = isEnabled
            ViewUtils.setAlpha(titleView, if (isEnabled) 1.0f else 0.34f)
            // A checked box that is being disabled is unchecked through performClick, so the click
            // path and its listeners run rather than the state just changing.
            if (checkBox.isChecked && !isEnabled) {
                checkBox.performClick()
            }
        }
    }
}
