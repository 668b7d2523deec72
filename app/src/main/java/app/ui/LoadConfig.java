/*
 * Mutable loading flags that AlsVmConfigurator fills through a caller's lambda and then stores on
 * a view-model container; both constructors leave the initial values shown.
 */
package app.ui;

public final class LoadConfig {
  public boolean pending;
  public boolean visible = false;
  public boolean active = true;
  public boolean interactive = false;
  public boolean ready = false;
  public final boolean frozen = false;

  public LoadConfig() {
    this(0);
  }

  public LoadConfig(int defaultsMask) {
  }
}
