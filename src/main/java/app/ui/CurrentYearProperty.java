/*
 * Reads YearPickerState.currentYear, typed Integer, exactly as CurrentYearAltProperty does; get
 * throws ClassCastException for other objects.
 */
package app.ui;

public final class CurrentYearProperty extends PropertyGetter {
  public static final CurrentYearProperty INSTANCE = new CurrentYearProperty();

  @Override
  public final Object get(Object obj) {
    return ((YearPickerState) obj).currentYear;
  }

  public CurrentYearProperty() {
    super(YearPickerState.class, "currentYear", "getCurrentYear()Ljava/lang/Integer;", 0);
  }
}
