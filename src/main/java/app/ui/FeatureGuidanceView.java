/*
 * Custom constraint layout that inflates one of two guidance layouts into itself, chosen by the
 * LiveCenterStructureOpt switch, and caches its icon, title, subtitle and close button.
 * Right-to-left locales get a themed icon swapped in, and the close button gets a click listener
 * tied to this view. The data channel and guidance fields are not set here.
 */
package app.ui;

import Y.ACListenerS136S0100000_17;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterStructureOpt;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import webcast.data.RealtimeLiveCenterLopInfo;

public final class FeatureGuidanceView extends ConstraintLayout {
    public final LiveIconView icon;
    public final ScalableTextView2 title;
    public final ScalableTextView2 subtitle;
    public final ScalableTextView2 closeButton;
    public int boundPosition;
    public DataChannel dataChannel;
    public RealtimeLiveCenterLopInfo.FeatureGuidance guidance;

    public FeatureGuidanceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeatureGuidanceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Holds -1 until a position is bound.
        this.boundPosition = -1;
        int layoutRes = LiveCenterStructureOpt.INSTANCE.isEnable()
                ? R.layout.h1_
                : R.layout.h19;
        // Inflation must come before every findViewById below. An id missing from the chosen
        // layout leaves its field null.
        ViewGroup.inflate(context, layoutRes, this);
        this.icon = (LiveIconView) findViewById(R.id.jlb);
        this.title = (ScalableTextView2) findViewById(R.id.vv3);
        this.subtitle = (ScalableTextView2) findViewById(R.id.xd5);
        this.closeButton = (ScalableTextView2) findViewById(R.id.xw7);
        if (DisplayUtils3.isRtl()) {
            LiveIconView iconView = (LiveIconView) findViewById(R.id.xvu);
            if (iconView != null) {
                iconView.setIcon(ThemeAttributeResolver.resolveThemeIcon(R.attr.cyg, context));
            }
        }
        // The listener is attached only when the inflated layout provides the close button.
        if (this.closeButton != null) {
            ViewClickHelper.setOnClickListener(this.closeButton, new ACListenerS136S0100000_17(this, 16));
        }
    }
}
