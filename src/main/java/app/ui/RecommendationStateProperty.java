/*
 * Property reference to LiveStateModel.recommendationState, shared through one INSTANCE. get casts
 * its argument to LiveStateModel and reads the field directly, and the super call records the
 * property name and its getter signature.
 */
package app.ui;

public final class RecommendationStateProperty
    extends PropertyReference {
    public static final RecommendationStateProperty INSTANCE;

    @Override
    public Object get(Object obj) {
        return ((LiveStateModel)obj).recommendationState;
    }

    static {
        INSTANCE = new RecommendationStateProperty();
    }

    public RecommendationStateProperty() {
        super(LiveStateModel.class, "recommendationState",
                "getRecommendationState()Lcom/ss/android/ugc/aweme/im/sdk/chat/feature/replytosticker/RecommendationState;", 0);
    }
}
