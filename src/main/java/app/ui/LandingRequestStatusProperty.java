/*
 * Shared singleton property reference that reads landingRequestStatus from a SearchFeedState.
 */
package app.ui;

public final class LandingRequestStatusProperty extends PropertyReference {
    public static final LandingRequestStatusProperty INSTANCE = new LandingRequestStatusProperty();

    public LandingRequestStatusProperty() {
        super(SearchFeedState.class, "landingRequestStatus", "getLandingRequestStatus()Lcom/ss/android/ugc/aweme/search/pages/result/pov/viewmodel/online/OnlineRequestStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The argument is cast, so passing anything other than a SearchFeedState throws
        // ClassCastException.
        return ((SearchFeedState) obj).landingRequestStatus;
    }
}
