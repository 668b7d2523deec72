package app.ui;

import X._03HG;
import X._04u0;

public final class FlagGroupLazyHolder {
    public static final _04u0 bit1Flag$delegate = _03HG.LIZIZ(new FlagGroupBit1Reader());
    public static final _04u0 bit2Flag$delegate = _03HG.LIZIZ(new FlagGroupBit2Reader());
    public static final _04u0 bit4Flag$delegate = _03HG.LIZIZ(new FlagGroupBit4Reader());

    public static boolean isBit1Enabled() {
        return ((Boolean) bit1Flag$delegate.getValue()).booleanValue();
    }

    // True when at least one key is non-empty and the caller, bit 1 and the strategy all allow it.
    public static boolean isEnabledForAnyKey(String str, String str2, String str3, boolean z) {
        // Null and empty keys count alike as absent. Through short-circuiting, bit 1 and the
        // strategy API are consulted only after a key and z both pass.
        return (!(str == null || str.length() == 0) || !(str2 == null || str2.length() == 0) || !(str3 == null || str3.length() == 0)) && z && isBit1Enabled() && StrategyApiHolder.getStrategyApi().isStrategyEnabled();
    }
}
