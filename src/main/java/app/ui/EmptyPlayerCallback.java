/*
 * Stateless AnchorStyle2 implementation with no members of its own, exposed as a single INSTANCE.
 */
package app.ui;

public final class EmptyPlayerCallback implements AnchorStyle2 {
    public static final EmptyPlayerCallback INSTANCE = new EmptyPlayerCallback();

}
