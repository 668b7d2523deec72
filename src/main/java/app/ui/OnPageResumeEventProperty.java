/*
 * Property reference to the onPageResumeEvent field of HolderEventSource, not PhotoState. get
 * casts its argument to HolderEventSource and returns that AssemEvent.
 */
package app.ui;

public final class OnPageResumeEventProperty extends PropertyReferenceBase {
    public static final OnPageResumeEventProperty INSTANCE = new OnPageResumeEventProperty();

    public OnPageResumeEventProperty() {
        super(HolderEventSource.class, "onPageResumeEvent", "getOnPageResumeEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onPageResumeEvent;
    }
}
