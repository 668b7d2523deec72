/*
 * Fetches a page of effects, converts each one into a game template using the component's config,
 * logs how many effects arrived, and hands the resulting list to the component on the main
 * dispatcher.
 */
package app.ui

import android.content.Context

class GameEffectTemplateFetcher(
    private val context: Context,
    private val component: DMGameEffectTemplateComponent
) {

    public suspend fun fetchTemplates() {
        TraceSection.begin(tag = "DMGameEffectTemplateComponent@3448.fetchTemplates\$1")
        var effects: List<Effect> =
            ChatServiceFactory.instance.getMediaAnalytics().fetchEffectPage(context, 0, 21)
        var gameTemplates: List<GameTemplateInfo> = effects.map { effect ->
            GameEffectMapper.fromEffect(effect, component.config)
        }
        Logger.debug(
            GroupShotScene.TAG,
            "DMGameEffectTemplateComponent",
            "effects size: ${effects.size}"
        )
        // The templates reach the component only on the main dispatcher, and the trace section
        // closes after that handoff returns.
        withContext(
            Dispatchers.Main,
            DMGameEffectFetchContinuation(component, gameTemplates, null)
        )
        TraceSection.end("DMGameEffectTemplateComponent@3448.fetchTemplates\$1")
    }
}
