/*
 * A comparator that orders SubPackagePrivilege items by whether their package summary is pinned,
 * mapping pinned to 1 and not pinned to 0.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SubPackagePrivilege;
import com.bytedance.android.livesdk.chatroom.api.SubPackageSummary;

import java.util.Comparator;

public final class PinnedSubPackageOrderComparator<T> implements Comparator<T> {

    /**
     * A null packageSummary leaves that side's value null instead of 0. The two values are handed
     * to compareNullable as (t, a), swapping the order of compare's parameters.
     */
    @Override
    public final int compare(T a, T t) {
        Integer tValue = null;

        // 从t开始获取到封包
        SubPackageSummary len = ((SubPackagePrivilege) t).packageSummary;

        // 判断是否置顶
        if (len != null) {
            tValue = Integer.valueOf(LiveUtilsKt.isTrue(Boolean.valueOf(len.isPinned)) ? 1 : 0);
        }

        // 从a开始获取到封包
        SubPackageSummary bLen = ((SubPackagePrivilege) a).packageSummary;

        Integer aValue = null;

        // 判断是否置顶
        if (bLen != null) {
            aValue = Integer.valueOf(LiveUtilsKt.isTrue(Boolean.valueOf(bLen.isPinned)) ? 1 : 0);
        }

        // 比较
        return CompareUtils.compareNullable(tValue, aValue);
    }
}
