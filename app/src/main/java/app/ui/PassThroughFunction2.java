/*
 * Typed identity lambda over FollowPromptPageState: invoke returns the same state object it
 * receives, so applying it leaves the state unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PassThroughFunction2 extends Lambda<FollowPromptPageState> implements Function1<FollowPromptPageState, FollowPromptPageState> {
    public PassThroughFunction2() {
        super(1);
    }

    @Override
    public FollowPromptPageState invoke(FollowPromptPageState state) {
        return state;
    }
}
