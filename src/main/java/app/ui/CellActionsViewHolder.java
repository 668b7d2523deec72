/*
 * Wraps a privacy entrance view, tints its icon with a theme color when one resolves, and keeps
 * the view as its CellActions.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CellActionsViewHolder extends DelegateViewHolder2 {
    public final CellActions iconHost;

    public CellActionsViewHolder(PublishPrivacyEntranceView view) {
        super(view);

        final Integer integerOfColorAttr = ThemeAttrResolver2.resolveColor(R.attr.a0r, view.getContext());
        // When the attribute does not resolve the setter is skipped, leaving the icon color
        // unchanged.
        if (integerOfColorAttr != null) {
            view.setIconEnableColor(integerOfColorAttr);
        }
        this.iconHost = view;
    }
}
