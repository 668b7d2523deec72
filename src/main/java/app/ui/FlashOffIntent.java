package app.ui;

/**
 * Stateless toolbar intent with no fields, exposed through one shared static instance.
 */
public final class FlashOffIntent implements ToolbarIntent {
    public static final FlashOffIntent instance = new FlashOffIntent();
}
