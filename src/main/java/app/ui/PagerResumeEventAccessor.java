/*
 * Gives access to the onPagerResumeEvent field of a FeedParams instance by property name, with get
 * casting its argument to FeedParams and returning that field.
 */
package app.ui;

/** Property reference to {@code FeedParams.onPagerResumeEvent}. */
public final class PagerResumeEventAccessor extends PropertyReference {
    public static final PagerResumeEventAccessor instance = new PagerResumeEventAccessor();

    public PagerResumeEventAccessor() {
        super(FeedParams.class, "onPagerResumeEvent", "getOnPagerResumeEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FeedParams) obj).onPagerResumeEvent;
    }
}
