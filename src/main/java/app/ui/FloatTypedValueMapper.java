/*
 * Maps a TypedValue to a boxed Float when its type is 4, which is TypedValue.TYPE_FLOAT, and to
 * null otherwise.
 */
package app.ui;

import android.util.TypedValue;

import kotlin.jvm.functions.Function1;

public final class FloatTypedValueMapper extends LambdaBase6 implements Function1 {
  public FloatTypedValueMapper() {
    super(1);
  }

  @Override
  public final Object invoke(Object obj) {
    TypedValue typedValue2 = (TypedValue) obj;
    if (typedValue2.type == 4) {
      return Float.valueOf(typedValue2.getFloat());
    }
    return null;
  }
}
