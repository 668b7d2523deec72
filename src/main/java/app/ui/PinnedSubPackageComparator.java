/*
 * A comparator over SubPackagePrivilege items, keyed by the pinned flag of each item's package
 * summary: 1 for pinned, 0 otherwise.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SubPackagePrivilege;
import com.bytedance.android.livesdk.chatroom.api.SubPackageSummary;

import java.util.Comparator;

public final class PinnedSubPackageComparator<T> implements Comparator<T> {

    /**
     * Both items must be SubPackagePrivilege. A missing summary gives a null key rather than 0.
     * The keys go to compareNullable with t's key first, the reverse of the parameter order.
     */
    @Override
    public final int compare(T a, T t) {

        // 从t开始获取包
        SubPackageSummary t1 = ((SubPackagePrivilege) t).packageSummary;
        Integer tResult = null;

        // 从t取出是不是置顶的结果
        if (t1 != null) {
            tResult = Integer.valueOf(LiveUtilsKt.isTrue(Boolean.valueOf(t1.isPinned)) ? 1 : 0);
        }

        // 接着从a开始获取包
        SubPackageSummary aVal = ((SubPackagePrivilege) a).packageSummary;
        Integer aResult = null;

        if (aVal != null) {
            aResult = Integer.valueOf(LiveUtilsKt.isTrue(Boolean.valueOf(aVal.isPinned)) ? 1 : 0);
        }

        // 最后开始进行是否置顶的比较
        return CompareUtils.compareNullable(tResult, aResult);
    }
}
