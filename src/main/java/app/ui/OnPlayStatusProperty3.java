/*
 * Property descriptor for SearchPhotoState.onPlayStatus, built from the owner class, the name and
 * the JVM getter signature; get casts its argument and reads the field.
 */
package app.ui;

import X._18oh;

public final class OnPlayStatusProperty3 extends _18oh {
    public static final OnPlayStatusProperty3 INSTANCE = new OnPlayStatusProperty3();

    public OnPlayStatusProperty3() {
        super(SearchPhotoState.class, "onPlayStatus", "getOnPlayStatus()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SearchPhotoState) obj).onPlayStatus;
    }
}
