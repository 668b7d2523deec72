/*
 * Annotation whose only member is a constant holding the shared SceneDefaults singleton.
 */
package app.ui;

public @interface SceneOptions {
    SceneDefaults defaultMode = SceneDefaults.INSTANCE;
}
