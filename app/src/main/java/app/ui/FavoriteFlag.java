/*
 * Immutable holder of a single boolean flag that defaults to false.
 */
package app.ui;

public final class FavoriteFlag {
    public final boolean flag;

    public FavoriteFlag() {
        this(false);
    }

    public FavoriteFlag(boolean flag) {
        this.flag = flag;
    }
}
