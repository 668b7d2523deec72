/*
 * Declares the Boolean event parameter named "origin_self_cast", reachable through INSTANCE.
 */
package app.ui;

public final class OriginSelfCastParam extends EventParam6<Boolean> {
    public static final OriginSelfCastParam INSTANCE = new OriginSelfCastParam();

    public OriginSelfCastParam() {
        super("origin_self_cast");
    }
}
