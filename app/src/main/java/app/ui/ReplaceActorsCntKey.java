/*
 * EventParam binding the name replace_actors_cnt to String values, not Integer, with INSTANCE as
 * the shared copy.
 */
package app.ui;

public final class ReplaceActorsCntKey extends EventParam<String> {
    public static final ReplaceActorsCntKey INSTANCE = new ReplaceActorsCntKey();

    public ReplaceActorsCntKey() {
        super("replace_actors_cnt");
    }
}
