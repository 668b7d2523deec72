/*
 * A frame that inflates one of three avatar layouts and shows the image in either a SmartImageView
 * or a RoundedImageView4. The choice is fixed at construction. It also sets up a circular progress
 * ring and an icon. Every later setter checks useSmartImage, so hierarchy, scale type, background
 * and enabled tint always reach the image view that was made visible. A static helper tags image
 * requests for the tools default cover.
 */
package app.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ProgressAvatarView extends FrameLayout {
    public final CircleProgressView4 progressBar;
    public boolean showDownloadIcon;
    public final boolean featureEnabled;
    public final boolean useSmartImage;
    public ImageView iconView;
    public CircleProgressView2 circleProgressView;
    public View rootView;
    public SmartImageView smartImage;
    public RoundedImageView4 roundedImageView;

    /**
     * Changes the request only when ToolsFlag is on. It then marks the source as CUSTOM with biz
     * tag "tools_default". Otherwise the request is left untouched.
     */
    public static void applyToolsDefault(ImageLoadRequest imageLoadRequest) {
        if (ToolsFlag.isEnabled()) {
            imageLoadRequest.sourceType = CoverSourceType.CUSTOM;
            imageLoadRequest.bizTag = "tools_default";
        }
    }

    public final void setShowDownloadIcon(boolean z) {
        this.showDownloadIcon = z;
    }

    /**
     * z takes priority over z2 when choosing the layout. For example, z=false and z2=true inflates
     * d6h, and both false inflates d6g. z3 selects which image view holds the hierarchy.
     */
    public ProgressAvatarView(Context context, boolean z, boolean z2, boolean z3, CircleProgressView4 circleProgressView4) {
        super(context, null);
        this.useSmartImage = z3;
        this.progressBar = circleProgressView4;
        this.featureEnabled = DeviceUtils5.isEnabled();
        this.rootView = ViewUtils5.inflate(z ? R.layout.d6i : z2 ? R.layout.d6h : R.layout.d6g, ViewUtils5.inflaterFrom(context), null);
        this.roundedImageView = rootView.findViewById(R.id.k4d);
        this.smartImage = rootView.findViewById(R.id.uqh);
        HierarchyBuilder hierarchyBuilder = new HierarchyBuilder(getResources());
        ImageHierarchy hierarchy = hierarchyBuilder.build();
        // Clears image layers 1 and 5 of the fresh hierarchy before it is attached, so those
        // layers start empty.
        hierarchy.setLayerImage(null, 1);
        hierarchy.setLayerImage(null, 5);
        // 0 and 8 are View.VISIBLE and View.GONE. Exactly one of the two image views is shown, and
        // only that one receives the hierarchy.
        if (z3) {
            ViewUtils5.setSmartImageVisibility(0, smartImage);
            ViewUtils5.setRoundedImageVisibility(roundedImageView, 8);
            smartImage.setHierarchy(hierarchy);
        } else {
            ViewUtils5.setSmartImageVisibility(8, smartImage);
            ViewUtils5.setRoundedImageVisibility(roundedImageView, 0);
            roundedImageView.setHierarchy(hierarchy);
        }
        this.iconView = rootView.findViewById(R.id.k4f);
        this.circleProgressView = rootView.findViewById(R.id.l7s);
        // When the device feature is enabled, the icon and the progress ring are hidden. They are
        // still configured below.
        if (this.featureEnabled) {
            ViewUtils5.setImageViewVisibility(8, iconView);
            ViewUtils5.setProgressViewVisibility(circleProgressView, 8);
        }
        circleProgressView.setBgCircleColor(ThemeUtils.resolveColor(R.attr.o9, getContext()));
        // -1 is opaque white in ARGB. With a maximum of 100, progress values are read as
        // percentages. The ring stroke is 2dp, drawn over a 3dp background circle.
        circleProgressView.setProgressColor(-1);
        circleProgressView.setMaxProgress(100);
        circleProgressView.setCircleWidth((int) DensityUtils3.dpToPx(2.0f, context));
        circleProgressView.setBgCircleWidth((int) DensityUtils3.dpToPx(3.0f, context));
        // -1 is MATCH_PARENT, so the inflated root fills this frame in both directions.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        ViewUtils5.applyLayoutParams(rootView, layoutParams);
        addView(this.rootView);
    }

    /**
     * Enabling removes any tint from the active image view and returns early. Disabling applies a
     * DST_IN color filter to the same view.
     */
    public final void setEnableUI(boolean z) {
        if (z) {
            if (this.useSmartImage) {
                this.smartImage.clearColorFilter();
                return;
            } else {
                this.roundedImageView.clearColorFilter();
                return;
            }
        }
        if (this.useSmartImage) {
            this.smartImage.setColorFilter(R.color.eq, PorterDuff.Mode.DST_IN);
        } else {
            this.roundedImageView.setColorFilter(R.color.eq, PorterDuff.Mode.DST_IN);
        }
    }

    public final void setImageHierarchy(ImageHierarchy imageHierarchy) {
        if (this.useSmartImage) {
            this.smartImage.setHierarchy(imageHierarchy);
        } else {
            this.roundedImageView.setHierarchy(imageHierarchy);
        }
    }

    /**
     * Casts the current hierarchy to ImageHierarchy. This assumes the hierarchy was set by the
     * constructor or setImageHierarchy.
     */
    public final void setIconImageViewScaleType(HierarchyScaleType scaleType) {
        if (this.useSmartImage) {
            ((ImageHierarchy) this.smartImage.getHierarchy()).setScaleType(scaleType);
        } else {
            ((ImageHierarchy) this.roundedImageView.getHierarchy()).setScaleType(scaleType);
        }
    }

    public final void setImageBackground(int i) {
        if (this.useSmartImage) {
            this.smartImage.setBackgroundResource(i);
        } else {
            this.roundedImageView.setBackgroundResource(i);
        }
    }
}
