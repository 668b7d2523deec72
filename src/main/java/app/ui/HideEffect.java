package app.ui;

/**
 * Stateless ToolbarEffect subtype, shared as the single INSTANCE.
 */
public final class HideEffect extends ToolbarEffect {
    public static final HideEffect INSTANCE = new HideEffect();
}
