/*
 * Property reference for VideoViewModelWrapState.onSeeMoreClickEvent; get casts the receiver and
 * returns that field.
 */
package app.ui;

public final class OnSeeMoreClickEventProperty extends PropertyReference {
    public static final int DEFAULT_VALUE = 0;

    static {
        // The static block builds one instance and drops it.
        new OnSeeMoreClickEventProperty();
    }

    public OnSeeMoreClickEventProperty() {
        super(VideoViewModelWrapState.class,
              "onSeeMoreClickEvent",
              "getOnSeeMoreClickEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;",
              0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((VideoViewModelWrapState) receiver).onSeeMoreClickEvent;
    }
}
