/*
 * Contract for a named handler that processes an Intent as a suspending call.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import android.content.Intent;

import kotlin.Unit;

public interface IntentHandler {
   String getName();

   Object handleIntent(Intent intent, Continuation<? super Unit> continuation);
}
