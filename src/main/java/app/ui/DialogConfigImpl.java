/*
 * Concrete dialog config that copies its fields from a ThemedDialogBuilder.
 */
package app.ui;

public final class DialogConfigImpl extends DialogConfig4 {

    public DialogConfigImpl(ThemedDialogBuilder builder) {
        super(builder);
    }
}
