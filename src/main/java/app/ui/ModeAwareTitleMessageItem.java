/*
 * Sheet item that inflates one of two title-and-message layouts, chosen by
 * CoinTaskDialog.layoutVariant. It fills the layout from the title and message fields, using fonts
 * and colors from the inherited theme. The fields are read only when createView runs, so setTitle
 * and setMessage must come first; an empty text hides its view.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import viewsupport.ViewTouchHelper;

public final class ModeAwareTitleMessageItem extends SheetItem {
    public CharSequence title;
    public CharSequence message;

    public ModeAwareTitleMessageItem(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        View view;
        // Any non-zero layoutVariant selects R.layout.dk and the alternate colors; zero selects
        // R.layout.dl and the default ones.
        if (CoinTaskDialog.layoutVariant != 0) {
            view = ViewUtils5.inflate(R.layout.dk, ViewUtils5.getLayoutInflater(context), null);
        } else {
            view = ViewUtils5.inflate(R.layout.dl, ViewUtils5.getLayoutInflater(context), null);
        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a height fitted to
        // the content.
        ViewUtils5.setLayoutParams(view, new ViewGroup.MarginLayoutParams(-1, -2));
        TuxTextView titleView = view.findViewById(R.id.xdb);
        TuxTextView messageView = view.findViewById(R.id.elu);
        if (CoinTaskDialog.layoutVariant != 0) {
            titleView.setTextColor(theme.altTitleColor);
        } else {
            titleView.setTextColor(theme.titleColor);
        }
        // Marked as an accessibility heading even when it ends up hidden.
        ViewTouchHelper.setAccessibilityHeading(titleView, true);
        // With no title, a message is shown alone in singleMessageFont and altTitleColor, and no
        // message hides both views. With a title, titleFont is used, and any message below it uses
        // messageFont.
        if (TextUtils.isEmpty(title)) {
            // 8 is View.GONE, so the hidden title takes no space.
            ViewUtils5.setVisibility(titleView, 8);
            if (!TextUtils.isEmpty(message)) {
                messageView.setTuxFont(theme.singleMessageFont);
                messageView.setTextColor(theme.altTitleColor);
                messageView.setText(message);
                // Text that is not a plain String, such as a Spanned, gets
                // ClickableSpanMovementMethod for its spans.
                if (!(message instanceof String)) {
                    messageView.setMovementMethod(ClickableSpanMovementMethod.INSTANCE);
                }
                return view;
            } else {
                ViewUtils5.setVisibility(messageView, 8);
                return view;
            }
        } else {
            titleView.setTuxFont(theme.titleFont);
            titleView.setText(title);
            if (!(title instanceof String)) {
                titleView.setMovementMethod(ClickableSpanMovementMethod.INSTANCE);
            }
            if (!TextUtils.isEmpty(message)) {
                messageView.setTuxFont(theme.messageFont);
                if (CoinTaskDialog.layoutVariant != 0) {
                    messageView.setTextColor(theme.altMessageColor);
                } else {
                    messageView.setTextColor(theme.messageColor);
                }
                messageView.setText(message);
                if (!(message instanceof String)) {
                    messageView.setMovementMethod(ClickableSpanMovementMethod.INSTANCE);
                }
                return view;
            } else {
                ViewUtils5.setVisibility(messageView, 8);
                return view;
            }
        }
    }

    @Override
    public void setMessage(CharSequence message) {
        this.message = message;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }
}
