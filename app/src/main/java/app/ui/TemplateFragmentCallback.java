/*
 * Callback pair for the start and the finish of a template load.
 */
package app.ui;

public interface TemplateFragmentCallback {
    void onLoadFinish();

    void onLoadStart();
}
