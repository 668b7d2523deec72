/*
 * Submits a MergedCallable built from the callback, the input string and the constant 1 to
 * TaskExecutor9, and returns without waiting for it.
 */
package app.ui;

import lambdas.MergedCallable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class JsonTaskUtil {
   public static final void postJsonTask(String input, Function1<? super JSONObject, Unit> callback) {
      TaskExecutor9.submit(new MergedCallable(callback, input, 1));
   }
}
