/*
 * Routes a PowerPageData's event to one of nine empty hook methods chosen by event class and load
 * type; subclasses override only the hooks they need. Loaded and End events both reach the loaded
 * hooks, told apart by true or false, and a Reset event or any other class triggers no hook.
 */
package app.ui;

public class PageStateDispatcher implements PageEventHandler {
    public void onNextLoading() {}
    public void onNextLoaded(boolean hasMore) {}
    public void onNextError(Exception error) {}

    public void onRefreshLoading() {}
    public void onRefreshLoaded(boolean hasData) {}
    public void onRefreshError(Exception error) {}

    public void onPrevLoading() {}
    public void onPrevLoaded() {}
    public void onPrevError() {}

    @Override
    public final void handle(PowerPageData data) {
        PowerPageEvent event = data.event;

        // Dispatch based on event type
        if (event instanceof PowerPageLoadingEvent) {
            dispatchLoading(event.type);
        } else if (event instanceof PowerPageLoadedEvent) {
            dispatchLoaded(event.type, true);
        } else if (event instanceof PowerPageErrorEvent) {
            PowerPageErrorEvent errorEvent = (PowerPageErrorEvent) event;
            dispatchError(event.type, errorEvent.error);
        } else if (event instanceof PowerPageEndEvent) {
            // End reports false, e.g. a Next end calls onNextLoaded(false).
            dispatchLoaded(event.type, false);
        }
    }

    private void dispatchLoading(LoadType type) {
        switch (type) {
            case Refresh: onRefreshLoading(); break;
            case Next: onNextLoading(); break;
            case Prev: onPrevLoading(); break;
            // Reached only for a LoadType constant other than Refresh, Next and Prev; a null type
            // throws NullPointerException at the switch instead.
            default: throw new UnmatchedBranchException();
        }
    }

    private void dispatchLoaded(LoadType type, boolean hasMore) {
        switch (type) {
            case Refresh: onRefreshLoaded(hasMore); break;
            case Next: onNextLoaded(hasMore); break;
            // The Prev hooks take no arguments, so the flag and the error are dropped for Prev.
            case Prev: onPrevLoaded(); break;
            default: throw new UnmatchedBranchException();
        }
    }

    private void dispatchError(LoadType type, Exception error) {
        switch (type) {
            case Refresh: onRefreshError(error); break;
            case Next: onNextError(error); break;
            case Prev: onPrevError(); break;
            default: throw new UnmatchedBranchException();
        }
    }
}
