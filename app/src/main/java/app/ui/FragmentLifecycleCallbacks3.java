/*
 * Declares three argument-free callbacks for attach, create and destroy events.
 */
package app.ui;

public interface FragmentLifecycleCallbacks3 {
    void onAttach();

    void onCreate();

    void onDestroy();
}
