/*
 * Holds one shared ComposableLambda2 wrapping a ToolbarItemContentLambda under a fixed key,
 * created once at class initialization.
 */
package app.ui;

public final class ComposeLambdaHolder {
    public static final ComposableLambda2 defaultToolbarItem;

    static {
        ToolbarItemContentLambda content = new ToolbarItemContentLambda();
        defaultToolbarItem = new ComposableLambda2(
                1205626019,
                content,
                false
        );
    }
}
