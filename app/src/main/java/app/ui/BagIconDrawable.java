/*
 * An icon drawable for the bag icon that can only be made fully transparent through setAlpha.
 */
package app.ui;

import android.content.Context;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.tiktok.lite.R;

public final class BagIconDrawable extends TuxIconDrawable {
    
    public BagIconDrawable(Context context) {
        super(context, R.raw.icon_3pt_bag);
    }

    @Override
    public final void setAlpha(int alpha) {
        // Only an alpha of 0 reaches the superclass, and every other value is dropped, so callers
        // can hide the icon but cannot partly fade it.
        if (alpha == 0) {
            super.setAlpha(alpha);
        }
    }
}
