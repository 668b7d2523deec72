/*
 * Mutable state of one tab in a LiveTabLayout. Setters store values and then refresh the attached
 * tab view through updateView, which does nothing while no view is attached. select hands the tab
 * to its parent layout and fails if the tab is detached.
 */
package app.ui;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

public final class LiveTab2 {
    public Drawable icon;
    public CharSequence text;
    public CharSequence contentDescription;
    public View customView;
    public int textAppearanceRes;
    public LiveTabLayout parentLayout;
    public boolean enabled = true;
    public TabViewUpdater tabView;
    public int position = -1;
    public int maxWidth = -1;
    public int minWidth = -1;
    public Typeface typeface;

    public int iconGravity = -1;
    public int iconTintRes;
    public Object tag;

    public final void select() {
        LiveTabLayout layout = this.parentLayout;
        if (layout == null) {
            throw new IllegalArgumentException("Tab not attached to a TabLayout");
        } else {
            layout.selectTab(this, true);
        }
    }

    public final void setIcon(int layoutRes) {
        // Despite its name, this inflates a layout into customView; tabView must be non-null,
        // since both the inflater's context and the parent come from it.
        this.customView = ViewUtils2.inflate(ViewUtils2.getLayoutInflater(this.tabView.getContext()), layoutRes, this.tabView, false);
        this.updateView();
    }

    public final void setCustomView(View view) {
        this.customView = view;
        this.updateView();
    }

    public final void setText(CharSequence charSequence) {
        int originalMinWidth = this.minWidth;
        int originalMaxWidth = this.maxWidth;
        // The text becomes the accessibility description only when no explicit description is set
        // and the new text is non-empty.
        if (this.tabView != null && TextUtils.isEmpty(this.contentDescription) && !TextUtils.isEmpty(charSequence)) {
            this.tabView.setContentDescription(charSequence);
        }

        this.text = charSequence;

        this.minWidth = originalMinWidth;
        this.maxWidth = originalMaxWidth;
        this.updateView();
    }

    public final void updateView() {
        TabViewUpdater view = this.tabView;
        if (view != null) {
            view.update();
        }
    }
}
