/*
 * Single-argument Kotlin function object that finishes the activity hosting the captured
 * subscription feed fragment and returns Unit.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.fragment.SubSpaceFeedFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivityFinisher2 extends LambdaBase implements Function1 {
    public final SubSpaceFeedFragment fragment;

    public ActivityFinisher2(final SubSpaceFeedFragment $receiver) {
        super(1);
        this.fragment = $receiver;
    }

    @Override
    public final Object invoke(Object p0) {
        final Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
