/*
 * Holds two strings in public final fields that the constructor sets once.
 */
package app.ui;

public final class StringPair2
{
    public final String first;
    public final String second;
    
    public StringPair2(final String first, final String second) {
        this.first = first;
        this.second = second;
    }
}
