/*
 * Loads effects for a chat type picked from the component's enabled flag, maps each one to a
 * template, logs how many there are and passes the list to the component on the main thread.
 */
package app.ui

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchTemplates(component: DmGroupShotScene, context: Context) {
        MethodTrace.begin("DMGroupShotTemplateComponent@7f9.fetchTemplates$1")
        // true selects GROUP_CHAT and false selects PRIVATE_CHAT.
        val chatType = if (component.enabled) ChatType.GROUP_CHAT else ChatType.PRIVATE_CHAT
        val effectList = ImServiceLocator.instance
            .mediaAnalytics()
            .fetchEffects(context, chatType)
        val templateList = effectList.map { TemplateMapper.toTemplate(it, component.lazyAdapterValue) }

        DmLogger.log(
            LogModule.logTag,
            "DMGroupShotTemplateComponent",
            StringBuilderPool.release(StringBuilderPool.obtain().append("effects size: ").append(effectList.size))
        )
        // Only this delivery moves to Main; the fetch and mapping run on the caller's dispatcher.
        withContext(Dispatchers.Main) {
                component.dmGroupShotFetchContinuation(templateList)
        }
        MethodTrace.end("DMGroupShotTemplateComponent@7f9.fetchTemplates$1")
    }
