/*
 * Checks whether a list of AI content items is non-empty. When it is, the check logs the item
 * count and stores has_ai_content as true through the owning service's kevaHolder, then returns
 * true.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.aicontent.AlbumAiContentServiceImpl;

import java.util.List;

public final class AiContentExistenceCheck<T> implements ItemPredicate {
    public final AlbumAiContentServiceImpl $tmp0;

    public AiContentExistenceCheck(AlbumAiContentServiceImpl albumAiContentServiceImpl) {
        this.$tmp0 = albumAiContentServiceImpl;
    }

    @Override
    public final boolean test(Object obj) {
        // The argument must be a List, or the cast throws ClassCastException; a null argument
        // throws NullPointerException at isEmpty.
        List aiContentList = (List) obj;
        boolean found = !aiContentList.isEmpty();
        if (found) {
            AiContentLogScope scope = AiContentLogScope.DEFAULT;
            ScopedLog.log(scope, "AlbumAiContentServiceImpl",
                    StringBuilderPool.release(StringBuilderPool.acquire().append("checkAiContentExistenceInBackground: found ").append(aiContentList.size())
                    .append(" AI content items, terminating")));
            // The flag is only ever written as true here, so an empty list leaves any stored value
            // as it was.
            this.$tmp0.kevaHolder.get().storeBoolean("has_ai_content", true);
            ScopedLog.log(scope, "AlbumAiContentServiceImpl",
                    "checkAiContentExistenceInBackground: stored AI content existence to keva");
        }
        return found;
    }
}
