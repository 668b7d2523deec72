/*
 * Annotation type exposing DefaultSceneHolder's singleton as the constant DEFAULT_HOLDER.
 */
package app.ui;

public @interface EcSearchConfigAnnotation {
    DefaultSceneHolder DEFAULT_HOLDER = DefaultSceneHolder.INSTANCE;
}
