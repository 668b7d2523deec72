/*
 * Kinds of parameter error. Each constant carries a value and an error tip, and every constant
 * here passes the same string for both.
 */
package app.ui;

public enum ParamErrorType2 {
  UNNEEDED_PARAM("unneeded_param", "unneeded_param"),
  MISS_PARAM("miss_param", "miss_param"),
  TYPE_ERROR("illegal_type", "illegal_type"),
  VALUE_ERROR("illegal_value", "illegal_value"),
  ;

  public final String errorTip;
  public final String value;

  public final String getErrorTip() {
      return this.errorTip;
  }

  public final String getValue() {
      return this.value;
  }

  /**
   * Arguments come in value-then-tip order, which is the reverse of the field declaration order.
   */
  private ParamErrorType2(String value, String errorTip) {
      this.value = value;
      this.errorTip = errorTip;
  }
}
