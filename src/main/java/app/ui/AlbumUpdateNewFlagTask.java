/*
 * Sets the isNew flag on stored album AI content entries matched by keyword or, if there is no
 * keyword, by draft id. It runs as a no-argument function that returns Unit. All lookups and
 * writes happen while holding the service's store monitor, so they do not interleave with other
 * code that locks the same store. Matching entries whose flag differs are written back as modified
 * copies. When nothing matches, a placeholder entry carrying the flag is inserted instead.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.aicontent.AlbumAiContentServiceImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AlbumUpdateNewFlagTask extends LambdaBase implements Function0 {
    public final String $draftId;
    public final boolean $isNew;
    public final String $keyword;
    public final AlbumAiContentServiceImpl $tmp0;

    public AlbumUpdateNewFlagTask(AlbumAiContentServiceImpl albumAiContentServiceImpl, String str, String str2) {
        this.$tmp0 = albumAiContentServiceImpl;
        this.$keyword = str;
        this.$draftId = str2;
        // This constructor always sets isNew to false, so each run of an instance built here
        // clears the flag.
        this.$isNew = false;
        super(0);
    }

    @Override
    public final Object invoke() {
        AlbumAiContentServiceImpl service = this.$tmp0;
        AlbumAiContentStore store = service.store;
        String keyword = this.$keyword;
        String draftId = this.$draftId;
        boolean isNew = this.$isNew;
        synchronized (store) {
            AiContentLogScope scope = AiContentLogScope.DEFAULT;
            ScopedLog.log(scope, "AlbumAiContentServiceImpl",
                    StringBuilderPool.release(StringBuilderPool.acquire().append("updateNewFlag: ").append(keyword).append(',')
                    .append(draftId).append(',').append(isNew)));
            List<AlbumAiContent> list;
            // keyword takes precedence, so when both keyword and draftId are non-null the draftId
            // is not used for the lookup.
            if (keyword != null) {
                list = service.store.findByKeyword(keyword);
            } else if (draftId != null) {
                list = service.store.findByDraftId(draftId);
            } else {
                // Nothing to look up without a keyword or a draft id.
                return Unit.INSTANCE;
            }
            if (!list.isEmpty()) {
                ScopedLog.log(AiContentFlagLogScope.DEFAULT, "AlbumAiContentServiceImpl",
                        StringBuilderPool.release(StringBuilderPool.acquire().append("updateNewFlag: ").append(list.size()).append(',')
                        .append(list)));
                for (AlbumAiContent content : list) {
                    // Entries that already hold the target flag are skipped, so repeated runs do
                    // not rewrite unchanged entries.
                    if (content.isNew != isNew) {
                        // Each changed entry is written back separately through insertOrUpdate as
                        // a copy carrying the new isNew value.
                        service.store.insertOrUpdate(AlbumAiContent.copyWith(content, 0, 0, 0, null, isNew, 0, 65023));
                    }
                }
            } else {
                // No stored entry yet: insert a placeholder that carries the flag.
                AlbumAiContent content = new AlbumAiContent(keyword == null ? IdGenerator.generate() : keyword,
                        draftId == null ? IdGenerator.generate() : draftId, 0, 0, 0, 0, null,
                        null, isNew, null, null, null, 0L, 65016);
                ScopedLog.log(scope, "AlbumAiContentServiceImpl",
                        StringBuilderPool.release(StringBuilderPool.acquire().append("updateNewFlag fake: ").append(content)));
                // The placeholder fills a null keyword or draftId with IdGenerator.generate(), so
                // both fields are always set. For example, a call with only a draftId stores an
                // entry with a generated keyword and that draftId. It is logged as fake before
                // being stored.
                service.store.insertOrUpdate(content);
            }
        }
        return Unit.INSTANCE;
    }
}
