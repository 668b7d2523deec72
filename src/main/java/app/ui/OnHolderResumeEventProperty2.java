/*
 * Property reference for VideoViewModelWrapState.onHolderResumeEvent; get reads that field from a
 * receiver that must be a VideoViewModelWrapState.
 */
package app.ui;

public final class OnHolderResumeEventProperty2 extends PropertyReference {
    public static final int DEFAULT_VALUE = 0;

    static {
        // Builds an instance at class load and discards it; no reference is kept.
        new OnHolderResumeEventProperty2();
    }

    public OnHolderResumeEventProperty2() {
        super(VideoViewModelWrapState.class,
              "onHolderResumeEvent",
              "getOnHolderResumeEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;",
    0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((VideoViewModelWrapState) receiver).onHolderResumeEvent;
    }
}
