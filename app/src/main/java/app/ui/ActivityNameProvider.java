package app.ui;

import android.app.Activity;

// Maps an Activity to a name.
public interface ActivityNameProvider {

   /**
    * The result for a given activity is up to the implementation.
    */
   String getName(Activity activity);
}
