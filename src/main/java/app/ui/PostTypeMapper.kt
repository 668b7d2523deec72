/*
 * Maps a post type to a repost display type: source providers and the singleton become MUF_POST,
 * second-source providers become REPOST, and anything else becomes null.
 */
package app.ui

object PostTypeMapper {
    fun toRepostDisplayType(postType: EventModelProvider): MufType? {
        return when (postType) {
            is SourceModelProvider,
            SingletonModelProvider.instance -> {
                MufType.MUF_POST
            }
            is SecondSourceModelProvider -> {
                MufType.REPOST
            }
            else -> {
                null
            }
        }
    }
}
