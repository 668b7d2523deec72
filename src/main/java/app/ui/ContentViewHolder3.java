/*
 * Binds a poll option row. It acts only for a PollType item with a TopicSelectionState extra. It
 * resets the counter to "0/50", swaps in a new ContentTextWatcher tied to that item, and sets a
 * focus listener that reports through the selection state. Other item or extra types leave the row
 * untouched. The views and view model are fixed at construction and are shared with the watcher,
 * which reads them through this holder.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.design.widget.LiveEditText;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.newpost.vm.SubSpaceNewPostVM;
import com.bytedance.android.livesdk.livesetting.other.subscribe.LiveSubscribePollViewActionNextSettings;
import com.ss.android.ugc.tiktok.lite.R;

public final class ContentViewHolder3 extends SpaceCommentBaseHolder {
    public final LiveEditText editText;
    public final ScalableTextView2 counterView;
    public final View itemView;
    public final SubSpaceNewPostVM viewModel;
    /**
     * The last watcher added to editText, kept only so that the next bind can remove it.
     */
    private ContentTextWatcher textWatcher;

    @Override
    public final void bind(PollListItem item, ExtraParamMarker extraParam) {

        PollType type;
        if (item instanceof PollType) {
            type = (PollType) item;

            if (type != null) {
                if (extraParam instanceof TopicSelectionState) {

                    if (extraParam != null) {
                        TextView textView = this.editText;

                        // The IME options are changed only when the setting is on. When it is off,
                        // the field keeps whatever options it already had.
                        if (LiveSubscribePollViewActionNextSettings.INSTANCE.getValue() && textView != null) {
                            // IME_FLAG_NO_EXTRACT_UI | IME_ACTION_NEXT
                            textView.setImeOptions(268435461);
                        }

                        // Only the counter is reset here. The edit text is not cleared, so
                        // existing text still shows "0/50" until its next change.
                        this.counterView.setText("0/50");
                        // A new watcher bound to this item is registered on every bind; the one
                        // from the previous bind of this view is removed first.
                        if (this.textWatcher != null) {
                            this.editText.removeTextChangedListener(this.textWatcher);
                        }
                        this.textWatcher = new ContentTextWatcher(this, type);
                        this.editText.addTextChangedListener(this.textWatcher);
                        // setOnFocusChangeListener replaces the previous listener, so each bind
                        // leaves exactly one focus listener on the field.
                        this.editText.setOnFocusChangeListener(new PollEditFocusReporter((TopicSelectionState)extraParam));
                    }
                }
            }
        }
    }

    public ContentViewHolder3(View view, SubSpaceNewPostVM vm) {
        super(view);

        this.itemView = view;
        this.viewModel = vm;
        // Both views are looked up once. bind dereferences editText and counterView without null
        // checks.
        editText = view.findViewById(R.id.qrz);
        this.counterView = view.findViewById(R.id.wwu);


    }

}
