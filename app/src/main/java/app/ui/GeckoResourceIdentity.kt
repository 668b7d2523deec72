/*
 * Names a resource by its path under fixed channel and bundle strings, which hashCode and toString
 * also fold in.
 */
package app.ui

data class GeckoResourceIdentity(
    val path: String
) {
    val channel: String = "mt_dm_bot_resource"

    val bundle: String = "create_bot_progress_anim"

    override fun hashCode(): Int =
        (channel.hashCode() * 31 + bundle.hashCode()) * 31 + path.hashCode()

    override fun toString(): String =
        "GeckoResourceIdentity(channel=$channel, bundle=$bundle, path=$path)"
}
