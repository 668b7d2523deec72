/*
 * Named test for extreme memory pressure, checked in list order by LowMemoryKillConsumer.
 */
package app.ui;

public interface PressureCondition {
  public String name();
  public boolean isExtremePressure();
}
