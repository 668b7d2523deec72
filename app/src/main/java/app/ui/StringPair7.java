/*
 * Immutable pair of two strings, exposed as public final fields that are set once.
 */
package app.ui;

public final class StringPair7 {

    public final String first;

    public final String second;

    public StringPair7(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
