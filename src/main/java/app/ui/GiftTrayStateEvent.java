/*
 * Immutable wrapper around one GiftTrayStateType. The no-argument constructor uses NORMAL.
 */
package app.ui;

public final class GiftTrayStateEvent
{
    public final GiftTrayStateType state;

    public GiftTrayStateEvent() {
        this(GiftTrayStateType.NORMAL);
    }

    public GiftTrayStateEvent(GiftTrayStateType state) {
        this.state = state;
    }
}
