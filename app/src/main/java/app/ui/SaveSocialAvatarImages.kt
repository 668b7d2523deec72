/*
 * Groups the four optional image strings produced for a social avatar.
 */
package app.ui

data class SaveSocialAvatarImages(

    val staticAvatar: String?,

    val dynamicAvatar: String?,

    val compiledAvatar: String?,

    val storyCanvas: String?,

)
