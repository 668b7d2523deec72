package app.ui;

import java.util.Map;

public final class RangeChecker {

    // True when the count for the key lies between 0 and its display record (missing entries count as 0).
    public static final boolean isInRange(int i, GameGuessMsgDisplayInfo gameGuessMsgDisplayInfo) {
        int i2 = 0;
        Map map = gameGuessMsgDisplayInfo.counts;
        Integer num;
        int intValue = (map == null || (num = (Integer) map.get(Integer.valueOf(i))) == null) ? 0 : num.intValue();
        Map map2 = gameGuessMsgDisplayInfo.displayRecord;
        if (map2 != null) {
            Integer num2 = (Integer) map2.get(Integer.valueOf(i));
            if (num2 != null) {
                i2 = num2.intValue();
            }
        }
        // A count of 3 with a record of 5 is in range; 6 is not. With no record entry, only 0
        // passes, and a negative count never does.
        return intValue >= 0 && intValue <= i2;
    }
}
