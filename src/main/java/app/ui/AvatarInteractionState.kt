/*
 * Holds avatar interaction state whose getString key joins a simple name with type only, so text
 * and URLs never change it.
 */
package app.ui

data class AvatarInteractionState(
    val type: AvatarType?,
    val text: String? = null,
    val socialAvatarUrl: List<String>? = null
) : StoryStateKey {

    override fun getString(): String {
        return (ReflectionFactoryHolder.createKClass(
            AvatarInteractionState::class.java
        ).simpleName + type)
    }
}
