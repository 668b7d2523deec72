/*
 * Adds a keyword lookup filtered by conversation, type and two id lists.
 */
package app.ui;

import java.util.List;

public interface KeywordQueryService extends SearchIndexDaoBase {
   List queryByKeyword(String keyword, String conversationId, String type, List ids, List userIds);
}
