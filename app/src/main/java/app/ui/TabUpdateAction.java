/*
 * Kotlin function object that replays one stored offset update onto a TabViewCallback: invoke
 * passes the saved offset and both flags straight to updateOffset and returns Unit, so one
 * instance can be applied to any number of callbacks.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TabUpdateAction extends Lambda<Unit> implements Function1<TabViewCallback, Unit> {
    public final float offset;
    public final boolean fromUser;
    public final boolean animated;

    public TabUpdateAction(float offset, String str, boolean fromUser, boolean animated) {
        super(1);
        this.offset = offset;
        this.fromUser = fromUser;
        this.animated = animated;
    }

    @Override
    public final Unit invoke(TabViewCallback tabViewCallback) {
        tabViewCallback.updateOffset(this.offset, this.fromUser, this.animated);
        return Unit.INSTANCE;
    }
}
