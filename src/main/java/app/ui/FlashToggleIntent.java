package app.ui;

/**
 * Stateless toolbar intent with no fields, exposed through one shared static instance.
 */
public final class FlashToggleIntent implements ToolbarIntent {
    public static final FlashToggleIntent instance = new FlashToggleIntent();
}
