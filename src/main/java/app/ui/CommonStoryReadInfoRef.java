package app.ui;

import kotlin.Pair;

/**
 * Read-write reference to commonStoryReadInfo. set() accepts only a Pair or null; any other value
 * throws ClassCastException.
 */
public final class CommonStoryReadInfoRef extends MutablePropertyReference {
    public static final CommonStoryReadInfoRef INSTANCE = new CommonStoryReadInfoRef();

    @Override
    public final Object get(Object obj) {
        return ((GuideCardFilterState) obj).commonStoryReadInfo;
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((GuideCardFilterState) obj).commonStoryReadInfo = (Pair) obj2;
    }

    public CommonStoryReadInfoRef() {
        super(GuideCardFilterState.class, "commonStoryReadInfo", "getCommonStoryReadInfo()Lkotlin/Pair;", 0);
    }
}
