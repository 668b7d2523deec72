/*
 * Property accessor that returns the recommendTopics result object held by an AiCreateState,
 * shared through the static INSTANCE.
 */
package app.ui;

public final class RecommendTopicsProperty extends PropertyAccessor {
    public static final RecommendTopicsProperty INSTANCE = new RecommendTopicsProperty();

    public RecommendTopicsProperty() {
        super(AiCreateState.class, "recommendTopics", "getRecommendTopics-xLWZpok()Lkotlin/Result;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AiCreateState) obj).recommendTopics;
    }
}
