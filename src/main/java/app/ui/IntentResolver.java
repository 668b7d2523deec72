/*
 * Builds an intent for the given action, restricted to this app's own package and carrying the
 * media bundle. It returns the intent only if at least one activity resolves for it, otherwise
 * null.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.List;

public final class IntentResolver {
  public static final int DEFAULT_FLAGS = 0;

  public static Intent resolveIntent(Context context, CutSameMediaBundle bundle, String action) {
    Intent intent =
        new Intent(action);
    intent.setPackage(context.getPackageName());
    bundle.attachTo(intent);
    PackageManager pm = context.getPackageManager();
    EncodedString encoded = new EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3ssaFgmb6S4cZDN2SE73dSUcMkYsFghsfec8Elv9he1Qjo=", null);
    // Resolution goes through ApiCallHooks with flags 0; an empty list means no handler and gives
    // null.
    List list = ApiCallHooks.queryIntentActivities(pm, intent, 0, encoded);
    return list.size() > 0 ? intent : null;
  }
}
