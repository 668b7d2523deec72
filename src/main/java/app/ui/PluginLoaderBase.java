/*
 * Lifecycle listener base whose subclasses must supply initialization, a loaded check, a class
 * loader and a plugin name.
 */
package app.ui;

import app.module.LifecycleListener;

public abstract class PluginLoaderBase extends LifecycleListener {

  public abstract void initialize();

  public abstract boolean isLoaded();

  public abstract ClassLoader getClassLoader();

  public abstract String getPluginName();
}
