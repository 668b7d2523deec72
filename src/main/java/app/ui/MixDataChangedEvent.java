/*
 * MixEvent carrying one SearchResultState3, fixed at construction.
 */
package app.ui;

public final class MixDataChangedEvent extends MixEvent {

    public final SearchResultState3 state;

    public MixDataChangedEvent(SearchResultState3 state) {
        this.state = state;
    }
}
