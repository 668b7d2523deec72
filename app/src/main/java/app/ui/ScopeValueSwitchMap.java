/*
 * Builds a table that turns each ScopeValue constant's ordinal into a fixed case number from 1 to
 * 17, so a switch over ScopeValue can jump on plain ints. The table is filled once, when the class
 * initializes, and is then read through the public static array. Each entry sits in its own try
 * block, so a constant missing from the ScopeValue enum at run time throws NoSuchFieldError for
 * that entry alone. That entry is skipped and the rest of the table is still built. Any ordinal
 * that gets no entry keeps the array's initial 0, which matches no case, so a switch on it takes
 * its default branch.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;

// Maps ScopeValue constants to the case indices used by switch statements over ScopeValue.
public final class ScopeValueSwitchMap {
    public static final int[] $SwitchMap$com$bytedance$android$live$annotation$ScopeValue;

    static {
        int[] map = new int[ScopeValue.values().length];
        try {
            map[ScopeValue.LINKMIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScopeValue.BROADCAST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScopeValue.WATCHLIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScopeValue.PUBLICSCREEN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScopeValue.ROOMFUNCTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScopeValue.PULLSTREAM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScopeValue.LIVE_EVENT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScopeValue.REVENUE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScopeValue.GIFT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScopeValue.RANK.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScopeValue.SUBSCRIPTION.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScopeValue.FEED.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScopeValue.REVENUE_STRATEGY.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScopeValue.MESSAGE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScopeValue.PCS.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScopeValue.COMMENT.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScopeValue.BARRAGE.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bytedance$android$live$annotation$ScopeValue = map;
    }
}
