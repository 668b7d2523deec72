package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.ad.AdOneStopLandingPageComponentAnimationConfig;
import com.ss.android.ugc.aweme.feed.model.ad.AdOneStopLandingPageComponentMultiAnimationConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Base builder that orchestrates multiple attribute factories.
 *
 * <p>For each component animation spec in the sequence, it iterates through [factories]
 * and uses the first one that supports the spec. If all specs are supported, it returns a handle;
 * otherwise it returns null.
 */
public abstract class AnimationBase implements AnimationBuilder {
    /**
     * Order matters: for each spec the first factory returning non-null wins, so alpha is tried
     * before progress and visibility.
     */
    public final List<AnimationFactory2> factories = ListUtils16.listOf(new AnimationFactory2[]{
        new AlphaAttribute(),
        new ProgressAttribute(),
        new VisibilityAttribute()
    });

    @Override
    public final AnimatorSequenceHandle createAnimation(final View view, final AdOneStopLandingPageComponentMultiAnimationConfig config,
                                                        final AnimationContext context) {
        final List<AdOneStopLandingPageComponentAnimationConfig> sequence = config.getSequence();
        // A null or empty sequence gives no handle rather than an empty sequence.
        if (sequence == null || sequence.isEmpty()) return null;

        final ArrayList animations = new ArrayList();
        Iterator<AdOneStopLandingPageComponentAnimationConfig> iterator = sequence.iterator();
        while (iterator.hasNext()) {
            AdOneStopLandingPageComponentAnimationConfig item = iterator.next();
            Iterator<AnimationFactory2> factoryIterator = this.factories.iterator();
            while (factoryIterator.hasNext()) {
                AnimationFactory2 factory = factoryIterator.next();
                // A null result means this factory does not handle the spec, and the next factory
                // is tried.
                final AnimationTask4 animation = factory.createAnimation(view, item, context);
                if (animation != null) {
                    animations.add(animation);
                    break;
                }
            }
        }

        // Any spec that no factory handled drops the whole sequence: with 3 specs and 2 built,
        // null is returned.
        if (animations.size() != sequence.size()) return null;
        return new AnimatorSequenceHandle(new AnimatorSequence(animations));
    }
}
