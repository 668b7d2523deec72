/*
 * Constraint layout that inflates its own child layout when constructed and keeps references to a
 * title text, a subtitle text and a live badge view, all found by id.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class PinMessageView
extends ConstraintLayout {
    public final TextView titleView;
    public final TextView subtitleView;
    public final LiveBadgeView badgeView;

    public PinMessageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        ViewGroup.inflate(context, R.layout.gpo, this);
        // These lookups must come after the inflate call, which creates the child views.
        this.titleView = (TextView)this.findViewById(R.id.ddh);
        this.subtitleView = (TextView)this.findViewById(R.id.oes);
        this.badgeView = (LiveBadgeView)this.findViewById(R.id.bgu);
    }
}
