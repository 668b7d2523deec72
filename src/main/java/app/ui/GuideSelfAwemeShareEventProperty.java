/*
 * Kotlin property reference to GuideShareEventHolder.guideSelfAwemeShareEvent, and get returns
 * that field from the given holder.
 */
package app.ui;

public final class GuideSelfAwemeShareEventProperty extends PropertyReference3 {
    public static final GuideSelfAwemeShareEventProperty INSTANCE = new GuideSelfAwemeShareEventProperty();

    public GuideSelfAwemeShareEventProperty() {
        super(GuideShareEventHolder.class, "guideSelfAwemeShareEvent", "getGuideSelfAwemeShareEvent()Lcom/ss/android/ugc/aweme/share/event/GuideSelfAwemeShareEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((GuideShareEventHolder) obj).guideSelfAwemeShareEvent;
    }
}
