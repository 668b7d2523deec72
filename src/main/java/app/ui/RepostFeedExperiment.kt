/*
 * Both getters read one cached count: isCommentEnabled needs it above 0 with comment mode one off,
 * and isModeTwo needs exactly 2.
 */
package app.ui

object RepostFeedExperiment {
    private val countLazy by lazy {
        FlowerInfoUtils.getFlowerCameraSpeedUp()
    }

    val isCommentEnabled: Boolean
        @JvmStatic get() = countLazy > 0 && !CommentPermissionChecker.isModeOneEnabled

    val isModeTwo: Boolean
        @JvmStatic get() = countLazy == 2
}
