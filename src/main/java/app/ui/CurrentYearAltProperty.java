/*
 * Reads YearPickerState.currentYear, a boxed Integer according to its getter signature, through
 * one shared INSTANCE.
 */
package app.ui;

public final class CurrentYearAltProperty extends PropertyGetter {
  public static final CurrentYearAltProperty INSTANCE = new CurrentYearAltProperty();

  @Override
  public final Object get(Object obj) {
    return ((YearPickerState) obj).currentYear;
  }

  public CurrentYearAltProperty() {
    super(YearPickerState.class, "currentYear", "getCurrentYear()Ljava/lang/Integer;", 0);
  }
}
