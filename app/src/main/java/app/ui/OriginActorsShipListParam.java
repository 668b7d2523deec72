/*
 * Declares the String event parameter named "origin_actors_ship_list", exposed for reuse through
 * its INSTANCE field.
 */
package app.ui;

public final class OriginActorsShipListParam extends EventParam6<String> {
    public static final OriginActorsShipListParam INSTANCE = new OriginActorsShipListParam();

    public OriginActorsShipListParam() {
        super("origin_actors_ship_list");
    }
}
