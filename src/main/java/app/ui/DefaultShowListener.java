/*
 * PresenterListener whose onShow does nothing; subclasses may override it.
 */
package app.ui;

public class DefaultShowListener implements PresenterListener {
    @Override
    public void onShow() {
    }
}
