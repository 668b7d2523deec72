/*
 * Final class with no state, holding only its single shared instance.
 */
package app.ui;

public final class ConstantsHolderQ {
    public static final ConstantsHolderQ INSTANCE = new ConstantsHolderQ();
}
