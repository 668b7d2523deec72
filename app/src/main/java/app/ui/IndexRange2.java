/*
 * Holds a start and end index pair in final fields; the list updaters use it as the key for
 * adapter stubs.
 */
package app.ui;

public final class IndexRange2 {
    public final int start;
    public final int end;

    public IndexRange2(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
