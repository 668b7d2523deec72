/*
 * An immutable pair of strings whose two fields are fixed once by the constructor.
 */
package app.ui;

public final class StringPair4 {
    public final String first, second;
    public StringPair4(String f, String s) { this.first = f; this.second = s; }
}
