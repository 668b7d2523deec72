/*
 * Singleton that exposes the shared EcomPresenter instance as a field.
 */
package app.ui;

public final class EcomPresenterHolder {
    public static final EcomPresenterHolder INSTANCE = new EcomPresenterHolder();
    public final EcomPresenter presenter = EcomPresenter.INSTANCE;
}
