/*
 * Frame layout that inflates its badge layout into itself and styles the contained TuxTextView
 * with setTuxFont(51).
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.search.innerflowpage.SearchKeyFramePoint;
import com.ss.android.ugc.tiktok.lite.R;

public final class BadgeView2 extends FrameLayout {
    public SearchKeyFramePoint keyFramePoint;
    public final TuxTextView textView;

    public BadgeView2(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
    }

    public BadgeView2(Context context, AttributeSet attributeSet, int i) {
        // Flag bit 2 drops the attribute set; the two-argument constructor passes 4, so the
        // attribute set is kept.
        super(context, (i & 2) != 0 ? null : attributeSet, 0);
        ViewUtils2.inflate(ViewUtils2.layoutInflaterFrom(context), R.layout.f9g, this, true);
        this.textView = (TuxTextView) findViewById(R.id.tnh);
        TuxTextView tuxTextView = this.textView;
        // The text view is null when the layout lacks that id, and styling is then skipped.
        if (tuxTextView != null) {
            tuxTextView.setTuxFont(51);
        }
    }

    public final void setDuration(int i) {
    }
}
