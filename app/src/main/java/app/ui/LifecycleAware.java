/*
 * Interface that only inherits LifecycleListener6 and adds no members.
 */
package app.ui;

public interface LifecycleAware extends LifecycleListener6 {
}
