/*
 * Annotation giving an engine class the name NewLego registers it under.
 */
package app.ui;

public @interface EngineDefine {
    String name();
}
