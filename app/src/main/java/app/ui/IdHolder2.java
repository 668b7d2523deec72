/*
 * Immutable wrapper that stores one long id, set in the constructor.
 */
package app.ui;

public final class IdHolder2 {
    public final long id;

    public IdHolder2(long id) {
        this.id = id;
    }
}
