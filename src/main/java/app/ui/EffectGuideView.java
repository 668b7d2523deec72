/*
 * Constraint layout for an effect guide with two images, a container, a close button and a start
 * button. The constructor inflates the layout into itself and passes both button clicks to the
 * ClickListener class. Each attach schedules delayed work 500 ms later. Static helpers build
 * entrance animators for one image and load a remote image into a view.
 */
package app.ui;

import Y.ClickListener;
import Y.DelayedRunnable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class EffectGuideView extends ConstraintLayout {

    public final DraweeImageView leftImage;

    public final DraweeImageView rightImage;

    public final ViewGroup container;

    public ViewCallback2 callback;

    public EffectGuideView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        ViewUtils5.inflate(ViewUtils5.layoutInflater(context), R.layout.dsb, this, true);
        this.leftImage = (DraweeImageView) findViewById(R.id.jkh);

        this.rightImage = (DraweeImageView) findViewById(R.id.jki);

        this.container = (ViewGroup) findViewById(R.id.cyg);

        TuxIconView closeButton = (TuxIconView) findViewById(R.id.dq0);
        TuxButton startButton = (TuxButton) findViewById(R.id.ew0);

        // The integers 119 and 120 are all that tell the two ClickListener instances apart.
        ViewUtils5.setOnClickListener(closeButton, new ClickListener(this, 119));
        ViewUtils5.setOnClickListener(startButton, new ClickListener(this, 120));
    }

    /**
     * Returns the scale X, scale Y and alpha animators in that order. Each is created with a value
     * and then given a target.
     */
    public static List<AnimatedProperty> createEntranceAnimators(DraweeImageView imageView) {
        List<AnimatedProperty> animators = new ArrayList<>();
        AnimatedProperty scaleX = InterpolatorFactory3.createAnimator(imageView, AnimatedProperty.SCALE_X, 1.2f);
        scaleX.setTargetValue(1f);
        animators.add(scaleX);

        AnimatedProperty scaleY = InterpolatorFactory3.createAnimator(imageView, AnimatedProperty.SCALE_Y, 1.2f);
        scaleY.setTargetValue(1f);
        animators.add(scaleY);

        AnimatedProperty alpha = InterpolatorFactory3.createAnimator(imageView, AnimatedProperty.ALPHA, 5f);
        // Unlike the two scale animators, which target 1, the alpha animator targets 0.
        alpha.setTargetValue(0f);
        animators.add(alpha);

        return animators;
    }

    /**
     * Builds an IMMEDIATE-priority request from url and installs it through a new controller,
     * replacing the view's previous controller.
     */
    public static void loadImage(DraweeImageView imageView, String url) {
        ImageRequestBuilder5 builder = ImageRequestBuilder5.fromUri(UriProtector.parse(url));
        builder.priority = Priority7.IMMEDIATE;
        ImageRequest3 request = builder.build();

        DraweeControllerBuilder controllerBuilder = DraweeControllerFactory.newControllerBuilder();
        controllerBuilder.imageRequest = request;

        imageView.setController(controllerBuilder.build());
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posted again on each attach and run 500 ms after it.
        HandlerHook.viewPostDelay(this, new DelayedRunnable(this, 66), 500L);
    }

    public static final int DEFAULT_FLAG = 0;
}
