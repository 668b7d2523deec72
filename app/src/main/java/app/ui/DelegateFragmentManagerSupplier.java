/*
 * Supplies, as a no-argument Kotlin function, whether the activity of an SAFFragmentRootScene asks
 * for its fragment manager to be delegated. Any activity that is not a SafActivity, null included,
 * gives false.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.SAFFragmentRootScene;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DelegateFragmentManagerSupplier extends Lambda<Boolean> implements Function0<Boolean> {

    public final SAFFragmentRootScene rootScene;

    @Override
    public final Boolean invoke() {
        Activity activity = this.rootScene.mActivity;
        boolean delegateFragmentManager = false;
        if (activity instanceof SafActivity) {
            SafActivity safActivity = (SafActivity) activity;
            if (safActivity != null) {
                delegateFragmentManager = safActivity.isDelegateFragmentManager();
            }
        }
        return Boolean.valueOf(delegateFragmentManager);
    }

    public DelegateFragmentManagerSupplier(SAFFragmentRootScene safFragmentRootScene) {
        // Arity 0 matches Function0, the no-argument function type.
        super(0);
        this.rootScene = safFragmentRootScene;
    }
}
