/*
 * Backs one radio-option group in the remove-off sheet, bound to either the comment or the
 * content-reuse LiveData of the activity-scoped RemoveOffViewModel. RemoveOffPopup seeds that
 * LiveData with defaults and reads it again on confirm or dismiss. Selection state is read from
 * the LiveData, and a tap tracks the click and posts the chosen index back to it.
 */
package app.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ss.android.ugc.tiktok.pns.privacy.setting.prompt.removeoff.RemoveOffViewModel

class RemoveOffOptionItem(
    context: BuildContext2,
    val key: LocationSheetArgs,
    val hasCommentOption: Boolean,
    val hasReuseOption: Boolean,
) : PrivacyRadioOption(context, key) {
    var liveData: MutableLiveData<Int>? = null

    init {
        val viewModel = ViewModelProvider(
            context.activity
        )[RemoveOffViewModel::class.java]

        // Any other key id leaves liveData null, so no option shows as selected and taps are
        // tracked but not stored.
        when (this.key.id) {
            "account_remove_off_comment_options" ->
                this.liveData = viewModel.commentPermission

            "account_remove_off_content_reuse_options" ->
                this.liveData = viewModel.reusePermission
        }
    }

    override fun onStart() {
        this.liveData?.observe(
            this.buildContext.lifecycleOwner,
            Observer { refresh() }
        )
    }

    override fun onResume() {
    }

    /**
     * An option is selected only when the stored value equals its index; isChecked is not
     * consulted. Example: a stored 1 selects index 1 and not index 0.
     */
    override fun isOptionSelected(index: Int, isChecked: Boolean): Boolean {
        val liveData = liveData

        if (liveData == null) {
            return false
        } else {
            val value = liveData.value as Int?
            val what = if (value == null) false else value == index
            return what
        }
    }

    override fun submitSelection(index: Int, view: View?) {
        var comment: Int? = null
        var reuse: Int? = null
        var action = ""

        when (this.key.id) {
            "account_remove_off_comment_options" -> {
                comment = index
                action = "click_comment"
            }

            "account_remove_off_content_reuse_options" -> {
                reuse = index
                action = "click_reuse"
            }

            else -> {}
        }

        // enter_from is the source that RemoveOffPopup put into the extras; missing extras or a
        // missing key give an empty string.
        val enterFrom = this.buildContext.extras?.getString("enter_from") ?: ""
        PrivacyPopupTracker.trackAction(
            enterFrom,
            action,
            comment,
            reuse,
            true,
            this.hasCommentOption,
            this.hasReuseOption,
        )

        // postValue delivers on the main thread later, and the observer registered in onStart then
        // refreshes the group.
        liveData?.postValue(index)
    }
}
