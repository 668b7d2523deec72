/*
 * Frame layout that inflates a title text and an icon and forwards taps on either to a
 * NoticeActionListener. The listener is set through setOnInternalClickListener. The bar itself is
 * the click listener for both children; onClick tells them apart by view id and does nothing while
 * no listener is set.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public class NoticeActionBar extends FrameLayout implements View.OnClickListener {
    public NoticeActionListener listener;
    public TextView titleView;
    public TuxIconView iconView;

    /**
     * This constructor never produces a bar: its body ends by throwing NullPointerException, so
     * only the context-based constructor builds one.
     */
    public NoticeActionBar() {
        super(null);
        throw null;
    }

    public NoticeActionBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        LayoutInflater inflater = ViewUtils5.getInflater(context);
        View rootView = ViewUtils5.inflate(inflater, R.layout.f6d, this, true);

        // Children are found by ids zg3 and tbd in the inflated root; onClick compares against
        // these same ids.
        this.titleView = rootView.findViewById(R.id.zg3);
        TuxIconView iconView = rootView.findViewById(R.id.tbd);
        this.iconView = iconView;

        ClickRippleHelper.applyRipple(iconView);

        // Both children route their taps back to this bar's onClick.
        ViewUtils5.setIconClickListener(iconView, this);
        ViewUtils5.setTextClickListener(this.titleView, this);
    }

    @Override
    public final void onClick(View v) {
        NoticeActionListener backingListener = this.listener;
        // With no listener set, every tap is ignored before the id is read.
        if (backingListener == null) {
            return;
        }
        int id = v.getId();
        // Ids other than the title and the icon are ignored.
        if (id == R.id.zg3) {
            NoticeActionListener t = this.listener;
            if (t != null) {
                t.onTextClick();
            }
        } else if (id == R.id.tbd) {
            NoticeActionListener l = this.listener;
            if (l != null) {
                l.onIconClick();
            }
        }
    }

    public void setOnInternalClickListener(NoticeActionListener listener) {
        this.listener = listener;
    }
}
