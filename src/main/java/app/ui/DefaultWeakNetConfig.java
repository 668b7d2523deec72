/*
 * Supplies a fixed configuration in which weak-network handling and fallback are both off: a 2000
 * ms retry interval, a 60000 ms maximum interval, UNKNOWN as the default rule and a sort rule of
 * zeros and false.
 */
package app.ui;

import com.ss.android.ugc.tools.net.WeakNetSortRule;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultWeakNetConfig implements WeakNetConfig {
    public static final DefaultWeakNetConfig INSTANCE = new DefaultWeakNetConfig();

    @Override
    public long getRetryIntervalMillis() {
        return 2000;
    }

    @Override
    public long getMaxIntervalMillis() {
        return 60000;
    }

    @Override
    public CarouselMode getDefaultRule() {
        return CarouselMode.UNKNOWN;
    }

    @Override
    public WeakNetSortRule createWeakNetSortRule() {
        return new WeakNetSortRule(0, 0, 0, false);
    }

    @Override
    public boolean isFallbackEnabled() {
        return false;
    }

    @Override
    public boolean isWeakNetEnabled() {
        return false;
    }

    /**
     * Neither observer method stores its callback, so this class never notifies listeners of rule
     * changes.
     */
    @Override
    public void removeRuleObserver(Function2<? super CarouselMode, ? super CarouselMode, Unit> function2) {
    }

    @Override
    public void observeRuleChanges(Function2<? super CarouselMode, ? super CarouselMode, Unit> function2) {
    }
}
