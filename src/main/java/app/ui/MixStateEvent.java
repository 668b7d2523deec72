/*
 * MixEvent carrying a SearchResultState3 with success and error flags, all fixed at construction.
 */
package app.ui;

public final class MixStateEvent extends MixEvent {

    public final SearchResultState3 state;

    public final boolean isSuccess;

    public final boolean isError;

    public MixStateEvent(SearchResultState3 state, boolean isSuccess, boolean isError) {
        this.state = state;
        this.isSuccess = isSuccess;
        this.isError = isError;
    }
}
