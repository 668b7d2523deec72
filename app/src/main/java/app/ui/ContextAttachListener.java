/*
 * Callbacks told when a Context is attached and when it is detached.
 */
package app.ui;

import android.content.Context;

public interface ContextAttachListener {
   void onAttachContext(Context context);

   void onDetachContext(Context context);
}
