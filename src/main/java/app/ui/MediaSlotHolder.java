/*
 * Holds the views and per-item state of one media grid cell, and switches its enabled look and its
 * label overlay. For media type 5 with a disabled mask present, the enabled state and the alpha
 * show or hide the mask; other cells fade instead. updateAlpha uses the mask found by
 * updateEnabledState, so until that has run, type 5 cells fade like the rest.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class MediaSlotHolder extends RecyclerView.ViewHolder {
    public MediaContentView contentView;
    public int mediaType;
    public TextView durationText;
    public View selectFrame;
    public View selectIcon;
    public View maskView;
    public TextView labelText;
    public View labelBackground;
    public ViewStub coverStub;
    public FrameLayout frameView;
    public View labelOverlay;
    public String mediaPath;
    public String mediaId;
    public TikTokMediaModel boundModel;
    public View previewButton;
    public View checkView;
    public ViewStub labelStub;
    public ViewStub tagStub;
    public View tagView;
    public View loadingView;
    public View errorView;
    public TextView captionView;
    public ViewStub badgeStub;
    public View badgeView;
    public View disabledMask;
    public ViewStub thumbStub;
    public View cutView;
    public int columnIndex;
    public int itemWidth;
    public MediaLoadTask loadTask;
    public ImageRequestHandle imageRequest;
    public boolean isBound;
    public int itemHeight;
    public boolean isDisabled;

    public final void updateEnabledState(Boolean enabled) {
        // The mask is looked up on each call and cached in disabledMask for updateAlpha.
        View view = this.disabledMask = this.itemView.findViewById(R.id.brn);
        if (this.mediaType != 5 || view == null) {
            // Disabled cells are drawn at half opacity and enabled ones fully opaque.
            ViewUtils5.setAlpha(this.itemView, enabled ? 1.0f : 0.5f);
        } else if (enabled) {
            ViewUtils5.setVisibility(8, this.disabledMask);
        } else {
            ViewUtils5.setVisibility(0, this.disabledMask);
        }
    }

    public final void updateAlpha(float f) {
        if (this.mediaType != 5 || this.disabledMask == null) {
            if (this.contentView != null) {
                View view = this.contentView;
                ViewHelper.ensureView(view);
                view.setAlpha(f);
            }
        } else if (Math.abs(f - 1.0f) > 0.01f) {
            ViewUtils5.setVisibility(0, this.disabledMask);
        } else {
            ViewUtils5.setVisibility(8, this.disabledMask);
        }
    }

    public final void inflateLabel(Context context) {
        // A ViewStub leaves its parent once inflated, so the label is inflated only on the first
        // call. labelStub must already be set.
        if (this.labelStub.getParent() != null) {
            ViewStubInflater.inflate(this.labelStub);
            this.labelOverlay = this.itemView.findViewById(R.id.ua8);
            this.labelText = (TextView) this.itemView.findViewById(R.id.fzx);
            // The shadow uses a 1 dp radius and a 1 dp downward offset, both in pixels, with a
            // theme color.
            int shadowPx = DensityUtils2.dpToPx(1.0d);
            TextView textView = this.labelText;
            float f = shadowPx;
            textView.setShadowLayer(f, 0.0f, f, ThemeUtils.getColor(R.attr.o9, context));
            this.labelBackground = this.itemView.findViewById(R.id.fzo);
        }
    }

    public MediaSlotHolder(View view) {
        super(view);
    }
}
