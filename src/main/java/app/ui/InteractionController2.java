/*
 * Declares a controller that receives a fragment owner and has an init step.
 */
package app.ui;

/**
 * interaction component controller
 */
public interface InteractionController2 {
    void setFragmentBinder(FragmentOwner3 host);

    void onInit2();
}
