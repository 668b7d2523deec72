/*
 * Immutable holder for a single CategoryFragment, which is set once in the constructor.
 */
package app.ui;

public final class ModelHolder3 {
    public final CategoryFragment model;

    public ModelHolder3(CategoryFragment model){
        this.model=model;
    }
}
