/*
 * Chooses the app's quality level. It returns NORMAL whenever the cache feature check passes and
 * NONE when the quality gate is off. In every other case the level is mapped from the device tier.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class QualityLevelProbe extends Lambda implements Function0 {
    public QualityLevelProbe() {
        super(0);
    }

    @Override
    public final Object invoke() {
        DeviceTier tier;
        if (CacheEnabledChecker.isFeatureEnabled()) {
            return QualityLevel2.NORMAL;
        }
        if (!(Boolean) QualityGate2.Companion.getValue()) {
            return QualityLevel2.NONE;
        }

        tier = DeviceTierProvider.getDeviceTier();
        // With this flag on, only LOW and ULTRA_LOW are degraded, to AIR and MINI; every other
        // tier, including COMMON and HIGH, gets NONE.
        if ((Boolean) LazyConstant3214.lazyValue.getValue()) {
            switch (tier) {
                case LOW: return QualityLevel2.AIR;
                case ULTRA_LOW: return QualityLevel2.MINI;
                default: return QualityLevel2.NONE;
            }
        }
        // Without the flag, SLIGHT_LOW, COMMON and HIGH keep NORMAL and EXTREME_LOW gets NONE; a
        // tier not listed throws. For example, LOW gives AIR in either branch.
        switch (tier) {
            case LOW: return QualityLevel2.AIR;
            case ULTRA_LOW: return QualityLevel2.MINI;
            case SLIGHT_LOW:
            case COMMON:
            case HIGH: return QualityLevel2.NORMAL;
            case EXTREME_LOW: return QualityLevel2.NONE;
            default: throw new NoWhenBranchException();
        }
    }
}
