/*
 * Singleton log tag named "Edit", built by passing that name and null to the parent constructor.
 */
package app.ui;

/**
 * 
 * 日志 TAG
 * 
 */
public final class EditLogTag extends LogTag12 {
    public static final EditLogTag INSTANCE = new EditLogTag();

    public EditLogTag() {
        super("Edit", null);
    }
}
