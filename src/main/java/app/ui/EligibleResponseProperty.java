/*
 * A singleton property reference that reads eligibleResponse from a PoiReviewsLandingState; get
 * casts its receiver, so any other type throws ClassCastException.
 */
package app.ui;

public final class EligibleResponseProperty extends PropertyReference1Impl {
    public static final EligibleResponseProperty INSTANCE = new EligibleResponseProperty();

    @Override
    public final Object get(Object receiver) {
        return ((PoiReviewsLandingState) receiver).eligibleResponse;
    }

    public EligibleResponseProperty() {
        super(PoiReviewsLandingState.class, "eligibleResponse", "getEligibleResponse()Lcom/ss/android/ugc/aweme/poi/reviews/PoiReviewsApi$PoiReviewEligibleResponse;", 0);
    }
}
