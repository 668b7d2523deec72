/*
 * Orders login methods, popup buttons, settings items and sortable records through one Comparator
 * whose constructor kind picks the rule used by compare. Several login rules rank by
 * LoginMethodUtils.getLoginAge, which is given a fixed 31536000000 ms argument (365 days), or by
 * last-active time, and they pass b first to reverse direction. One rule builds an effective
 * activity time that falls back to the expiry time when no positive last-active time exists. Kinds
 * 1, 6, 7 and 10 all run the same login-age comparison.
 */
package Y;

import X.CompareUtils;
import X.LoginMethodUtils;
import X.SettingsItem2;
import X.SettingsVmBinder;
import X.SortableRecord;
import X.TypedItem;

import com.ss.android.ugc.aweme.account.model.BaseLoginMethod;
import com.ss.android.ugc.aweme.account.oneclicklogin.storage.EncryptedLoginMethod;
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupButton;

import java.util.Comparator;

/**
 * Several comparators merged into one class; the kind passed to the constructor selects the comparison.
 */
public class SortComparator27 implements Comparator {

    /**
     * Fixed at construction; kinds 0 through 11 choose a rule in compare, and other values make
     * every pair equal.
     */
    public final int mergedKind;

    public SortComparator27(int mergedKind) {
        this.mergedKind = mergedKind;
    }

    /**
     * Orders TypedItems by getType().getOrder(), with a's value first; getType() must not return
     * null.
     */
    public static final int compareByTypeOrder(SortComparator27 sortComparator27, Object a, Object b) {
        TypedItem a2 = (TypedItem) a;
        TypedItem b2 = (TypedItem) b;
        return CompareUtils.compareValues(a2.getType().getOrder(), b2.getType().getOrder());
    }

    /**
     * Passes b's login age before a's, each computed with the argument 31536000000 (365 × 24 ×
     * 3600 × 1000 ms); what that argument means is decided inside LoginMethodUtils.
     */
    public static final int compareLoginAgeDescending(SortComparator27 sortComparator27, Object a, Object b) {
        return CompareUtils.compareValues(LoginMethodUtils.getLoginAge((BaseLoginMethod) b, 31536000000L),
                LoginMethodUtils.getLoginAge((BaseLoginMethod) a, 31536000000L));
    }

    /**
     * Same body as compareLoginAgeDescending; reached through kind 6.
     */
    public static final int compareLoginAgeDescendingAlt(SortComparator27 sortComparator27, Object a, Object b) {
        return CompareUtils.compareValues(LoginMethodUtils.getLoginAge((BaseLoginMethod) b, 31536000000L),
                LoginMethodUtils.getLoginAge((BaseLoginMethod) a, 31536000000L));
    }

    /**
     * b's effective time goes into time and is passed first, so the result is the reverse of an
     * a-first ordering. Example: b has no last-active time and expires at 40000000000 ms, giving
     * 40000000000 - 31536000000 = 8464000000. With a last active at 9000000000, the call is
     * compareValues(8464000000, 9000000000).
     */
    public static final int compareEffectiveLastActive(SortComparator27 sortComparator27, Object a, Object b) {
        BaseLoginMethod baseLoginMethod = (BaseLoginMethod) b;
        // Starting at -1 means a null time takes the fallback path, because the <= 0 test below
        // also catches zero and negative stored values.
        long jLongValue = -1;
        Long lastActiveTime = baseLoginMethod.getLastActiveTime();
        if (lastActiveTime != null) {
            jLongValue = lastActiveTime.longValue();
        }
        // Without a positive last-active time, fall back to the expiry time minus one year
        long time = jLongValue <= 0 ? baseLoginMethod.safeExpires().getTime() - 31536000000L : baseLoginMethod.getLastActiveTime().longValue();
        // a goes through the same fallback; on the positive path getLastActiveTime() is read a
        // second time and unboxed.
        BaseLoginMethod baseLoginMethod2 = (BaseLoginMethod) a;
        Long lastActiveTime2 = baseLoginMethod2.getLastActiveTime();
        long jLongValue2 = lastActiveTime2 != null ? lastActiveTime2.longValue() : -1L;
        long time2 = jLongValue2 <= 0 ? baseLoginMethod2.safeExpires().getTime() - 31536000000L : baseLoginMethod2.getLastActiveTime().longValue();
        Long lValueOf = Long.valueOf(time);
        Long lValueOf2 = Long.valueOf(time2);
        return CompareUtils.compareValues(lValueOf, lValueOf2);
    }

    /**
     * Orders UniversalPopupButtons by getPosition(), with a's value passed first.
     */
    public static final int compareUniversalPopupPosition(SortComparator27 sortComparator27, Object a, Object b) {
        UniversalPopupButton universalPopupButton = (UniversalPopupButton) a;
        UniversalPopupButton universalPopupButton2 = (UniversalPopupButton) b;
        return CompareUtils.compareValues(universalPopupButton.getPosition(), universalPopupButton2.getPosition());
    }

    /**
     * Computes SettingsVmBinder.sectionOrder for both items on every comparison and compares the
     * results with a's first.
     */
    public static final int compareSettingsSectionOrder(SortComparator27 sortComparator27, Object a, Object b) {
        SettingsItem2 settingsItem2 = (SettingsItem2) a;
        SettingsItem2 settingsItem22 = (SettingsItem2) b;
        return CompareUtils.compareValues(SettingsVmBinder.sectionOrder(settingsItem2), SettingsVmBinder.sectionOrder(settingsItem22));
    }

    /**
     * Compares the long sortKey explicitly rather than subtracting, because a long difference
     * cannot be returned as an int. Larger keys come first: 9 against 4 returns -1, and equal keys
     * return 0.
     */
    public static final int compareLongDescending(SortComparator27 sortComparator27, Object a, Object b) {
        SortableRecord record = (SortableRecord) a;
        SortableRecord record2 = (SortableRecord) b;
        long j = record.sortKey;
        long j2 = record2.sortKey;
        if (j == j2) {
            return 0;
        }
        return j > j2 ? -1 : 1;
    }

    /**
     * Passes b's boxed last-active time before a's; either may be null, and
     * CompareUtils.compareValues handles that case.
     */
    public static final int compareLastActiveTime(SortComparator27 sortComparator27, Object a, Object b) {
        BaseLoginMethod baseLoginMethod = (BaseLoginMethod) a;
        BaseLoginMethod baseLoginMethod2 = (BaseLoginMethod) b;
        return CompareUtils.compareValues(baseLoginMethod2.getLastActiveTime(), baseLoginMethod.getLastActiveTime());
    }

    /**
     * Same body as compareLoginAgeDescending; reached through kind 7.
     */
    public static final int compareLoginAgeDescendingAlt2(SortComparator27 sortComparator27, Object a, Object b) {
        return CompareUtils.compareValues(LoginMethodUtils.getLoginAge((BaseLoginMethod) b, 31536000000L),
                LoginMethodUtils.getLoginAge((BaseLoginMethod) a, 31536000000L));
    }

    /**
     * Same body as compareLoginAgeDescending; reached through kind 10.
     */
    public static final int compareLoginAgeDescendingAlt3(SortComparator27 sortComparator27, Object a, Object b) {
        return CompareUtils.compareValues(LoginMethodUtils.getLoginAge((BaseLoginMethod) b, 31536000000L),
                LoginMethodUtils.getLoginAge((BaseLoginMethod) a, 31536000000L));
    }

    /**
     * Compares the lastActiveTime fields of EncryptedLoginMethod, with b's value first to reverse
     * the a-first order.
     */
    public static final int compareEncryptedLastActive(SortComparator27 sortComparator27, Object a, Object b) {
        EncryptedLoginMethod encryptedLoginMethod = (EncryptedLoginMethod) a;
        EncryptedLoginMethod encryptedLoginMethod2 = (EncryptedLoginMethod) b;
        return CompareUtils.compareValues(encryptedLoginMethod2.lastActiveTime, encryptedLoginMethod.lastActiveTime);
    }

    /**
     * Same comparison as compareEncryptedLastActive; compare routes kind 9 here and kind 8 there.
     */
    public static final int compareEncryptedLastActiveAlt(SortComparator27 sortComparator27, Object a, Object b) {
        EncryptedLoginMethod encryptedLoginMethod = (EncryptedLoginMethod) a;
        EncryptedLoginMethod encryptedLoginMethod2 = (EncryptedLoginMethod) b;
        return CompareUtils.compareValues(encryptedLoginMethod2.lastActiveTime, encryptedLoginMethod.lastActiveTime);
    }

    /**
     * Selects the rule by mergedKind; kinds outside 0-11 return 0 for every pair, so a stable sort
     * keeps the input order.
     */
    @Override
    public final int compare(Object a, Object b) {
        switch (mergedKind) {
            case 0: return compareByTypeOrder(this, a, b);
            case 1: return compareLoginAgeDescending(this, a, b);
            case 2: return compareUniversalPopupPosition(this, a, b);
            case 3: return compareSettingsSectionOrder(this, a, b);
            case 4: return compareLongDescending(this, a, b);
            case 5: return compareLastActiveTime(this, a, b);
            case 6: return compareLoginAgeDescendingAlt(this, a, b);
            case 7: return compareLoginAgeDescendingAlt2(this, a, b);
            case 8: return compareEncryptedLastActive(this, a, b);
            case 9: return compareEncryptedLastActiveAlt(this, a, b);
            case 10: return compareLoginAgeDescendingAlt3(this, a, b);
            case 11: return compareEffectiveLastActive(this, a, b);
            default: return 0;
        }
    }
}
