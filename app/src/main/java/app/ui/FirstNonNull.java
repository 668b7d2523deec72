/*
 * Two-argument function that returns its first argument unless it is null; otherwise it returns
 * the second, which may itself be null.
 */
package app.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FirstNonNull extends Lambda<Object> implements Function2<Object, Object, Object> {
  
  public FirstNonNull() {
    super(2);
  }
  
  @Override
  public final Object invoke(Object param1Object1, Object param1Object2) {
    return (param1Object1 == null) ? param1Object2 : param1Object1;
  }
}
