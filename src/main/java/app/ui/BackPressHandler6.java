/*
 * Back-press handler whose answer is the proxy's enabled flag, read afresh at each call.
 */
package app.ui;

public final class BackPressHandler6 implements BackPressHandler {
    public final BackPressHandlerProxy owner;
    public BackPressHandler6(BackPressHandlerProxy o) { this.owner = o; }
    @Override
    public final boolean onBackPress() { return owner.enabled; }
}
