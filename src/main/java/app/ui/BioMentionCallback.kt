package app.ui

import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import com.ss.android.ugc.aweme.comment.widgets.MentionSpan
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditBioAssem
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditBioFragment
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditBioViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS272S0000000_33
import kotlin.jvm.internal.AwS392S0200000_33

class BioMentionCallback(val assem: ProfileEditBioAssem) : MentionPanelCallbacks2 {

    override fun onUserSelected(
        mentionedUser: User,
        fromKeyboard: Boolean,
        queryString: String,
        selectedBy: String,
        eventType: Int
    ) {
        // Analytics
        val enterMethod = if (assem.pendingFocus) "click_mention_button" else "type_in"
        AiMeTracker.track(
            "show_mention_list",
            ParamsBuilder()
                .putSanitized("enter_method", enterMethod)
                .putSanitized("action_type", "select")
                .params
        )

        val editText = assem.bioInput!!
        val cursorPos = editText.selectionStart

        // Check remaining mention query in the text
        val viewModel = assem.getBioViewModel()
        val bioText = TextUtils6.getBioEditableText(
            assem.bioInput!!,
            CallerToken("dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDi+Rt8fUMQbCMogfSIFzY9KpKwb9K4Q==", null)
        )
        val remainingMention = viewModel.findMentionQuery(bioText, cursorPos, null)

        val editable = Editable.Factory.getInstance().newEditable(bioText)
        val remainingLength = if (remainingMention != null) remainingMention.length else 0

        if (editable.length - remainingLength + mentionedUser.nickname.length > ProfileEditBioFragment.maxLength) {
            viewModel.setStateImmediate(AFwS272S0000000_33.`get$arr$`(259))
            return
        } else if (ProfileEditBioViewModel.getMentionSpans(editable).size >= 10) {
            viewModel.setState(AFwS272S0000000_33.`get$arr$`(260))
            return
        } else {
            var insertPos = cursorPos
            if (remainingMention != null) {
                editable.delete(cursorPos - remainingMention.length, cursorPos)
                insertPos = cursorPos - remainingMention.length
            }

            val mentionText = "@" + mentionedUser.nickname
            val mentionSpannable = SpannableString(mentionText)

            if (TextUtils.isEmpty(editable)) {
                editable.insert(0, mentionSpannable)
                editable.append(" ")
            } else if (insertPos >= 0 && insertPos <= editable.length) {
                var insertAt = insertPos
                if (insertAt > 0 && editable[insertAt - 1] == '@') {
                    editable.delete(insertAt - 1, insertAt)
                    insertAt--
                }
                editable.insert(insertAt, mentionSpannable)
                editable.insert(Math.min(insertAt + mentionSpannable.length, editable.length), " ")
            }

            viewModel.vmDispatcher.getState()
            viewModel.setStateImmediate(AwS392S0200000_33(viewModel, editable, 22))
        }

        val lengthDiff = editable.length - assem.bioInput!!.length()
        assem.bioInput!!.setText(editable)

        val spanStart = cursorPos - (mentionedUser.nickname.length - lengthDiff + 1) - 1
        val spanEnd = cursorPos + lengthDiff
        val endPos = spanEnd - 1

        val context = assem.context
        val colorVal = context?.let { ThemeAttrResolver2.resolveAttr(R.attr.a0r, it) }
        val mentionSpan = colorVal?.let {
            MentionSpan(it, "@" + mentionedUser.nickname, mentionedUser.uid, 9, mentionedUser.secUid)
        }
        val boldSpan = FontAttrSpan(42, false)

        TextUtils6.getBioEditableText(
            assem.bioInput!!,
            CallerToken("dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDi+Rt8fUMQbCMogfSIFzY9KpKwb9K4Q==", null)
        ).setSpan(mentionSpan, spanStart, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        TextUtils6.getBioEditableText(
            assem.bioInput!!,
            CallerToken("dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDi+Rt8fUMQbCMogfSIFzY9KpKwb9K4Q==", null)
        ).setSpan(boldSpan, spanStart, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        assem.bioInput!!.setSelection(spanEnd)

        val bioViewModel = assem.getBioViewModel()
        ProfileEditBioCallback(bioViewModel).onStateChanged(spanEnd, spanEnd, true)
    }

    override fun onInviteSent(
        contextText: String,
        accountId: String,
        tracking: GroupMentionTrackingExtra,
        sourceScreen: String
    ) {}

    override fun onMentionPicked(mentionText: String, tracking: GroupMentionTrackingExtra, sourceScreen: String) {}

    override fun getCreationId(): String? = null

    override fun onDismiss() {}

    override fun onQueryChanged(query: String, open: Boolean) {
        if (open) {
            val hostActivity = FragmentUtils2.getHostActivity(assem)
            if (hostActivity != null) {
                ToastBuilder6(hostActivity).setMessage(query).show()
            }
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {}

    override fun onCountChanged(count: Int) {}

    override fun getMentionCount(): Int = 0

    override fun onSearchCleared() {}

    override fun onUserRemoved(user: User) {}
}
