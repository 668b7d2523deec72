/*
 * Contract for computing two integer values from an Android Context.
 */
package app.ui;

import android.content.Context;

public interface ContextIntProvider {
   int getPrimaryValue(Context context);

   int getSecondaryValue(Context context);
}
