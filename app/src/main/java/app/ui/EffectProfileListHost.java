/*
 * Supplies a coroutine scope, an Android context and the current user's identity.
 */
package app.ui;

import android.content.Context;

public interface EffectProfileListHost {
  CoroutineContextHolder scope();

  Context context();

  void init();

  boolean isCurrentUser();

  String getCurrentUserId();
}
