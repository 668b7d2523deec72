/*
 * Immutable holder for one long id, fixed once by the constructor.
 */
package app.ui;

public final class TeamEntry {
    public final long id;

    public TeamEntry(long id) {
        this.id = id;
    }
}
