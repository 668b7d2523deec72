/*
 * Renderer contract over BaseRenderConfig: support check, per-request check, and creation.
 */
package app.ui;

public interface LegacyGiftRenderer {
    BaseMarker3 create(BaseRenderConfig request);

    boolean support();

    boolean canRender(BaseRenderConfig request);
}
