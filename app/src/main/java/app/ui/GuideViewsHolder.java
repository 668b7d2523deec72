/*
 * Looks up an avatar ImageView and a ScalableTextView2 title inside the given view by resource id,
 * once at construction.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.ss.android.ugc.tiktok.lite.R;

public final class GuideViewsHolder {
    public final ImageView avatar;
    public final ScalableTextView2 title;

    public GuideViewsHolder(View view) {
        this.avatar = (ImageView) view.findViewById(R.id.ee6);
        this.title = (ScalableTextView2) view.findViewById(R.id.ix2);
    }
}
