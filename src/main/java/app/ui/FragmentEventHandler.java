package app.ui;

public interface FragmentEventHandler {
    /**
     * PhoneFragmentDispatcher always passes null for extraHost.
     */
    void handleEvent(boolean handled, Object payload, HostActivity host, HostActivity extraHost, String message);
}
