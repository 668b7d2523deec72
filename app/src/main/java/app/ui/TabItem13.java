/*
 * Contract for one tab: attach to a container, lifecycle hooks, key, weight, index.
 */
package app.ui;

import android.view.ViewGroup;

public interface TabItem13 {
   void attach(ViewGroup container);

   void onResume();

   void onPause();

   void onShow();

   void onHide();

   void onDestroy();

   String getTabKey();

   float getWeight();

   int getIndex();
}
