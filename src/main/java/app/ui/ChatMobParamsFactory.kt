/*
 * Builds chat event parameters for the inline, quote and reply cases, and each override hands its
 * context to a companion builder with a null parameter list. The three builders run the same
 * steps: they get a source name from the context's anchorUserId and contentLayout, look for a
 * FeedEventParams4 in the optional list, and copy the name into enterFrom only when that entry's
 * enterFrom is chat or chat_inline_msg. Because the overrides pass null, findFirstInstance finds
 * nothing, so their result keeps the builder's default enterFrom.
 */
package app.ui

class ChatMobParamsFactory : FeedMobParamsBase() {
  override fun buildParams(baseModel: FeedParamContext): EventParam3 {
    return buildChatInlineParams(
      feedContext = baseModel,
      param = null
    )
  }

  override fun buildQuoteParams(baseModel: FeedParamContext): EventParam3 {
    return buildChatQuoteParams(
      feedContext = baseModel,
      param = null
    )
  }

  override fun buildReplyParams(baseModel: FeedParamContext): EventParam3 {
    return buildChatReplyParams(
      feedContext = baseModel,
      param = null
    )
  }

  companion object {
    // Returns the first element of params that is an instance of cls.
    @JvmStatic
    fun <T : EventParam3?> findFirstInstance(cls: Class<T>, params: List<EventParam3>?): T? {
      // Stays null when params is null, empty or has no match; with several matches the earliest
      // wins because the loop breaks on the first.
      var result: T? = null
      if (params == null) {
        return result
      }
      for (param in params) {
        if (cls.isInstance(param)) {
          result = cls.cast(param)
          break
        }
      }
      return result
    }

    /**
     * Returns a fresh builder. enterFrom is set only if the list holds a FeedEventParams4 whose
     * enterFrom is chat or chat_inline_msg; the source name click_feed_dm_reply_msg becomes
     * click_quoted_message, and any other source name, even null, is copied as is.
     */
    @JvmStatic
    fun buildChatReplyParams(feedContext: FeedParamContext, param: List<EventParam3>?): ChatReplyParamsBuilder {
      val baseModel = feedContext.anchorUserId
      val eventModel = feedContext.contentLayout
      val builder = ChatReplyParamsBuilder()
      val sourceName = FeedMobParamsBase.getSourceName(baseModel, eventModel)
      val chatEventParams = findFirstInstance(FeedEventParams4::class.java, param)
      if (chatEventParams != null) {
        // Any other enterFrom on the found entry, or no entry at all, leaves the builder
        // untouched.
        if ("chat" == chatEventParams.enterFrom || "chat_inline_msg" == chatEventParams.enterFrom) {
          builder.enterFrom = if ("click_feed_dm_reply_msg" == sourceName) {
            "click_quoted_message"
          } else {
            sourceName
          }
        }
      }
      return builder
    }

    /**
     * Same steps and result as buildChatReplyParams for the same inputs; buildParams calls this
     * one.
     */
    @JvmStatic
    fun buildChatInlineParams(feedContext: FeedParamContext, param: List<EventParam3>?): ChatReplyParamsBuilder {
      val baseModel = feedContext.anchorUserId
      val eventModel = feedContext.contentLayout
      val builder = ChatReplyParamsBuilder()
      val sourceName = FeedMobParamsBase.getSourceName(baseModel, eventModel)
      val chatEventParams = findFirstInstance(FeedEventParams4::class.java, param)
      if (chatEventParams != null) {
        if ("chat" == chatEventParams.enterFrom || "chat_inline_msg" == chatEventParams.enterFrom) {
          builder.enterFrom = if ("click_feed_dm_reply_msg" == sourceName) {
            "click_quoted_message"
          } else {
            sourceName
          }
        }
      }
      return builder
    }

    /**
     * Same steps and result as buildChatReplyParams for the same inputs; buildQuoteParams calls
     * this one.
     */
    @JvmStatic
    fun buildChatQuoteParams(feedContext: FeedParamContext, param: List<EventParam3>?): ChatReplyParamsBuilder {
      val baseModel = feedContext.anchorUserId
      val eventModel = feedContext.contentLayout
      val builder = ChatReplyParamsBuilder()
      val sourceName = FeedMobParamsBase.getSourceName(baseModel, eventModel)
      val chatEventParams = findFirstInstance(FeedEventParams4::class.java, param)
      if (chatEventParams != null) {
        if ("chat" == chatEventParams.enterFrom || "chat_inline_msg" == chatEventParams.enterFrom) {
          builder.enterFrom = if ("click_feed_dm_reply_msg" == sourceName) {
            "click_quoted_message"
          } else {
            sourceName
          }
        }
      }
      return builder
    }
  }
}
