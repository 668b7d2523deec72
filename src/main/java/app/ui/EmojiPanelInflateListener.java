/*
 * Fills an EmojiPanelViewHolder from the view a ViewStub inflates and wires its buttons to click
 * handlers that receive the holder. The emote, emoji, at and close buttons are bound only when
 * found, so a layout without one leaves that holder field null and unbound.
 */
package app.ui;

import lambdas.ClickListenerAdapter;

import android.text.InputFilter;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

/** ViewStub 展开后填充 EmojiPanelViewHolder 并绑定各按钮点击 */
public final class EmojiPanelInflateListener implements ViewStub.OnInflateListener {
    public final EmojiPanelViewHolder holder;

    public EmojiPanelInflateListener(EmojiPanelViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onInflate(ViewStub stub, View view) {
        // A null inflated view leaves every holder field untouched.
        if (view == null) return;
        EmojiPanelViewHolder holder = this.holder;
        holder.header = view.findViewById(R.id.t2f);
        // Unlike the buttons below, this view is cast and used with no null check, so the layout
        // must contain it as a TextView.
        TextView disableView = (TextView) view.findViewById(R.id.ylg);
        disableView.setBackgroundColor(-16776961);
        ViewUtils5.bindClickListener(disableView, new ClickListenerAdapter(holder, 122));
        holder.bodyView = view.findViewById(R.id.per);
        holder.searchEdit = (SearchEditText) view.findViewById(R.id.liu);
        holder.emoteButton = view.findViewById(R.id.c_c);
        holder.emojiButton = view.findViewById(R.id.c_8);
        holder.atButton = view.findViewById(R.id.c_b);
        holder.closeButton = view.findViewById(R.id.c_e);
        SearchEditText editText = holder.searchEdit;
        if (editText != null) {
            // An empty array replaces every filter on the field, including any length limit from
            // the layout, so input length is not capped here.
            editText.setFilters(new InputFilter[0]);
        }

        View emoteButton = holder.emoteButton;
        if (emoteButton != null) {
            ViewUtils5.bindViewClick(new ClickListenerAdapter(holder, 123), emoteButton);
        }
        View emojiButton = holder.emojiButton;
        if (emojiButton != null) {
            ViewUtils5.bindViewClick(new ClickListenerAdapter(holder, 124), emojiButton);
        }
        View atButton = holder.atButton;
        if (atButton != null) {
            ViewUtils5.bindViewClick(new ClickListenerAdapter(holder, 125), atButton);
        }
        View closeBtn = holder.closeButton;
        if (closeBtn != null) {
            // The close button gets the shared listener whose onClick does nothing, so tapping it
            // runs no action from this class.
            ViewUtils5.bindViewClick(NoOpClickListener76.INSTANCE, closeBtn);
        }
    }
}
