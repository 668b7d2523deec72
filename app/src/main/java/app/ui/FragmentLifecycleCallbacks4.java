/*
 * A callback contract for fragment lifecycle and visibility events; FragmentLifecycleDispatcher
 * implements it to fan each event out to its registered listeners.
 */
package app.ui;

import android.view.View;

public interface FragmentLifecycleCallbacks4 {
    public void onInvisible();
    
    void onAttach();
    
    void onCreate();
    
    void onDestroy();
    
    void onDestroyView();
    
    void onDetach();
    
    void onHiddenChanged(boolean hidden);
    
    void onPause();
    
    void onResume();
    
    void onStart();
    
    void onStop();
    
    void onViewCreated(View view);
    
    void onVisible();
}
