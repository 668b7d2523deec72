/*
 * Empty final class that exposes one shared instance and holds no state.
 */
package app.ui;

public final class ConstantsHolderG {
    public static final ConstantsHolderG INSTANCE = new ConstantsHolderG();
}
