/*
 * Loads the avatar resource from the path "easterEgg/" followed by the configured content value,
 * inside a trace section.
 */
package app.ui

object EasterEggConfigLoader {
    @JvmStatic
    fun parsEasterEggConfig() {
        TraceLogger.begin("TakoEasterEggHelper@9d6e.parsEasterEggConfig$1")
        val firstContent: String = EasterEggValueHolder.easterEggResource.value
        // The completion callback is empty, so the result of the load is not used here.
        TakoAvatarResourceLoader.loadResource(
            "tiktok_bot_avatar_resource",
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("easterEgg/").append(firstContent))
        ) { }
        TraceLogger.end("TakoEasterEggHelper@9d6e.parsEasterEggConfig$1")
    }
}
