/*
 * Holds one integer cold boot flag word and six Boolean views of it, each field built by
 * LazyFactory2.createLazy around a provider. getFlags reads the word through strategyDowngrade,
 * and each Boolean provider in turn calls getFlags and masks it, so every flag field's value
 * traces back to StrategyDowngradeProvider.
 */
package app.ui;

public final class ColdBootFlagsHolder2 {
    public static final DeferredValue2<Integer> strategyDowngrade = LazyFactory2.createLazy(new StrategyDowngradeProvider());

    public static final DeferredValue2<Boolean> firstFlag = LazyFactory2.createLazy(new ColdBootFirstFlagProvider());

    public static final DeferredValue2<Boolean> secondFlag = LazyFactory2.createLazy(new ColdBootSecondFlagProvider());

    public static final DeferredValue2<Boolean> thirdFlag = LazyFactory2.createLazy(new ColdBootThirdFlagProvider());

    public static final DeferredValue2<Boolean> fourthFlag = LazyFactory2.createLazy(new ColdBootFourthFlagProvider());

    public static final DeferredValue2<Boolean> coldBootFlagProvider = LazyFactory2.createLazy(new ColdBootFlagProvider());

    public static final DeferredValue2<Boolean> fifthFlag = LazyFactory2.createLazy(new ColdBootFifthFlagProvider());

    public static int getFlags() {
        return strategyDowngrade.getValue();
    }
}
