/*
 * Declares the String event parameter named "actors_ship_list", reachable through INSTANCE.
 */
package app.ui;

public final class ActorsShipListParam extends EventParam6<String> {
    public static final ActorsShipListParam INSTANCE = new ActorsShipListParam();

    public ActorsShipListParam() {
        super("actors_ship_list");
    }
}
