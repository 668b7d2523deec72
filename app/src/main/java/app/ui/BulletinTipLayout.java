/*
 * RelativeLayout that inflates its fixed layout resource during construction, attaching the
 * inflated children directly to this view.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class BulletinTipLayout extends RelativeLayout {
    public BulletinTipLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        RelativeLayout.inflate(context, R.layout.gxi, this);
    }
}
