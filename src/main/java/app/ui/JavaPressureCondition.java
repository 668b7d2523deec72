/*
 * Reports extreme pressure when the watcher's Java memory level is at or beyond EXTREME in
 * CleanLevel order.
 */
package app.ui;

import com.bytedance.memrelief.pressure.MemoryPressureWatcher;

public final class JavaPressureCondition implements PressureCondition {

  @Override
  public final String name() {
    return "MemoryPressureJava";
  }

  @Override
  public final boolean isExtremePressure() {
    return MemoryPressureWatcher.getInstance().getJavaMemoryLevel().ordinal() >= CleanLevel.EXTREME.ordinal();
  }
}
