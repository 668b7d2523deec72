/*
 * EventParam binding the name relationship to String values, with INSTANCE as the shared copy.
 */
package app.ui;

public final class RelationshipKey extends EventParam<String> {
    public static final RelationshipKey INSTANCE = new RelationshipKey();

    public RelationshipKey() {
        super("relationship");
    }
}
