/*
 * Keeps one BasePresenter2, fixed at construction, in a final field.
 */
package app.ui;

public final class ModelHolder8 {
    public final BasePresenter2 model;

    public ModelHolder8(BasePresenter2 basePresenter2) {
        this.model = basePresenter2;
    }
}
