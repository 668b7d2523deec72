/*
 * Holds one resource cell's child views, found by ID in its ConstraintLayout at construction. When
 * the default edit mode setting is on, the progress container is hidden and the circular progress
 * view is styled. Otherwise an animation is requested from the default badge style's path, if one
 * is set, with a ResultHandler5 bound to this holder.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ResourceViewHolder extends RecyclerView.ViewHolder {
    public final ImageView badgeView;
    public final View divider;
    public final RoundImageView2 effectPreview;
    public final View selectionOverlay;
    public final TuxIconView iconView;
    public final ImageView statusIcon;
    public final TextView nameView;
    public final FrameLayout progressContainer;
    public final _154m loadingAnimation;
    public final TextView titleView;
    public final ProgressView2 progressView;

    public ResourceViewHolder(ConstraintLayout constraintLayout) {
        super(constraintLayout);
        // findViewById returns null for any ID missing from the given layout, so these fields can
        // be null if a different layout is passed.
        this.effectPreview = (RoundImageView2) constraintLayout.findViewById(R.id.so2);
        this.titleView = (TextView) constraintLayout.findViewById(R.id.so6);
        this.iconView = (TuxIconView) constraintLayout.findViewById(R.id.so4);
        this.progressContainer = (FrameLayout) constraintLayout.findViewById(R.id.so3);
        this.badgeView = (ImageView) constraintLayout.findViewById(R.id.sny);
        this.nameView = (TextView) constraintLayout.findViewById(R.id.so5);
        this.statusIcon = (ImageView) constraintLayout.findViewById(R.id.snv);
        this.loadingAnimation = (_154m) constraintLayout.findViewById(R.id.so7);
        this.progressView = (ProgressView2) constraintLayout.findViewById(R.id.dhl);
        this.selectionOverlay = constraintLayout.findViewById(R.id.snz);
        this.divider = constraintLayout.findViewById(R.id.dhj);
        // The setting falls back to false when it is absent, which leads to the animation path
        // below.
        if (((Boolean) SettingsManager3.getSetting(SettingKey.DEFAULT_EDIT_MODE,
                Boolean.FALSE)).booleanValue()) {
            ViewUtils5.setContainerVisibility(8, this.progressContainer);
            ProgressView2 progressView = this.progressView;
            // Without a progress view the styling is skipped, but the container has already been
            // hidden.
            if (progressView == null) {
                return;
            }
            progressView.setBgCircleColor(ColorResolver2.resolveColor(progressView.getContext(), R.color.tt));
            // Progress runs up to a maximum of 100 in opaque white over the resolved background
            // colour. The ring is 2 dp wide and its background 4 dp, both converted to pixels.
            progressView.setProgressColor(0xFFFFFFFF);
            progressView.setMaxProgress(100);
            progressView.setCircleWidth(DensityUtils5.dpToPx(2.0f));
            progressView.setBgCircleWidth(DensityUtils5.dpToPx(4.0f));
            return;
        }
        String lottiePath = ResourcePanelDefaults.DEFAULT_BADGE_STYLE.lottiePath;
        // With no path set, nothing is requested and construction ends here.
        if (lottiePath == null) {
            return;
        }
        _14qg.LIZIZ(constraintLayout.getContext(), lottiePath).LIZIZ(new ResultHandler5(this, 3));
    }
}
