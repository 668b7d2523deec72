/*
 * Toggles a comment debug panel on long press. When the panel is off and a context exists, it
 * builds a CommentWrapper for the aweme and enterFrom and gives it a themed drawable background.
 * It then inserts the wrapper into the oj5 container, shows a toast and records it in the shared
 * DebugToolState2. When the panel is on, it removes the stored wrapper from that container and
 * clears the flag.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

public final class DebugToolLongClickListener implements View.OnLongClickListener {
    public final DebugToolState2 debugState;
    public final Context context;
    public final View view;
    public final Aweme aweme;
    public final String enterFrom;

    public DebugToolLongClickListener(DebugToolState2 state, Context context, View view, Aweme aweme, String enterFrom) {
        this.debugState = state;
        this.context = context;
        this.view = view;
        this.aweme = aweme;
        this.enterFrom = enterFrom;
    }

    @Override
    public final boolean onLongClick(View v) {
        DebugToolState2 state = this.debugState;
        Context ctx = this.context;

        // If the state is enabled but has no wrapper, nothing changes, though the press is still
        // consumed.
        if (state.enabled) {
            CommentWrapper wrapper = state.wrapper;
            if (wrapper != null) {
                UiHelpers.removeFromLayout(wrapper, (LinearLayout) this.view.findViewById(R.id.oj5));
                UiHelpers.showToast(Toast.makeText(ctx, "hide comment debug tool", 0));
                state.enabled = false;
            }
        } else if (ctx != null) {
            Aweme a = this.aweme;
            String ef = this.enterFrom;
            View root = this.view;

            CommentWrapper newWrapper = new CommentWrapper(ctx, a, ef);
            state.wrapper = newWrapper;

            GradientDrawableBuilder builder = new GradientDrawableBuilder();
            Integer bgColor = ThemeAttrResolver2.resolveColor(R.attr.bs, root.getContext());
            // Uses opaque black when the theme attribute gives no color.
            builder.defaultColor = (bgColor != null) ? bgColor : 0xFF000000;
            newWrapper.setBackground(builder.build(root.getContext()));

            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Index 1 places the panel
            // second among the container's children.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -2);
            ((ViewGroup) root.findViewById(R.id.oj5)).addView(state.wrapper, 1, params);

            UiHelpers.showToast(Toast.makeText(ctx, "show comment debug tool", 0));
            state.enabled = true;
        } else {
            return true; // ctx is null
        }

        // Every branch returns true, which consumes the long click, so no ordinary click follows
        // it.
        return true;
    }
}
