/*
 * Mutable holder for two int values, first and second, both starting at zero.
 */
package app.ui;

public final class IndexPair2 {
    public int first;
    public int second;
}
