/*
 * A no-argument function that, when invoked, passes the stored LayoutProvider3 to handleEvent. The
 * RTC controller is fetched from the stored RustLinkerBiz at call time, and neither it nor the two
 * fields is null-checked.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventDispatchAction2 extends LambdaBase implements Function0<Unit> {
    public final RustLinkerBiz room;
    public final LayoutProvider3 layoutProvider;

    public EventDispatchAction2(RustLinkerBiz linker, LayoutProvider3 provider) {
        super(0);
        room = linker;
        layoutProvider = provider;
    }

    @Override
    public Unit invoke() {
        room.getRtcController().handleEvent(layoutProvider);
        return Unit.INSTANCE;
    }

}
