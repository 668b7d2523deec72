/*
 * Declares the String event parameter named "origin_actors_list", exposed for reuse through
 * INSTANCE.
 */
package app.ui;

public final class OriginActorsListParam extends EventParam6<String> {
    public static final OriginActorsListParam INSTANCE = new OriginActorsListParam();

    public OriginActorsListParam() {
        super("origin_actors_list");
    }
}
