/*
 * Bound function reference that, when invoked, returns the previous-page string from the follower
 * fragment captured at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.following.ui.BaseRelationFragment;
import com.ss.android.ugc.profile.business.ur.following.ui.FollowerRelationFragment;

import kotlin.jvm.functions.Function0;

public final class FollowerPreviousPageGetter extends FunctionReferenceBase implements Function0 {
    public FollowerPreviousPageGetter(FollowerRelationFragment fragment) {
        // The arguments describe the referenced member: zero arity, the receiver, its owner class,
        // its name and a JVM signature returning String.
        super(0, fragment, FollowerRelationFragment.class, "getPreviousPage", "getPreviousPage()Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke() {
        return ((BaseRelationFragment) this.receiver).getPreviousPage();
    }
}
