/*
 * Bridges the tips view's NextStepCallback to PrivateAccountTipsFragment: next() advances the
 * fragment by calling proceedToNext with a null argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.journey.step.privatetips.PrivateAccountTipsFragment;

public final class PrivateTipsNextListener implements NextStepCallback {
    public final PrivateAccountTipsFragment fragment;

    public PrivateTipsNextListener(PrivateAccountTipsFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void next() {
        this.fragment.proceedToNext(null);
    }
}
