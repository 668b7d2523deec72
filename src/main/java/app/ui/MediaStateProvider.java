/*
 * Adds a footer item and a readiness flag to ImageListAware.
 */
package app.ui;

public interface MediaStateProvider extends ImageListAware {

    TakoFooterItem getFooterItem();

    boolean isReady();
}
