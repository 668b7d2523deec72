/*
 * Immutable pair of two strings fixed at construction, carried by ShootParams as its tag.
 */
package app.ui;

public final class ShootTag
{
    public final String first;
    public final String second;
    
    public ShootTag(final String first, final String second) {
        this.first = first;
        this.second = second;
    }
}
