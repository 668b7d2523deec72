/*
 * Exposes FeedParams.onPagerResumeEvent as a named property with its getter signature, and get
 * reads the field from the FeedParams instance it is passed.
 */
package app.ui;

/** Property reference to {@code FeedParams.onPagerResumeEvent}. */
public final class PagerResumeEventProperty extends PropertyReference {
    public static final PagerResumeEventProperty instance = new PagerResumeEventProperty();

    public PagerResumeEventProperty() {
        super(FeedParams.class, "onPagerResumeEvent", "getOnPagerResumeEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FeedParams) obj).onPagerResumeEvent;
    }
}
