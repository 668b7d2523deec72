package app.ui;

/** Object that can be released. */
public interface Releasable3 {
    /**
     * Frees what the object holds; the effect depends on the implementation.
     */
    void release();
}
