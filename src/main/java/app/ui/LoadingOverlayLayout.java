/*
 * Inflates its loading layout into itself, dims what lies behind with a translucent black
 * background (alpha 0x4D of 0xFF, about 30%), and keeps the LoadingAnimationView found in it.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public
final class LoadingOverlayLayout extends FrameLayout {
    public final LoadingAnimationView contentView;

    public LoadingOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        FrameLayout.inflate(context, R.layout.i5g, this);
        this.setBackgroundColor(0x4D000000);
        this.contentView = (LoadingAnimationView)this.findViewById(R.id.n7_);
    }
}
