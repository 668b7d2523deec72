/*
 * Holds two image views and exposes the first one as the root view, so callers of getRoot never
 * get the second.
 */
package app.ui;

import android.view.View;

import com.bytedance.lighten.loader.SmartImageView;

public final class DualImageHolder implements RootViewProvider {
    public final SmartImageView firstImage;
    public final SmartImageView secondImage;

    public DualImageHolder(SmartImageView first, SmartImageView second) {
        firstImage = first;
        secondImage = second;
    }

    @Override
    public View getRoot() {
        return firstImage;
    }
}
