/*
 * Gathers the big-card config values as instance fields, each built by passing a provider to
 * LazyFactory2.create and read through getValue. Apart from the enabled flag, each provider reads
 * one field of the config returned by BigCardConfigHolder.getConfig at the time it is invoked. The
 * fields form three groups: general settings, FYP values and friends-tab values. isEnabled is the
 * only method, and it unboxes the enabled value.
 */
package app.ui;

/**
 * Lazily evaluated big card config values.
 */
public final class FriendsTabLazyValues {

    /**
     * Holds the result of the group equals 11 test, not the group number itself.
     */
    public final DeferredValue2 bigCardGroupLazy = LazyFactory2.create(new GroupCheckProvider());
    public final DeferredValue2 enabledLazy = LazyFactory2.create(new EnabledProvider());
    public final DeferredValue2 passiveReactionCoolDownLazy = LazyFactory2.create(new PassiveReactionCoolDownProvider());
    public final DeferredValue2 longPressCoolDownLazy = LazyFactory2.create(new LongPressCoolDownProvider());
    public final DeferredValue2 negativeBehaviorThresholdLazy = LazyFactory2.create(new NegativeBehaviorThresholdProvider());
    public final DeferredValue2 otherFreInEffectLazy = LazyFactory2.create(new OtherFreInEffectProvider());
    /**
     * Holds the daysRegistration value read from the resolved config.
     */
    public final DeferredValue2 daysRegistrationLazy = LazyFactory2.create(new DaysRegistrationProvider());

    // FYP config values
    public final DeferredValue2 fypIntervalLiteLazy = LazyFactory2.create(new FypIntervalLiteProvider());
    public final DeferredValue2 fypShowsPerDayLiteLazy = LazyFactory2.create(new FypShowsPerDayLiteProvider());
    public final DeferredValue2 fypIntervalLazy = LazyFactory2.create(new FypIntervalProvider());
    public final DeferredValue2 fypShowsPerDayLazy = LazyFactory2.create(new FypShowsPerDayProvider());
    public final DeferredValue2 fypIntervalPlusLazy = LazyFactory2.create(new FypIntervalPlusProvider());
    public final DeferredValue2 fypShowsPerDayPlusLazy = LazyFactory2.create(new FypShowsPerDayPlusProvider());
    /**
     * Two int arrays: the frequency control intervals and the MUF group upper bounds of the FYP
     * section.
     */
    public final DeferredValue2 fypFrequencyIntervalsLazy = LazyFactory2.create(new FypFrequencyIntervalsProvider());
    public final DeferredValue2 fypMufGroupBoundsLazy = LazyFactory2.create(new FypMufGroupBoundsProvider());

    // FriendsTab config values
    public final DeferredValue2 friendsTabIntervalLiteLazy = LazyFactory2.create(new FriendsTabIntervalLiteProvider());
    public final DeferredValue2 friendsTabShowsPerDayLiteLazy = LazyFactory2.create(new FriendsTabShowsPerDayLiteProvider());
    public final DeferredValue2 friendsTabIntervalLazy = LazyFactory2.create(new FriendsTabIntervalProvider());
    public final DeferredValue2 friendsTabShowsPerDayLazy = LazyFactory2.create(new FriendsTabShowsPerDayProvider());
    public final DeferredValue2 friendsTabIntervalPlusLazy = LazyFactory2.create(new FriendsTabIntervalPlusProvider());
    public final DeferredValue2 friendsTabShowsPerDayPlusLazy = LazyFactory2.create(new FriendsTabShowsPerDayPlusProvider());
    public final DeferredValue2 friendsTabFrequencyIntervalsLazy = LazyFactory2.create(new FriendsTabFrequencyIntervalsProvider());
    public final DeferredValue2 friendsTabMufGroupBoundsLazy = LazyFactory2.create(new FriendsTabMufGroupBoundsProvider());

    /**
     * Casts the lazy value to Boolean and unboxes it, so a null value throws NullPointerException
     * and any non-Boolean throws ClassCastException.
     */
    public final boolean isEnabled() {
        return ((Boolean) enabledLazy.getValue()).booleanValue();
    }
}
