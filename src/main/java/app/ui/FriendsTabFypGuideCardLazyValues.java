/*
 * Static deferred wrappers around the three guide card frequency getters: days, permanent exit
 * count and exited count.
 */
package app.ui;

public final class FriendsTabFypGuideCardLazyValues {
    
    public static final DeferredValue2 frequencyControlDaysLazy = LazyFactory2.lazyOf(new FrequencyControlDaysGetter());
    public static final DeferredValue2 permanentExitCountLazy = LazyFactory2.lazyOf(new FrequencyControlPermanentExitCountGetter());
    public static final DeferredValue2 exitedCountLazy = LazyFactory2.lazyOf(new FrequencyControlExitedCountGetter());
}
