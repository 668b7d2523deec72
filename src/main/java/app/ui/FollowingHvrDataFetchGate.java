/*
 * Passes the holder's followingHvrDataFetchEnable value through unchanged, cast to Boolean and
 * unboxed, so a value that is not a Boolean fails with ClassCastException.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

    public final class FollowingHvrDataFetchGate extends LambdaBase implements Function0 {
        public FollowingHvrDataFetchGate() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return ((Boolean) FollowingHvrDataFetchHolder.followingHvrDataFetchEnable.getValue()).booleanValue();
        }
    }
