/*
 * Holds one eagerly created ShortLinkKeySet, shared through the static INSTANCE field.
 */
package app.ui;

public final class KeySetHolder {
    public static final ShortLinkKeySet INSTANCE = new ShortLinkKeySet();
}
