/*
 * Immutable holder that pairs two strings, set once in the constructor.
 */
package app.ui;

public final class StringPair10 {

    public final String first;
    public final String second;

    public StringPair10(String first, String second) {
        this.first = first;
        this.second = second;
    }

}
