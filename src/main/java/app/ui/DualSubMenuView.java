/*
 * Custom LinearLayout that inflates a two-part submenu and fills it from lists of ActionConfig5.
 * One part is a horizontal row of HorizontalSubMenuItemView items, the other a vertical stack of
 * VerticalSubMenuItemView items, with a separator view between them. Each public list setter
 * builds the item views first and stores the list afterwards. The vertical builder reads the
 * stored horizontal list to decide on the separator, so the separator only appears if the
 * horizontal list was set first. Each item's click listener is built from its config, its view and
 * this menu.
 */
package app.ui;

import Y.ACListenerS93S0300000_19;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DualSubMenuView
extends LinearLayout {
    /**
     * Result of inflating R.layout.fq0 into this view; it may be null, and every container lookup
     * depends on it.
     */
    public final View rootView;
    public final LinearLayout verticalContainer;
    public final LinearLayout horizontalContainer;
    public final View emptyView;
    /**
     * Click callback exposed through the accessors; the item listeners are handed this menu
     * instance.
     */
    public Function1<? super View, Unit> itemClick;
    public List<ActionConfig5> horizontalSubMenuActionConfigList;
    public List<ActionConfig5> verticalSubMenuActionConfigList;

    public final List<ActionConfig5> getHorizontalSubMenuActionConfigList() {
        return this.horizontalSubMenuActionConfigList;
    }

    public final Function1<View, Unit> getItemClick() {
        return (Function1<View, Unit>) this.itemClick;
    }

    public final List<ActionConfig5> getVerticalSubMenuActionConfigList() {
        return this.verticalSubMenuActionConfigList;
    }

    /**
     * For a non-empty list, the horizontal container is shown with 0 (View.VISIBLE) and one item
     * is appended per config. Nothing is removed first, so each call adds to the items already
     * there. For null or empty, the container and separator are hidden with 8 (View.GONE).
     */
    private final void setHorizontalSubMenuActionConfig(List<ActionConfig5> list) {
        if (list != null && !list.isEmpty()) {
            LinearLayout layout = this.horizontalContainer;
            if (layout != null) {
                ViewUtils5.setLayoutVisibility(0, layout);
            }
            for (ActionConfig5 config : list) {
                HorizontalSubMenuItemView horizontalSubMenuItemView = new HorizontalSubMenuItemView(this.getContext());
                horizontalSubMenuItemView.setTextRes(config.textRes);
                horizontalSubMenuItemView.setTextColorRes(config.textColorRes);
                horizontalSubMenuItemView.setIcon(config.icon);
                // The shared listener class gets tag 2 here and tag 3 for vertical items, while
                // SubMenuWithShadowView uses 0 and 1. The click is bound before the item is added
                // to the container.
                ViewUtils5.bindItemClick(horizontalSubMenuItemView, new ACListenerS93S0300000_19(config, horizontalSubMenuItemView, this, 2));
                ViewGroup group = this.horizontalContainer;
                if (group != null) {
                    group.addView(horizontalSubMenuItemView);
                }
            }
        } else {
            LinearLayout layout = this.horizontalContainer;
            if (layout != null) {
                ViewUtils5.setLayoutVisibility(8, layout);
            }
            View view = this.emptyView;
            if (view != null) {
                ViewUtils5.setVisibility(8, view);
            }
        }
    }

    /**
     * A null or empty vertical list hides only the separator; the vertical container keeps its
     * current visibility and children. A non-empty list appends items, and earlier children stay
     * in place.
     */
    private final void setVerticalSubMenuActionConfig(List<ActionConfig5> list) {
        if (list == null || list.isEmpty()) {
            View view = this.emptyView;
            if (view != null) {
                ViewUtils5.setVisibility(8, view);
            }
        } else {
            // The separator is only shown when both menus have items
            List<ActionConfig5> horizontalList = this.horizontalSubMenuActionConfigList;
            if (horizontalList != null && !horizontalList.isEmpty()) {
                View view = this.emptyView;
                if (view != null) {
                    ViewUtils5.setVisibility(0, view);
                }
            } else {
                View view = this.emptyView;
                if (view != null) {
                    ViewUtils5.setVisibility(8, view);
                }
            }
            for (ActionConfig5 config : list) {
                VerticalSubMenuItemView verticalSubMenuItemView = new VerticalSubMenuItemView(this.getContext());
                verticalSubMenuItemView.setTextRes(config.textRes);
                verticalSubMenuItemView.setTextColorRes(config.textColorRes);
                verticalSubMenuItemView.setIcon(config.icon);
                ViewGroup group = this.verticalContainer;
                if (group != null) {
                    group.addView(verticalSubMenuItemView);
                }
                // The size is overridden only when both width and height are non-null; a config
                // with just one of them keeps the inflated layout size.
                Integer width = config.width;
                if (width != null) {
                    Integer height = config.height;
                    if (height != null) {
                        ViewHelper3.setViewSize(width, height, verticalSubMenuItemView);
                    }
                }
                // Here the click is bound after the view is added to the container, the reverse of
                // the horizontal order.
                ViewUtils5.bindClick(verticalSubMenuItemView, new ACListenerS93S0300000_19(this, config, verticalSubMenuItemView, 3));
            }
        }
    }

    /**
     * The field is assigned only after building, so while the build runs the field still holds the
     * previous list.
     */
    public final void setHorizontalSubMenuActionConfigList(List<ActionConfig5> list) {
        this.setHorizontalSubMenuActionConfig(list);
        this.horizontalSubMenuActionConfigList = list;
    }

    public final void setItemClick(Function1<? super View, Unit> function1) {
        this.itemClick = function1;
    }

    /**
     * The field is stored after building, so the separator decision reads whatever horizontal list
     * was stored before this call.
     */
    public final void setVerticalSubMenuActionConfigList(List<ActionConfig5> list) {
        this.setVerticalSubMenuActionConfig(list);
        this.verticalSubMenuActionConfigList = list;
    }

    /**
     * If inflation yields null, all three child references stay null, and every builder
     * null-checks them before use.
     */
    public DualSubMenuView(Context context) {
        super(context, null, 0);
        this.rootView = ViewUtils5.inflate(R.layout.fq0, ViewUtils5.layoutInflater(context), this);
        LinearLayout linearLayout;
        if (this.rootView != null) {
            // Adds 6 dp start and end padding to the inflated root and keeps its current top and
            // bottom padding. The 16 is passed through to RtlUtils4 unchanged.
            int start = DimensionUtils2.pxToInt(DpConverter2.dpToPx(6));
            int end = DimensionUtils2.pxToInt(DpConverter2.dpToPx(6));
            int paddingTop = this.getPaddingTop();
            int paddingBottom = this.getPaddingBottom();
            RtlUtils4.setPadding(this.rootView, start, paddingTop, end, paddingBottom, 16);
            linearLayout = (LinearLayout) this.rootView.findViewById(R.id.wna);
        } else {
            linearLayout = null;
        }
        this.verticalContainer = linearLayout;
        this.horizontalContainer = this.rootView != null ? (LinearLayout) this.rootView.findViewById(R.id.wnc) : null;
        this.emptyView = this.rootView != null ? this.rootView.findViewById(R.id.wnb) : null;
    }
}
