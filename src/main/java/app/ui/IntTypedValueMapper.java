/*
 * Maps a TypedValue to its data as a boxed Integer only when the type lies in 28 to 31, the
 * TypedValue color int range; otherwise it returns null.
 */
package app.ui;

import android.util.TypedValue;

import kotlin.jvm.functions.Function1;

public final class IntTypedValueMapper extends LambdaBase6 implements Function1 {
  public IntTypedValueMapper() {
    super(1);
  }

  @Override
  public final Object invoke(Object obj) {
    TypedValue typedValue2 = (TypedValue) obj;
    int i = typedValue2.type;
    if (i < 28 || i > 31) {
      return null;
    }
    return Integer.valueOf(typedValue2.data);
  }
}
