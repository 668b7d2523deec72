/*
 * Declares the String event parameter named "actors_list", shared through INSTANCE.
 */
package app.ui;

public final class ActorsListParam extends EventParam6<String> {
    public static final ActorsListParam INSTANCE = new ActorsListParam();

    public ActorsListParam() {
        super("actors_list");
    }
}
