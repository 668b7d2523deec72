/*
 * Wraps a single immutable boolean that the constructor sets only once.
 */
package app.ui;

public final class FlagHolder89 {
    public final boolean flag;

    public FlagHolder89(boolean flag) {
        this.flag = flag;
    }
}
