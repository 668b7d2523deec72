/*
 * Kotlin mutable property reference to GuideCardFilterState.commonStoryReadInfo, a kotlin Pair.
 * FilterPanelInitTask subscribes to it with FilterPanelHideCallback, which hides the panel once
 * the value is non-null; set takes only a Pair or null.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.Pair;

public final class CommonStoryReadInfoRef extends MutablePropertyReference1Impl {
    public static final CommonStoryReadInfoRef INSTANCE = new CommonStoryReadInfoRef();

    @Override
    public final Object get(Object obj) {
        return ((GuideCardFilterState) obj).getCommonStoryReadInfo();
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((GuideCardFilterState) obj).setCommonStoryReadInfo((Pair) obj2);
    }

    public CommonStoryReadInfoRef() {
        super(GuideCardFilterState.class, "commonStoryReadInfo", "getCommonStoryReadInfo()Lkotlin/Pair;", 0);
    }
}
