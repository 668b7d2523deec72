/*
 * Watches a poll option's edit text: each change is copied into the holder's PollOptionItem2
 * content and the view model gets ShowCustomEditReducer, while input over 26 characters is cut
 * back.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class PostTextWatcher implements TextWatcher {
    public final TopicEditViewHolder owner;

    public PostTextWatcher(TopicEditViewHolder topicEditViewHolder) {
        this.owner = topicEditViewHolder;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        String valueOf = String.valueOf(editable);
        TopicEditViewHolder topicEditViewHolder = this.owner;
        // A holder without an option, or an option without content, still gets the state update
        // below.
        PollOptionItem2 pollOptionItem = topicEditViewHolder.option;
        if (pollOptionItem != null) {
            PollItemContent2 optionContent = pollOptionItem.option;
            if (optionContent != null) {
                optionContent.text = valueOf;
            }
        }
        AssemViewModel assemViewModel = topicEditViewHolder.viewModel;
        assemViewModel.setState(new ShowCustomEditReducer());
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Cut the text back to 26 characters and tell the user.
        if (charSequence != null && charSequence.length() > 26) {
            ToastUtils.show(this.owner.itemView.getContext().getString(R.string.nkw));
            TopicEditViewHolder topicEditViewHolder = this.owner;
            // setText calls this watcher again with 26 characters, which is not over the limit, so
            // it goes no deeper. For example, pasting 30 characters shows the toast, keeps the
            // first 26 and puts the cursor at 26.
            topicEditViewHolder.editText.setText(charSequence.subSequence(0, 26));
            this.owner.editText.setSelection(26);
        }
    }
}
