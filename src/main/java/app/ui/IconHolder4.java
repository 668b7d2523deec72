/*
 * View holder for a service-info header that adds two icons and a divider to the base binding. On
 * each bind with a non-null item it shows or hides each icon by whether the item's detail or
 * subtitle is empty, attaches debounced click handlers only when not collapsed, shows the divider
 * only between two visible icons, tints both icons from a theme attribute unless the venue is
 * hidden, and then applies the top margin.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class IconHolder4 extends SmbInfoViewHolder {
  
    public final LiveIconView detailIconView;
    public final LiveIconView subtitleIconView;
    public final View dividerView;


    public IconHolder4(View contentView, boolean collapsed, String locked, String showName, ThirdPartyLinkListener linkListener, boolean isHiddenVenue, int skuItemIndex, PcsServiceBioSource source) {
        super(contentView, collapsed, locked, showName, linkListener, isHiddenVenue, skuItemIndex, source);
        detailIconView = (LiveIconView) contentView.findViewById(R.id.pqq);
        subtitleIconView = (LiveIconView) contentView.findViewById(R.id.gkf);
        contentView.findViewById(R.id.efk);
        dividerView = contentView.findViewById(R.id.efr);
        contentView.findViewById(R.id.xaq);
    }

    /**
     * A null item gets only the base binding; icons, divider and tint keep whatever state they
     * had.
     */
    @Override
    public final void bind(HeaderItem4 item) {
        super.bind(item);
        if (item == null) {
            return;
        }
        // Visibility is set on both branches, so a recycled holder never keeps an icon from an
        // earlier item.
        if (item.detail.length() == 0) {
            if (detailIconView != null) {
                ViewUtils.setGone(detailIconView);
            }
        } else {
            if (detailIconView != null) {
                ViewUtils.setVisible(detailIconView);
            }
            // When collapsed the icon is shown but no click handler is attached here; expanded, a
            // PhoneClickListener gets this holder and the item.
            if (!this.collapsed && detailIconView != null) {
                ClickUtils.bindClick(new PhoneClickListener(this, item), detailIconView);
            }
        }
        if (item.subtitle.length() == 0) {
            if (subtitleIconView != null) {
                ViewUtils.setGone(subtitleIconView);
            }
        } else {
            if (subtitleIconView != null) {
                ViewUtils.setVisible(subtitleIconView);
            }
            // Same rule for the subtitle icon, whose click passes the subtitle to onContactClick.
            if (!this.collapsed && subtitleIconView != null) {
               
                ClickUtils.bindClick(new IconClickListener3(this, item), subtitleIconView);
            }
        }
        // The divider only shows when both icons are visible.
        if (detailIconView == null || detailIconView.getVisibility() != 0 || subtitleIconView == null || subtitleIconView.getVisibility() != 0) {
            // The check uses getVisibility() != 0, and View.VISIBLE is 0, so an INVISIBLE or GONE
            // icon also hides the divider.
            View divider = dividerView;
            if (divider != null) {
                ViewUtils.setGone(divider);
            }
        } else {
            View divider2 = dividerView;
            if (divider2 != null) {
                ViewUtils.setVisible(divider2);
            }
        }
        // For hidden venues the icons' background tint is left as it was.
        if (!this.isHiddenVenue) {
            Integer tint = ThemeAttrResolver2.resolveAttr(R.attr.ers, this.itemView.getContext());
            // If the attribute doesn't resolve, the tint falls back to color 0, which is fully
            // transparent.
            int colorState = tint != null ? tint.intValue() : 0;
            if (detailIconView != null) {
                detailIconView.setBackgroundTintList(ColorStateList.valueOf(colorState));
            }
            if (subtitleIconView != null) {
                subtitleIconView.setBackgroundTintList(ColorStateList.valueOf(colorState));
            }
        }
        // Runs after every visibility change, on each non-null bind.
        applyTopMargin();
    }
}
