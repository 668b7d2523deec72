/*
 * Groups the views of one image-and-text item: a frame layout root, a SmartImageView, a
 * TuxTextView and an AnimatedLoadingView. getRoot returns the frame layout for RootViewProvider,
 * and the holder only keeps references and never configures them.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;

public final class ImageTextHolder implements RootViewProvider {
    public final SmartImageView imageView;
    public final AnimatedLoadingView lottieView;
    public final FrameLayout root;
    public final TuxTextView textView;

    public ImageTextHolder(FrameLayout frameLayout, SmartImageView smartImageView, TuxTextView tuxTextView, AnimatedLoadingView animatedLoadingView) {
        this.root = frameLayout;
        this.imageView = smartImageView;
        this.textView = tuxTextView;
        this.lottieView = animatedLoadingView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
