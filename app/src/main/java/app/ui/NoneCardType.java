/*
 * Singleton CardType7 subclass that adds no members of its own.
 */
package app.ui;

public final class NoneCardType extends CardType7 {
    public static final NoneCardType INSTANCE = new NoneCardType();
}
