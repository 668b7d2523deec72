/*
 * Fetch state named "render", shared through INSTANCE.
 */
package app.ui;

// 正在渲染
public final class RenderState3 extends FetchKind {

    public static final RenderState3 INSTANCE = new RenderState3();

    public RenderState3() {
        super("render");
    }
}
