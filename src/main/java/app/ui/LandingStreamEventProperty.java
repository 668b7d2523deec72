/*
 * Shared singleton property reference that reads landingPageStreamEvent from a SearchFeedState.
 */
package app.ui;

public final class LandingStreamEventProperty extends PropertyReference {
    public static final LandingStreamEventProperty INSTANCE = new LandingStreamEventProperty();

    public LandingStreamEventProperty() {
        super(SearchFeedState.class, "landingPageStreamEvent", "getLandingPageStreamEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast requires a SearchFeedState argument; any other type throws ClassCastException.
        return ((SearchFeedState) obj).landingPageStreamEvent;
    }
}
