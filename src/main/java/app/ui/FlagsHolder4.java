/*
 * Holds an integer measure flag word and five Boolean views of it, each field built through
 * LazyFactory2.createLazy around a provider. getFlags reads the word via measureDowngrade, and
 * each Boolean provider calls getFlags and masks it, so all five flags follow what
 * MeasureDowngradeProvider returns.
 */
package app.ui;

public final class FlagsHolder4 {
    public static final DeferredValue2<Integer> measureDowngrade =
            LazyFactory2.createLazy(new MeasureDowngradeProvider());

    public static final DeferredValue2<Boolean> firstFlag =
            LazyFactory2.createLazy(new MeasureFirstFlagProvider());

    public static final DeferredValue2<Boolean> secondFlag =
            LazyFactory2.createLazy(new MeasureSecondFlagProvider());

    public static final DeferredValue2<Boolean> thirdFlag =
            LazyFactory2.createLazy(new MeasureThirdFlagProvider());

    public static final DeferredValue2<Boolean> fourthFlag =
            LazyFactory2.createLazy(new MeasureFourthFlagProvider());

    public static final DeferredValue2<Boolean> measureFlag =
            LazyFactory2.createLazy(new MeasureFlagProvider());

    public static int getFlags() {
        return measureDowngrade.getValue();
    }
}
