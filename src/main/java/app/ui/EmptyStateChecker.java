/*
 * Answers the readiness check by reading the fragment's ready field on every call, so the answer
 * tracks its current value.
 */
package app.ui;

import com.ss.android.ugc.profile.business.effect.EffectProfileListFragment;

public final class EmptyStateChecker implements EffectReadyCheck {

    public final EffectProfileListFragment fragment;

    public EmptyStateChecker(EffectProfileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean isReady() {
        return fragment.ready;
    }
}
