/*
 * Empty marker interface for lifecycle configurations, implemented by AutoLifecycleConfig.
 */
package app.ui;

public interface LifecycleConfig {

}
