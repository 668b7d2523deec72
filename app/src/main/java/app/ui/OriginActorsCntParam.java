/*
 * Declares the Integer event parameter named "origin_actors_cnt", reachable through INSTANCE.
 */
package app.ui;

public final class OriginActorsCntParam extends EventParam6<Integer> {
    public static final OriginActorsCntParam INSTANCE = new OriginActorsCntParam();

    public OriginActorsCntParam() {
        super("origin_actors_cnt");
    }
}
