/*
 * Declares storage operations for conversations: conversation and sub-conversation rows,
 * per-conversation settings and stored messages. TakoInitTask2 obtains an implementation through
 * the handler's daoProvider and calls updateConfig and then saveRecord; the shown mappers convert
 * ConversationEntity2 and ConversationConfigEntity rows to and from API config objects.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;

import java.util.List;

public interface ConversationDao {
    void insertEntity(ConversationEntity2 asset);
    List<ConversationEntity2> queryRecords(String conversationId, String conversationTag);
    List<ConversationEntity2> querySubRecords(String conversationId);
    void saveRecord(ConversationEntity2 record);
    void updateConversationTitle(String conversationId, String title);
    void updateSetting(String conversationId, String switchStatus);
    void saveSubRecord(ConversationEntity2 record);
    /**
     * Returns a raw List selected by a client sequence range, a version value and the conversation
     * identifiers; the signature does not fix the element type, so callers must cast.
     */
    List queryPaged(
            int checkVersion,
            long minClientSequence,
            long maxClientSequence,
            String conversationId,
            String conversationTag
    );
    void updateStatus(int status, String conversationId, String messageId);
    void updateConfig(ConversationConfigEntity config);
    void deleteBefore(long status, String messageId, String subMessageId);
    void deleteAfter(long status, String messageId, String subMessageId);
    boolean hasMessage(
            Message message,
            boolean assignClientSequence,
            boolean doQuery
    );
    List<ConversationConfigEntity> queryAllSettings();
    void updateMessage(
            String subMessageId,
            String messageId,
            Message message
    );
    List<MessageEntity> queryMessages(
            String requests
    );
    List<MessageEntity> queryByIds(String uuidList);
    /**
     * queryCount and queryAll also return raw lists, unlike the typed MessageEntity queries around
     * them.
     */
    List queryCount(int limit);
    List queryAll();
    List<MessageEntity> queryByConversation(String conversationId);
}
