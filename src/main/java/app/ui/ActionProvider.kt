package app.ui

import kotlin.jvm.internal.AFwS225S0000000_5
import kotlin.jvm.internal.AwS567S0100000_5

/**
 * ActionProvider - 按动作类型创建操作配置，目前只处理 UNFOLLOW
 */
class ActionProvider(
  val delegate: ClickableSpanSource,
) : StoryPresenter() {

  override fun createAction(key: StoryStateKey): AvatarBadgeConfig? {
    val action = key as AvatarAction
    return when (action) {
      AvatarAction.UNFOLLOW -> AvatarBadgeConfig(
        ActionItem(
          ActionSpec(
            UnfollowActionType,
            ActionStyle(),
            null,
            AFwS225S0000000_5.`get$arr$`(277),
            AwS567S0100000_5(this, 596),
            AFwS225S0000000_5.`get$arr$`(278),
            false,
          )
        )
      )
      else -> null
    }
  }

  override fun getSource(): SpanSource = delegate
}
