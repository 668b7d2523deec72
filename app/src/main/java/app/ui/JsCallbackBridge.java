/*
 * Lifecycle-bound bridge contract. Callers register success and failure listeners that receive
 * JSONObject payloads, and request a permission with separate granted and denied callbacks plus an
 * isRequire flag.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public interface JsCallbackBridge extends ServiceLifecycle {

    void addOnFailureListener(Function1<? super JSONObject, Unit> listener);

    void addOnSuccessListener(Function1<? super JSONObject, Unit> listener);

    void requestPermission(String permission, Function0 onGranted, Function0 onDenied, boolean isRequire);
}
