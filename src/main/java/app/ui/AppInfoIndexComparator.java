/*
 * Orders AppInfo objects by their index field; casting fails if anything else is compared.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.task.detect.AppInfo;

import java.util.Comparator;

public final class AppInfoIndexComparator<T> implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        return CompareUtils.compare(((AppInfo) t1).index, ((AppInfo) t2).index);
    }
}
