/*
 * Loads effects for either a group or a private chat, based on the scene's group-shot flag. It
 * maps each effect to a template through the scene's presenter, logs the count, and passes the
 * templates to the scene on the main dispatcher.
 */
package app.ui

import android.content.Context

class GroupShotPlaygroundTemplateFetcher(
    private val scene: GroupShotPlaygroundScene,
    private val context: Context
) {

    public suspend fun fetchTemplates() {
        TraceSection.begin(tag = "DMGroupShotPlaygroundTemplateComponent@2cc1.fetchTemplates\$1")
        // A true flag selects GROUP_CHAT and a false one selects PRIVATE_CHAT; this choice decides
        // which effects are requested.
        val chatType = if (scene.isGroupShotEnabled) ChatType.GROUP_CHAT else ChatType.PRIVATE_CHAT
        var effects: List<Effect> = ChatServiceFactory.instance.getMediaAnalytics()
            .fetchEffects(context, chatType)
        var templates: List<TemplateInfo2> = effects.map { effect ->
            EffectTemplateMapper.toTemplateInfo(effect, scene.groupShotPresenter)
        }
        Logger.debug(
            GroupShotScene.TAG,
            "DMGroupShotPlaygroundTemplateComponent",
            "effects size: ${effects.size}"
        )
        withContext(
            Dispatchers.Main,
            DMGroupShotPlaygroundFetchContinuation(scene, templates, null)
        )
        TraceSection.end(tag = "DMGroupShotPlaygroundTemplateComponent@2cc1.fetchTemplates\$1")
    }
}
