/*
 * Zero-argument function reference bound to a following fragment that yields that fragment's
 * previous-page string on each invoke call.
 */
package app.ui;

import com.ss.android.ugc.aweme.following.ui.BaseRelationFragment;
import com.ss.android.ugc.profile.business.ur.following.ui.FollowingRelationFragment;

import kotlin.jvm.functions.Function0;

public final class FollowingPreviousPageGetter extends FunctionReferenceBase implements Function0 {
    public FollowingPreviousPageGetter(FollowingRelationFragment fragment) {
        // Passes the referenced member's metadata: arity 0, the bound fragment, the declaring
        // class, the method name and its String-returning descriptor.
        super(0, fragment, FollowingRelationFragment.class, "getPreviousPage", "getPreviousPage()Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke() {
        return ((BaseRelationFragment) this.receiver).getPreviousPage();
    }
}
