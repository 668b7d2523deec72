/*
 * Creates the scene shown for one category page of a multi-page view.
 */
package app.ui;

public interface PageSceneProvider {
    BaseResourceScene createScene(CategoryRequest category);
}
