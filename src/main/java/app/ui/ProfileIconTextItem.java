/*
 * A profile item that puts an icon and a text into one LinearLayout and returns that layout as
 * both its primary and secondary view. The layout exists only when the config carries a context.
 * layoutChildren builds fresh icon and text items from the same config and keeps each view only if
 * it has the expected Tux type. It then adds the icon and then the text to the layout, and passes
 * both to the caller's callback.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import kotlin.jvm.functions.Function2;

public final class ProfileIconTextItem extends ProfileUIItemBase {
    public final LinearLayout container;
    public final ComponentViewConfig config;
    public TuxIconView iconView;
    public TuxTextView textView;

    public ProfileIconTextItem(ComponentViewConfig componentViewConfig) {
        super(componentViewConfig);
        this.config = componentViewConfig;
        Context context;
        LinearLayout layout;
        // With no config or no context the container stays null, and layoutChildren then adds no
        // children.
        if (componentViewConfig != null && (context = componentViewConfig.context) != null) {
            layout = new LinearLayout(context);
        } else {
            layout = null;
        }
        this.container = layout;
    }

    @Override
    public final View getPrimaryView() {
        return this.container;
    }

    @Override
    public final View getSecondaryView() {
        return this.container;
    }

    /**
     * Each call creates and adds a new icon and text, so calling it twice leaves two pairs in the
     * container.
     */
    public final void layoutChildren(Function2 function2) {
        View iconCandidate = new ProfileIconItem(this.config).getPrimaryView();
        this.iconView = iconCandidate instanceof TuxIconView ? (TuxIconView) iconCandidate : null;
        View textCandidate = new ProfileTextItem(this.config).getPrimaryView();
        this.textView = textCandidate instanceof TuxTextView ? (TuxTextView) textCandidate : null;
        LinearLayout linearLayout = this.container;
        if (linearLayout != null) {
            linearLayout.addView(this.iconView);
        }
        LinearLayout linearLayout2 = this.container;
        if (linearLayout2 != null) {
            linearLayout2.addView(this.textView);
        }
        // The callback receives the text view first, then the icon view; either may be null, and
        // the callback runs even without a container.
        function2.invoke(this.textView, this.iconView);
    }
}
