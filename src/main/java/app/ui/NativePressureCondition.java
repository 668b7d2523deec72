/*
 * Reports extreme pressure when the watcher's native memory level is at or beyond EXTREME in
 * CleanLevel order; name tags the report.
 */
package app.ui;

import com.bytedance.memrelief.pressure.MemoryPressureWatcher;

public final class NativePressureCondition implements PressureCondition {

  @Override
  public final String name() {
    return "MemoryPressureNative";
  }

  @Override
  public final boolean isExtremePressure() {
    return MemoryPressureWatcher.getInstance().getNativeMemoryLevel().ordinal() >= CleanLevel.EXTREME.ordinal();
  }
}
