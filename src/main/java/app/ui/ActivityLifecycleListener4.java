package app.ui;

import android.os.Bundle;

public interface ActivityLifecycleListener4 {
   /**
    * onPrepare receives no activity, unlike onCreate and onDestroy below.
    */
   void onPrepare();

   void onDestroy(HostActivity activity);

   void onCreate(HostActivity activity, Bundle savedInstanceState);
}
