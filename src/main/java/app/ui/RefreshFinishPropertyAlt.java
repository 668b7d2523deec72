/*
 * A separate class with its own instance, matching RefreshFinishProperty; get reads refreshFinish,
 * a boxed Boolean that may be null.
 */
package app.ui;

public final class RefreshFinishPropertyAlt extends StatePropertyReference {
    public static final RefreshFinishPropertyAlt INSTANCE = new RefreshFinishPropertyAlt();

    public RefreshFinishPropertyAlt() {
        super(FeedState.class, "refreshFinish", "getRefreshFinish()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FeedState) obj).refreshFinish;
    }
}
