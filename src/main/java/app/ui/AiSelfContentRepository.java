/*
 * Lookup, paging, counting, search and insert operations over stored AlbumAiContent records, keyed
 * by id list, draft id or search text.
 */
package app.ui;

import java.util.List;

public interface AiSelfContentRepository {
    List<AlbumAiContent> findByIds(List<String> ids);

    List<AlbumAiContent> findByDraftId(String draftId);

    List<AlbumAiContent> queryForPaging(int limit);

    int count();

    List<AlbumAiContent> getAll();

    long insert(AlbumAiContent album);

    List<AlbumAiContent> searchList(String text);
}
