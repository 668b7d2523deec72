/*
 * Fetch state named "over", shared through INSTANCE.
 */
package app.ui;

// 页面结束
public final class OverState extends FetchKind {

    public static final OverState INSTANCE = new OverState();

    public OverState() {
        super("over");
    }
}
