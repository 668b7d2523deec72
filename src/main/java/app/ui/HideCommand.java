package app.ui;

/**
 * Stateless ToolbarCommand subtype, shared as the single INSTANCE.
 */
public final class HideCommand extends ToolbarCommand {
    public static final HideCommand INSTANCE = new HideCommand();
}
