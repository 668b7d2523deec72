/*
 * Theme callback for an intro fragment: when the theme changes, it resolves the theme for the
 * fragment's context, reads the intro message text colour from the TuxIntro styled attributes and
 * applies that colour to the fragment's close icon.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.bytedance.tux.sheet.intro.TuxIntroFragment;
import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class IntroThemeCallback implements ThemeCallback {
    public final TuxIntroFragment fragment;

    public IntroThemeCallback(TuxIntroFragment tuxIntroFragment) {
        this.fragment = tuxIntroFragment;
    }

    @Override // X.ThemeCallback
    public final void onReady() {
    }

    @Override // X.ThemeCallback
    public final void onThemeChanged(boolean z) {
        Context context = this.fragment.getContext();
        // If the fragment has no context, nothing happens; the context is fetched and checked
        // again before the themed context is built.
        if (context != null) {
            int resolveThemeResId = ActivityResolver2.resolveThemeResId(context, z);
            Context context2 = this.fragment.getContext();
            if (context2 != null) {
                TypedArray obtainStyledAttributes = ActivityResolver2.createDialog(resolveThemeResId, context2).obtainStyledAttributes(null, R$styleable.TuxIntro, R.attr.xf, 0);
                int color = obtainStyledAttributes.getColor(R$styleable.TuxIntro__tux_introMessageTextColor, 0);
                // The TypedArray is released as soon as the colour is read; 0 is used when the
                // attribute is unset.
                obtainStyledAttributes.recycle();
                TuxIconDrawable tuxIconDrawable = this.fragment.closeIconDrawable;
                // The icon may not exist yet, in which case the colour is read but not applied.
                if (tuxIconDrawable != null) {
                    tuxIconDrawable.setIconColor(color);
                }
            }
        }
    }
}
