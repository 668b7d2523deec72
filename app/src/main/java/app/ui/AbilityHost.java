package app.ui;

/**
 * The ability node of one owner (an activity, a fragment or a view): the place where the owner's
 * abilities are found, under the node of the owner that holds it.
 */
public final class AbilityHost {
    public final Object owner;
    public final AbilityHost parent;

    public AbilityHost(Object owner, AbilityHost parent) {
        this.owner = owner;
        this.parent = parent;
    }
}
