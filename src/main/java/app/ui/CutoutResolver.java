/*
 * Resolves a StrokePanel from the container, trying the AutoCutoutController binding first and
 * falling back to AutoCutoutPanel. The result is null if neither lookup yields one.
 */
package app.ui;

public final class CutoutResolver {
    public static final StrokePanel resolveCutout(DiContainer diContainer) {
        StrokePanel strokePanel = (StrokePanel) diContainer.resolve(null, AutoCutoutController.class);
        return strokePanel != null ? strokePanel : (StrokePanel) diContainer.resolve(null, AutoCutoutPanel.class);
    }
}
