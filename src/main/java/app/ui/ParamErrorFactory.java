/*
 * Builds a ParamError whose detail map always holds param_name and error_type, where error_type is
 * the type's value string.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class ParamErrorFactory {
  public static final ParamError createError(String pParamName, ParamErrorType2 pType, Object pExpectValue, Object pActualValue) {
    // expect_value and actual_value are added only when non-null; for example, MISS_PARAM with
    // both values null gives a two-entry map.
    Map map = MapUtils.mutableMapOf(new Pair[] { new Pair<>("param_name", pParamName), new Pair<>("error_type", pType.getValue()) });
    if (pExpectValue != null)
      map.put("expect_value", pExpectValue );
    if (pActualValue != null)
      map.put("actual_value", pActualValue );
    return new ParamError(pParamName, pType, map);
  }
}
