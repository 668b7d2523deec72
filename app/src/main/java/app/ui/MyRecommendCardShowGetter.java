/*
 * Kotlin property reference for the recommend-card show event of ProfileState3, shared as
 * INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class MyRecommendCardShowGetter extends PropertyReference1Impl {
    public static final MyRecommendCardShowGetter INSTANCE = new MyRecommendCardShowGetter();

    @Override
    public final Object get(Object obj) {
        return ((ProfileState3) obj).myRecommendCardShow;
    }

    public MyRecommendCardShowGetter() {
        // The property is registered as isMyRecommendCardShow, while get reads the
        // myRecommendCardShow field directly.
        super(ProfileState3.class, "isMyRecommendCardShow", "isMyRecommendCardShow()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
