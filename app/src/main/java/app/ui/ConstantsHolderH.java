/*
 * Stateless final class offering just one shared instance and no members.
 */
package app.ui;

public final class ConstantsHolderH {
    public static final ConstantsHolderH INSTANCE = new ConstantsHolderH();
}
