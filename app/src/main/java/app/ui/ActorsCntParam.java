/*
 * Declares the Integer event parameter named "actors_cnt", shared through INSTANCE.
 */
package app.ui;

public final class ActorsCntParam extends EventParam6<Integer> {
    public static final ActorsCntParam INSTANCE = new ActorsCntParam();

    public ActorsCntParam() {
        super("actors_cnt");
    }
}
