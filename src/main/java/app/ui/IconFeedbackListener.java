/*
 * Press feedback for an action panel: while pressed, the panel's label and an icon found under
 * rootView drop to 20% alpha, and on release both return to full opacity.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class IconFeedbackListener extends PressFeedbackListener {
    public final ActionPanel2 actionPanel;
    public final View rootView;

    public IconFeedbackListener(ActionPanel2 actionPanel, View rootView, Context context) {
        super(context);
        this.actionPanel = actionPanel;
        this.rootView = rootView;
    }

    @Override
    public void onPressedChanged(boolean pressed) {
        // labelView is read on every change, so a label set after construction is still dimmed; a
        // null label is skipped, but the icon is updated either way.
        TuxTextView label = actionPanel.labelView;
        if (pressed) {
            if (label != null) {
                ViewUtils5.setViewAlpha((TuxTextView) label, 0.2f);
            }
            ViewUtils5.setIconAlpha((TuxIconView) rootView.findViewById(R.id.jpm), 0.2f);
            return;
        }
        if (label != null) {
            ViewUtils5.setViewAlpha((TuxTextView) label, 1.0f);
        }
        ViewUtils5.setIconAlpha((TuxIconView) rootView.findViewById(R.id.jpm), 1.0f);
    }
}
