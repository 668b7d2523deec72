/*
 * Inflates one migration row layout into this FrameLayout and keeps direct references to its child
 * views, so callers such as CheckedTouchListener can read the check box without a lookup.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class MigrationItemView extends FrameLayout {
    public final ConstraintLayout rootLayout;
    public final SmartImageView iconView;
    public final PromotionLogoView promotionLogo;
    public final TuxTextView titleView;
    public final TuxCheckBox checkBox;
    public final TuxTextView subtitleView;
    public final TuxTextView actionView;

    public MigrationItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The final true attaches the inflated layout to this view, which is what lets the
        // findViewById calls below reach its children.
        InflaterHelper.inflate(InflaterHelper.getInflater(context), R.layout.aez, this, true);
        
        rootLayout = findViewById(R.id.kme);
        iconView = findViewById(R.id.r9v);
        promotionLogo = findViewById(R.id.rau);
        titleView = findViewById(R.id.rah);
        checkBox = findViewById(R.id.a9d);
        subtitleView = findViewById(R.id.s5u);
        actionView = findViewById(R.id.p8e);
    }
}
