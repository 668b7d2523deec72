/*
 * Declares a factory that builds a load task for a given widget name.
 */
package app.ui;

/**
 * Task factory
 */
public interface TaskFactory3 {
    AbstractLoadTask<?> createTask(String widgetName);
}
