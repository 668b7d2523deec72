package app.ui;

/**
 * Gives access to a fragment factory, lifecycle, reporter, router and state holder.
 */
public interface PageComponents {
    FragmentFactory getFragmentFactory();

    Tickable getLifecycle();

    Reporter2 getReporter();

    OnBoardingLinkProvider getRouter();

    StateHolder getState();
}
