/*
 * Fragment lifecycle callback set. Only the attach, detach, view-created and bind hooks receive
 * the BaseFragment; every other hook takes no arguments.
 */
package app.ui;

import com.bytedance.ies.foundation.fragment.BaseFragment;

public interface FragmentCallbacks3 {
   void onAttach(BaseFragment fragment);

   void onCreate();

   void onDestroy();

   void onDestroyView();

   void onDetach(BaseFragment fragment);

   void onFinish();

   void onHiddenChanged();

   void onPause();

   void onResume();

   void onSaveState();

   void onStart();

   void onStop();

   void onViewCreated(BaseFragment fragment);

   void onBindFragment(BaseFragment fragment);
}
