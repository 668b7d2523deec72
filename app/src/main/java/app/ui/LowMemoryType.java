/*
 * Kinds of low-memory event; LowMemoryEventHandler acts on the first two.
 */
package app.ui;

public enum LowMemoryType {
  LOW_PHYSICAL_MEM,
  LOW_JAVA_MEM,
  LOW_BIZ_MANUAL;

  private LowMemoryType() {
  }
}
