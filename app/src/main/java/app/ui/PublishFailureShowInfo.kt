/*
 * Carries a nullable error message with two nullable publish-kind flags.
 */
package app.ui

data class PublishFailureShowInfo(
    val errorMsg: String?,
    val isStoryPublish: Boolean?,
    val isTextPublish: Boolean?
)
