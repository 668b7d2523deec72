/*
 * Builds one label view on first request and caches it, choosing a text view or an icon view by an
 * experiment group check, then binds content to whichever kind was built. getOrCreateView must run
 * before bindContent: until then the cached view is null, and binding does nothing.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ContentLabelView {
    public View view;

    /**
     * Later calls return the cached view, so the group check runs only once per instance and a
     * later change of group never swaps the view type.
     */
    public final View getOrCreateView(Context context) {
        View existing = this.view;
        if (existing != null) {
            return existing;
        }
        View created;
        FrameLayout.LayoutParams layoutParams;
        if (EmojiReactionConfig.isInGroup()) {
            TuxTextView textView = new TuxTextView(context, null, 6, 0);
            created = textView;
            // -2 is WRAP_CONTENT and gravity 17 is CENTER, so the text sizes to its content and is
            // centred in its frame.
            layoutParams = new FrameLayout.LayoutParams(-2, -2);
            layoutParams.gravity = 17;
            ViewUtils5.setTextLayoutParams(textView, layoutParams);
            // Applies a float of 19 to the text view through the library method; this happens only
            // on the text path.
            textView.LJJJJ(19.0f);
        } else {
            TuxIconView iconView = new TuxIconView(context, null, R.attr.xb);
            created = iconView;
            // The icon is a fixed square of RepostShareView.iconSize on each side, centred like
            // the text.
            layoutParams = new FrameLayout.LayoutParams(RepostShareView.iconSize, RepostShareView.iconSize);
            layoutParams.gravity = 17;
            ViewUtils5.setIconLayoutParams(iconView, layoutParams);
        }
        this.view = created;
        return created;
    }

    public final void bindContent(Integer num, String str) {
        View view2 = this.view;
        if (view2 instanceof TuxIconView) {
            TuxIconView iconView = (TuxIconView) view2;
            // A null resource id leaves the icon unchanged, while text is always set, so null text
            // clears the label.
            if (!(iconView == null || num == null)) {
                iconView.setIconRes(num.intValue());
            }
        }
        View textView = this.view;
        if (textView instanceof TuxTextView) {
            TextView textView2 = (TextView) textView;
            if (textView2 != null) {
                textView2.setText(str);
            }
        }
    }
}
