/*
 * Registered component: a launch condition and the phase that launches it.
 */
package app.ui;

public abstract class ComponentEntry<COMPONENT, PARAM> {
    public LambdaBase action;
    public ComponentRenderMode priority;
}
