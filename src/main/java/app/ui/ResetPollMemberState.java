/*
 * State reducer used by the detail load error handler: it copies the given SpaceStateBuilder via
 * copy$default, supplying a new OneShot wrapping true.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ResetPollMemberState extends Lambda implements Function1 {
    public ResetPollMemberState() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        SpaceStateBuilder setState = (SpaceStateBuilder) o;
        return SpaceStateBuilder.copy$default(setState, null, null, null, null, null, null, null, null, null, new OneShot<>(Boolean.TRUE), 2047);
    }
}
