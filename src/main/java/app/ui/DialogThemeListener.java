/*
 * Theme callback that recolours a dialog's close icon: on each theme change it resolves the
 * matching theme for the host's context, reads the close-button colour from the TuxDialog styled
 * attributes and applies it to the icon.
 */
package app.ui;

import android.content.res.TypedArray;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class DialogThemeListener implements ThemeCallback {
    public final DialogShower3 host;
    public final TuxIconDrawable closeIcon;

    public DialogThemeListener(DialogShower3 dialogShower, TuxIconDrawable tuxIconDrawable) {
        this.host = dialogShower;
        this.closeIcon = tuxIconDrawable;
    }

    @Override // X.ThemeCallback
    public final void onReady() {
    }

    @Override // X.ThemeCallback
    public final void onThemeChanged(boolean z) {
        TypedArray obtainStyledAttributes = ActivityResolver2.createDialog(ActivityResolver2.resolveThemeResId(this.host.context, z), this.host.context).obtainStyledAttributes(null, R$styleable.TuxDialog, R.attr.x3, 0);
        int color = obtainStyledAttributes.getColor(R$styleable.TuxDialog__tux_dialog_colorCloseButtonNormal, 0);
        // The TypedArray is recycled once the colour is read; 0 is used when the attribute is
        // unset.
        obtainStyledAttributes.recycle();
        this.closeIcon.setIconColor(color);
    }
}
