/*
 * Base class whose subclasses carry one mutable SettingsStore2 instance field.
 */
package app.ui;

public abstract class InstanceHolder19<T> {
    public SettingsStore2 instance;
}
