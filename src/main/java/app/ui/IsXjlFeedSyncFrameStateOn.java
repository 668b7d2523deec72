/*
 * True only when XjlFeedSyncFrameStateHolder.xjlFeedSyncFrameStateExp holds exactly 1; 0, 2 or any
 * other number gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IsXjlFeedSyncFrameStateOn extends LambdaBase implements Function0 {
    public IsXjlFeedSyncFrameStateOn() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((Number) XjlFeedSyncFrameStateHolder.xjlFeedSyncFrameStateExp.getValue()).intValue() == 1;
    }
}
