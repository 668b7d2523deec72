/*
 * Contract for an end page variant: layout, guest mode, lifecycle hooks.
 */
package app.ui;

public interface EndPageUiDelegate {

    int getLayoutId();

    boolean isMultiGuest();

    boolean isSingleGuest();

    void onFragmentViewCreated();

    void onStart();

    void onStop();
}
