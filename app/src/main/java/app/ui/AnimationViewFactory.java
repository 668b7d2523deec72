package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Each call builds a new LottieAnimationView from the given context and attributes.
 */
public final class AnimationViewFactory extends ViewNode {
    @Override
    public View createView(Context context, AttributeSet attrs) {
        return new LottieAnimationView(context, attrs);
    }
}
