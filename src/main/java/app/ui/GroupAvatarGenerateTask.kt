package app.ui

import android.content.Context
import android.widget.ImageView

/**
 * 群头像本地生成任务。
 *
 * @param context   Android 上下文
 * @param scope     协程作用域
 * @param members   群成员信息列表
 * @param width     画布宽度
 * @param height    画布高度
 * @param ratio     缩放比例
 * @param imageView 目标 ImageView
 */
class GroupAvatarGenerateTask(
    private val context: Context,
    private val scope: TaskScope,
    private val members: List<GroupMemberInfo>,
    private val width: Int,
    private val height: Int,
    private val ratio: Float,
    private val imageView: ImageView
) {
    /**
     * 挂起函数：生成群头像堆叠 Bitmap 并设置到目标 ImageView 中。
     */
    suspend fun generateLocalGroupAvatar() {
        TraceSection.begin("GroupAvatarLocalGenerationHelper@4438.generateLocalGroupAvatar\$1")
        // One avatar is taken per member, in member order. An empty member list is passed on as
        // is.
        val avatars = members.map { it.displayAvatar }
        val bitmap = AvatarStackRenderer.instance.buildAvatarStack(
            context = context,
            scope = scope,
            uriList = avatars,
            width = width,
            height = height,
            borderWidthPx = DimenUtils.toPx(DpConverter.dp(10))
        )
        // setImageBitmap touches the view, so this must run on the thread that owns imageView.
        imageView.setImageBitmap(bitmap)
        TraceSection.end("GroupAvatarLocalGenerationHelper@4438.generateLocalGroupAvatar\$1")
    }
}
