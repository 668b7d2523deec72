/*
 * Empty class with no state or behaviour beyond a no-argument constructor.
 */
package app.ui;

public final class FavoriteEmptyStub {

    public FavoriteEmptyStub() {
    }
}
