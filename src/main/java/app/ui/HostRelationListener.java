package app.ui;

/**
 * Callback reporting that a child search-tree entry was related to a parent entry.
 */
public interface HostRelationListener {

    void onHostRelated(final SearchTreeEntry child, final SearchTreeEntry parent);
}
