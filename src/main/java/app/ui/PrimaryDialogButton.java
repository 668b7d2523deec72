/*
 * Dialog list button of type 1 built from an ActionItemBuilder; BlockWordInputView uses it for its
 * confirm action.
 */
package app.ui;

public final class PrimaryDialogButton extends ActionItem3 {
    @Override
    public final int getButtonType() {
        return 1;
    }

    public PrimaryDialogButton(ActionItemBuilder actionItemBuilder) {
        super(actionItemBuilder);
    }
}
