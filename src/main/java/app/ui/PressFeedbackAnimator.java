/*
 * Plays press feedback on an image view. A 60 ms linear fade takes alpha from 1.0 to 0.5 while
 * springs scale the view on both axes. Four springs come from ItemListAdapter5.createScaleSpring,
 * a press and a release for each axis. A second 60 ms fade, from 0.5 back to 1.0, is built but not
 * started here; it is handed to a listener on the first fade.
 */
package app.ui;

import Y.ALAdapterS14S0300000_28;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

import com.bytedance.lighten.loader.SmartImageView;

public final class PressFeedbackAnimator implements SpeedListener {

    public final ItemListAdapter5 adapter;
    public final SmartImageView imageView;

    public PressFeedbackAnimator(ItemListAdapter5 adapter, SmartImageView smartImageView) {
        this.adapter = adapter;
        imageView = smartImageView;
    }

    @Override
    public final void play() {
        SmartImageView imageView = this.imageView;

        String propName = "alpha";

        // Without an icon the method returns before building any animator.
        if (imageView == null) {
            return;
        }

        float action1From = 1.0f;
        float action1To = 0.5f;
        // Fade-down and fade-up each take 60 ms with linear timing.
        ObjectAnimator downLumpAnimator = ObjectAnimator.ofFloat(imageView, propName, action1From, action1To);
        downLumpAnimator.setDuration(60L);
        TimeInterpolator linearInterpolator = new LinearInterpolator();
        downLumpAnimator.setInterpolator(linearInterpolator);

        float action2From = 0.5f;
        float action2To = 1.0f;
        ObjectAnimator upLumpAnimator = ObjectAnimator.ofFloat(imageView, propName, action2From, action2To);
        upLumpAnimator.setDuration(60L);
        upLumpAnimator.setInterpolator(new LinearInterpolator());

        // each spring shrinks the scale to 0.9 and, once ended, starts the one back to 1.0
        SpringConfig PROPERTY_LATEST_SCALE = AnimatedProperty.SCALE_X;
        BubbleView5 pressAnimator =
            ItemListAdapter5.createScaleSpring(imageView, PROPERTY_LATEST_SCALE, 1.0f, 0.9f);
        BubbleView5 releaseAnimator =
            ItemListAdapter5.createScaleSpring(imageView, PROPERTY_LATEST_SCALE, 0.9f, 1.0f);
        BubbleView5 pressAnimator2 = ItemListAdapter5.createScaleSpring(
            imageView, AnimatedProperty.SCALE_Y, 1.0f, 0.9f);
        BubbleView5 releaseAnimator2 = ItemListAdapter5.createScaleSpring(
            imageView, AnimatedProperty.SCALE_Y, 0.9f, 1.0f);

        // The X-axis release is chained through PressStartListener and the Y-axis release through
        // PressEndListener; both just start the spring they hold.
        pressAnimator.addEndListener(new PressStartListener(releaseAnimator));

        pressAnimator2.addEndListener(new PressEndListener(releaseAnimator2));

        // The listener on the fade-down receives both press springs and the fade-up animator.
        downLumpAnimator.addListener(new ALAdapterS14S0300000_28(pressAnimator, pressAnimator2,
            upLumpAnimator, 0));
        // Both press springs and the fade-down start together in this call.
        pressAnimator.start();
        pressAnimator2.start();
        ViewUtils5.startAnimator(downLumpAnimator);
    }
}
