/*
 * Kotlin property reference to the UIEvent-returning getImageUriList getter of SceneStates; get
 * casts its receiver and delegates, shared through MaskCallbacks.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ImageUriListAccessor extends PropertyReference1Impl {
    public static final ImageUriListAccessor MaskCallbacks = new ImageUriListAccessor();

    public ImageUriListAccessor() {
        super(SceneStates.class, "imageUriList", "getImageUriList()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((SceneStates) obj).getImageUriList();
    }
}
