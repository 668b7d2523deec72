/*
 * Fetches the social IM store from the core service provider, casts it to ConversationListener2
 * and returns its client's config.
 */
package app.ui;

/**
 * IM配置提供者
 */
public final class ImConfigProvider {

    // 单例实例
    public static final ImConfigProvider INSTANCE = new ImConfigProvider();

    /**
     * 获取社交IM配置信息
     *
     * @return SocialImConfig 配置对象
     */
    public static SocialImConfig getSocialImConfig(ImConfigProvider provider) {
        // 获取IM业务配置
        ConversationListener2 conversationListener2 = 
            (ConversationListener2) ImCoreServiceProvider.getKvStore(
                ImBizType.TIKTOK_SOCIAL_IM
            );

        // A store of any other type fails the cast.
        return conversationListener2.client.getConfig();
    }
}
