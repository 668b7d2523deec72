/*
 * Watches a poll option's edit field. It keeps the text at or under 50 characters and keeps the
 * holder's counter at "n/50". After each change it copies the text into the poll item's source and
 * pushes SetLoadingAction to the holder's view model. ContentViewHolder3 creates one watcher for
 * each bind, and this watcher reads the edit field, counter and view model back through that
 * holder.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class ContentTextWatcher implements TextWatcher {
    public final ContentViewHolder3 holder;
    public final PollType poll;

    @Override
    public final void afterTextChanged(Editable s) {
        // String.valueOf(Object) turns a null Editable into the text "null".
        String text = String.valueOf(s);
        this.poll.source.text = text;
        AssemViewModel viewModel = this.holder.viewModel;
        viewModel.setState((new SetLoadingAction()));
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null) {
            // A paste of 53 characters shows the nkw toast and keeps the first 50, with the cursor
            // at the end. That setText runs this watcher again with 50 characters, which skips the
            // branch.
            if (s.length() > 50) {
                ToastUtils.showToast(this.holder.itemView.getContext().getString(
                        R.string.nkw));
                this.holder.editText.setText(s.subSequence(0, 50));
                this.holder.editText.setSelection(50);
            }
        }

        TextView counter = this.holder.counterView;
        StringBuilder sb = new StringBuilder();
        Editable text = ApiCallHooks.hookLiveEditTextText(this.holder.editText,
                new EncodedText(
                        "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGhmvW7hEalGQG/8idGyBgzwf0iqbha6GwAgZTWkehRdBNRKoTaUD6d7rL7MZ+jz+Rcd/MNMWgyRg3G+rjPCsjO+gbXbBQsSN3A6O8E=",
                        null));


        // A null Editable counts as 0, so the counter shows "0/50".
        counter.setText(sb.append(text != null ? text.length() : 0).append("/50").toString());
    }

    public ContentTextWatcher(ContentViewHolder3 vh, PollType pollType) {
        this.holder = vh;
        this.poll = pollType;
    }

}
