/*
 * Annotation type with no elements; its one constant refers to the shared LiveModeFilter instance.
 */
package app.ui;

public @interface ModeDefaultAnnotation {

    public LiveModeFilter defaultFilter = LiveModeFilter.INSTANCE;
}
