/*
 * Reducer that returns a copy of the given CategoryListState with a fresh OneShot around the
 * stored poll item. The remaining arguments go to copy exactly as written.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PollStateUpdater extends LambdaBase implements Function1 {
    public final PollItem2 pollState;
    public PollStateUpdater(PollItem2 pollItem2) {
        super(1);
        this.pollState = pollItem2;
    }
    @Override
    public final Object invoke(Object obj) {
        return CategoryListState.copy((CategoryListState) obj, null, null, null, null, null, new OneShot<>(this.pollState), null, null, null, null, null, 8127);
    }
}
