package app.ui;

/**
 * Stateless ToolbarCommand subtype, shared as the single INSTANCE.
 */
public final class NoneCommand extends ToolbarCommand {
    public static final NoneCommand INSTANCE = new NoneCommand();
}
