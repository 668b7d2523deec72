/*
 * Maps an int to the FreqTarget whose getValue matches it, scanning entries in order and taking
 * the first match; an int with no match gives FreqTarget.Unknown.
 */
package app.ui;

import java.util.Iterator;

public final class PromoteTypeLookup {
    public static FreqTarget fromValue(int i) {
        Object obj;
        Iterator<FreqTarget> it = FreqTarget.getEntries().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((FreqTarget) obj).getValue() == i) {
                break;
            }
        }
        FreqTarget freqTarget = (FreqTarget) obj;
        return freqTarget == null ? FreqTarget.Unknown : freqTarget;
    }
}
