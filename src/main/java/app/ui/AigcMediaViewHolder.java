/*
 * Holds a media grid row's views: the root constraint layout whose aspect ratio the adapter sets,
 * plus the image, loading view, icon, lottie animation, duration container and duration text.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

public final class AigcMediaViewHolder extends RecyclerView.ViewHolder {

    public final SmartImageView imageView;
    public final TuxIconView iconView;
    public final LoadingAnimationView lottieView;
    public final View loadingView;
    public final View durationContainer;
    public final TuxTextView durationText;
    public final ConstraintLayout rootLayout;

    /**
     * The parameters come in a different order from the fields. The adapter passes them in this
     * exact order, so both sides must change together.
     */
    public AigcMediaViewHolder(View view, ConstraintLayout rootLayout, SmartImageView imageView, View loadingView, TuxIconView iconView, LoadingAnimationView lottieView, View durationContainer, TuxTextView durationText) {
        super(view);

        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.loadingView = loadingView;
        this.iconView = iconView;
        this.lottieView = lottieView;
        this.durationContainer = durationContainer;
        this.durationText = durationText;
    }
}
