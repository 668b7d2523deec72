/*
 * Property reference reading HolderEventSource.onPageResumeEvent. Its get throws
 * ClassCastException for any other type and otherwise returns the stored AssemEvent field as is.
 */
package app.ui;

public final class OnPageResumeEventPropertyAlt extends PropertyReferenceBase {
    public static final OnPageResumeEventPropertyAlt INSTANCE = new OnPageResumeEventPropertyAlt();

    public OnPageResumeEventPropertyAlt() {
        super(HolderEventSource.class, "onPageResumeEvent", "getOnPageResumeEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onPageResumeEvent;
    }
}
