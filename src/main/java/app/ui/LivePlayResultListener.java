/*
 * Adapts LivePlayRootFragment.dispatchActivityResult to the three Object arguments of
 * ActivityResultDelegate. The request and result codes are unboxed from Numbers and the third
 * argument is cast to Intent. A null code throws NullPointerException when it is unboxed.
 */
package app.ui;

import android.content.Intent;

import com.ss.android.ugc.aweme.live.LivePlayRootFragment;

public final class LivePlayResultListener<A, B, C> implements ActivityResultDelegate {
    public final LivePlayRootFragment fragment;

    public LivePlayResultListener(LivePlayRootFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleResult(Object obj, Object obj2, Object obj3) {
        int requestCode = ((Number) obj).intValue();
        int resultCode = ((Number) obj2).intValue();
        LivePlayRootFragment.dispatchActivityResult(this.fragment, requestCode, resultCode, (Intent) obj3);
    }
}
