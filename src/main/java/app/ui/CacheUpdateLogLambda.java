/*
 * Builds a deferred log message announcing a cache update, then lists the platform ids of the
 * active share platforms under a "before" divider.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.SharePlatform;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class CacheUpdateLogLambda extends LambdaBase implements Function0 {
    public final List<SharePlatform> activePlatforms;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StringBuilder sb = new StringBuilder();
        sb.append("Start update cache: \n");
        sb.append("-------------before-------------\n");
        List<SharePlatform> list = this.activePlatforms;
        // The ids are copied into a new list, sized by sizeOrDefault with 10 given as the default,
        // and then printed through that list's toString.
        ArrayList arrayList = new ArrayList(CollectionUtils2.sizeOrDefault(list, 10));
        for (SharePlatform sharePlatform : list) {
            // Only platformId is printed, so two platforms with the same id show up as duplicate
            // entries.
            arrayList.add(sharePlatform.platformId);
        }
        sb.append(arrayList);
        return sb.toString();
    }

    public CacheUpdateLogLambda(List<SharePlatform> list) {
        super(0);
        this.activePlatforms = list;
    }
}
