/*
 * Kotlin property reference singleton for the imageSource property of MatchCountDownUIState,
 * reached through INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ImageSourcePropertyRef extends PropertyReference1Impl {
    public static final ImageSourcePropertyRef INSTANCE = new ImageSourcePropertyRef();

    public ImageSourcePropertyRef() {
        super(MatchCountDownUIState.class, "imageSource", "getImageSource()Lcom/bytedance/android/live/liveinteract/multimatch/ui/ImageSource;", 0);
    }

    @Override
    public final Object get(Object $this) {
        // Casts the receiver, so any object other than a MatchCountDownUIState throws
        // ClassCastException.
        return ((MatchCountDownUIState) $this).getImageSource();
    }
}
