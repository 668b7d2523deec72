/*
 * Holder for the poll input row: the constructor finds the edit text and counter by id, and bind
 * wires them up only for a PollItem3 paired with a PostTopicViewState marker. Any other item or
 * marker leaves the views as they were. Each such bind resets the counter, swaps in a fresh
 * TopicEditTextWatcher tied to this holder and poll, and installs a focus logger for the state.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.design.widget.LiveEditText;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.newpost.vm.SubSpaceNewPostVM;
import com.ss.android.ugc.tiktok.lite.R;

public final class PollInputViewHolder extends SpaceCommentLegacyHolder {
    public final LiveEditText editText;
    public final ScalableTextView2 counterText;
    public final View itemView;
    public final SubSpaceNewPostVM vm;
    /**
     * Watcher added by the latest bind, kept so the next bind can detach it.
     */
    private TopicEditTextWatcher textWatcher;

    public PollInputViewHolder(View view, SubSpaceNewPostVM subSpaceNewPostVM) {
        super(view);
        this.itemView = view;
        this.vm = subSpaceNewPostVM;
        this.editText = (LiveEditText) view.findViewById(R.id.qrz);
        this.counterText = (ScalableTextView2) view.findViewById(R.id.wwu);
    }

    @Override
    public final void bind(SpaceFeedItem item, ExtraParamMarker extraParamMarker) {
        if (item instanceof PollItem3) {
            PollItem3 pollItem = (PollItem3) item;
            if (pollItem != null) {
                if (extraParamMarker instanceof PostTopicViewState) {
                    PostTopicViewState state = (PostTopicViewState) extraParamMarker;
                    if (state != null) {
                        // The counter is set to the fixed "0/50" on each bind, without reading the
                        // current text.
                        this.counterText.setText("0/50");
                        // addTextChangedListener appends a watcher, so the watcher added by the
                        // previous bind of this view is removed first.
                        if (this.textWatcher != null) {
                            this.editText.removeTextChangedListener(this.textWatcher);
                        }
                        this.textWatcher = new TopicEditTextWatcher(this, pollItem);
                        this.editText.addTextChangedListener(this.textWatcher);
                        // A view holds a single focus listener, so setting a new one replaces the
                        // old without removal.
                        this.editText.setOnFocusChangeListener(new PollFocusLoggerAlt(state));
                    }
                }
            }
        }
    }
}
