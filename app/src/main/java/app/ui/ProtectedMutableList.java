package app.ui;

/**
 * Marker with no members. Lists carrying it pass the mutability check in filterListInPlace.
 */
public interface ProtectedMutableList extends ChildIterable {
}
