package app.ui

/**
 * enterMethod has no default; it selects the tracking event, launch method and generation scene.
 */
data class EnterSocialAvatarCreationFlowParam(
    // 入口来源
    val enterFrom: String = "chat",
    // 如何进入到创建流程。
    val enterMethod: String,
    // 会话 ID
    val conversationId: String? = null,
    // 会话类型
    val conversationType: Int? = null,
    // Story ID
    val storyId: Long? = null,
    // 是否为换照片场景
    val isChangePhoto: Boolean = false,
    // 来源标识
    val source: String? = null,
    // 是否忽略 Social Avatar 额度
    val ignoreSocialAvatarQuota: Boolean = false,
    // 指定生成场景；为空时按入口推断
    val generationScene: GenerationScene? = null
) {
    companion object {
        /**
         * Change-photo launches as REGENERATING while generating, otherwise START_REGENERATE;
         * favourite_tab becomes sticker_recreate.
         */
        fun copyAsChangePhoto(param: EnterSocialAvatarCreationFlowParam): EnterSocialAvatarCreationFlowParam {
            return param.copy(isChangePhoto = true)
        }
    }
}
