/*
 * Immutable holder of an arbitrary value and a function mapping a JSONObject and an Integer to a
 * JSONObject; the constructor takes the function first.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class ResultHolder6 {
   public final Object value;
   public final Function2<? super JSONObject, ? super Integer, ? extends JSONObject> transformer;

   public ResultHolder6(Function2 transformer, Object value) {
      this.value = value;
      this.transformer = transformer;
   }
}
