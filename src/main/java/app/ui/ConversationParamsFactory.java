/*
 * Builds conversation event parameters from the feed's mob-params provider. All three builder
 * methods return the same result, and nothing is built when the provider or its parameter is
 * missing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.controller.IFeedMobParamsProvider;

/**
 * 生成会话相关的埋点参数。
 */
public final class ConversationParamsFactory implements MobParamsProvider {
    public static ConversationParams buildConversationParams(FeedParamContext context) {
        FeedParam2 param;
        IFeedMobParamsProvider provider = context.mobParamsProvider;
        String conversationId = null;
        // Returns null, not an empty params object, when there is no provider or it yields no
        // parameter.
        if (provider == null || (param = provider.getParam()) == null) {
            return null;
        }
        String conversationId1 = param.getConversationId();
        String messageId1 = param.getMessageId();
        ConversationParams params = new ConversationParams();
        // Empty strings become null: a conversation ID of "" is stored as null, while "abc" is
        // kept, and the message ID follows the same rule.
        if (conversationId1 != null && Boolean.valueOf(conversationId1.length() > 0).booleanValue()) {
            conversationId = conversationId1;
        }
        params.conversationId = conversationId;
        params.messageId = (messageId1 == null || !Boolean.valueOf(messageId1.length() > 0).booleanValue()) ? null : messageId1;
        return params;
    }

    @Override
    public EventParam3 buildParams(FeedParamContext context) {
        return buildConversationParams(context);
    }

    @Override
    public EventParam3 buildBasicParams(FeedParamContext context) {
        return buildConversationParams(context);
    }

    @Override
    public EventParam3 buildSimpleParams(FeedParamContext context) {
        return buildConversationParams(context);
    }
}
