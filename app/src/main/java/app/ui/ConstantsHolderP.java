/*
 * Empty final class whose only member is a single shared instance.
 */
package app.ui;

public final class ConstantsHolderP {
    public static final ConstantsHolderP INSTANCE = new ConstantsHolderP();
}
