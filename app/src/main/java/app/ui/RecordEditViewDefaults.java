/*
 * Holds one shared instance, created once during class initialization.
 */
package app.ui;

public final class RecordEditViewDefaults {

  public static final RecordEditViewDefaults INSTANCE;

  static {
    RecordEditViewDefaults defaults = new RecordEditViewDefaults();
    INSTANCE = defaults;
  }
}
