/*
 * Property descriptor for SearchPhotoState.onLikeEvent, built from the owner class, the name and
 * the JVM getter signature; get casts its argument and reads the field.
 */
package app.ui;

import X._18oh;

public final class OnLikeEventProperty extends _18oh {
    public static final OnLikeEventProperty INSTANCE = new OnLikeEventProperty();

    public OnLikeEventProperty() {
        super(SearchPhotoState.class, "onLikeEvent", "getOnLikeEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SearchPhotoState) obj).onLikeEvent;
    }
}
