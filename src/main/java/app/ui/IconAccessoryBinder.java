/*
 * Adds a 20dp clickable icon at the end of a tab row inside rootView and makes the tab row stop
 * before it. bind needs rootView, model and context set. If the container or tab row is missing,
 * nothing changes. If the model, the context or RelativeLayout params are missing, at most the
 * container is made visible. The icon's resource and tint come from the model.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.ui.click.ViewClickHandler;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class IconAccessoryBinder extends BaseBinder2 {

    @Override
    public final void bind() {
        View view;
        ViewGroup findViewById;
        View view2 = this.rootView;
        if (view2 != null && (findViewById = (ViewGroup) view2.findViewById(R.id.w_n)) != null && (view = this.rootView) != null) {
            TabLayout3 tabLayout3 = (TabLayout3) view.findViewById(R.id.wbh);
            if (tabLayout3 != null) {
                // 0 is View.VISIBLE; the container is shown only if it is hidden or gone.
                if (findViewById.getVisibility() != 0) {
                    ViewUtils5.setVisibility(0, findViewById);
                }
                SearchFilterState searchFilterState = this.model;
                if (searchFilterState != null) {
                    ThemedContext themedContext = this.context;
                    if (themedContext != null) {
                        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
                        iconDrawableBuilder.iconRes = searchFilterState.iconRes;
                        iconDrawableBuilder.tint = searchFilterState.tint;
                        // Both sides are 20dp converted to pixels, matching the layout size used
                        // below.
                        iconDrawableBuilder.width = DimensionUtils2.toPixels(DpConverter2.toDp(20));
                        iconDrawableBuilder.height = DimensionUtils2.toPixels(DpConverter2.toDp(20));
                        // A new unique id on every bind, so the tab row can be placed relative to
                        // the icon.
                        final int generateViewId = View.generateViewId();
                        TuxIconView tuxIconView = new TuxIconView(themedContext, null, R.attr.xb);
                        tuxIconView.setTuxIcon(iconDrawableBuilder);
                        ViewUtils5.applyVisibility(tuxIconView, 0);
                        ViewUtils5.setOnClickListener(new ViewClickHandler(this, 20), tuxIconView);
                        tuxIconView.setId(generateViewId);
                        final int id = tuxIconView.getId();
                        ViewGroup.LayoutParams layoutParams = tabLayout3.getLayoutParams();
                        // Only RelativeLayout params can take the rules below; otherwise no icon
                        // is added.
                        if (!(layoutParams instanceof RelativeLayout.LayoutParams)) {
                            layoutParams = null;
                        }
                        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) layoutParams;
                        if (layoutParams2 != null) {
                            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(DimensionUtils2.toPixels(DpConverter2.toDp((Integer) 20)), DimensionUtils2.toPixels(DpConverter2.toDp((Integer) 20)));
                            // 21 is ALIGN_PARENT_END and 15 is CENTER_VERTICAL, so the icon sits
                            // at the end edge, centred vertically.
                            layoutParams3.addRule(21);
                            layoutParams3.addRule(15);
                            layoutParams3.rightMargin = DimensionUtils2.toPixels(DpConverter2.toDp(16));
                            // 6 and 8 are ALIGN_TOP and ALIGN_BOTTOM, so the icon lines up with
                            // the tab row's top and bottom.
                            layoutParams3.addRule(6, tabLayout3.getId());
                            layoutParams3.addRule(8, tabLayout3.getId());
                            // drop an icon added by an earlier bind before adding the new one
                            View findViewById2 = findViewById.findViewById(id);
                            if (findViewById2 != null) {
                                ViewUtils5.removeFromParent(findViewById2, findViewById);
                            }
                            findViewById.addView(tuxIconView, layoutParams3);
                            // 16 is START_OF, so the tab row now ends where the icon begins; the
                            // params are then reapplied.
                            layoutParams2.addRule(16, generateViewId);
                            ViewUtils5.updateLayoutParams(tabLayout3, layoutParams2);
                        }
                    }
                }
            }
        }
    }
}
