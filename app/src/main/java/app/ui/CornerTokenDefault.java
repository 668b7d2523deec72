/*
 * Memberless CornerToken variant shared through INSTANCE; without an equals override, instances
 * compare by identity.
 */
package app.ui;

public final class CornerTokenDefault implements CornerToken {
    public static final CornerTokenDefault INSTANCE = new CornerTokenDefault();
}
