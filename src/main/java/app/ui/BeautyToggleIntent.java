/*
 * Stateless toolbar intent with no fields, exposed through one shared static instance.
 */
package app.ui;

public final class BeautyToggleIntent implements ToolbarIntent {
    public static final BeautyToggleIntent instance = new BeautyToggleIntent();
}
