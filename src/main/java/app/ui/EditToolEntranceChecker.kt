/*
 * Decides whether any editor tool entrance from the observed resource items is usable, and reports
 * the answer on the main thread. run subscribes to the tab's resource list, and each emission goes
 * through checkEntrance. checkEntrance maps the items to EditToolItem values and tests them
 * against a special-tools list and per-type feature switches. onResult must be set before results
 * arrive, or they are dropped.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService
import com.ss.android.ugc.tools.IAiChatFeatureService
import com.ss.ugc.android.editor.base.resource.ResourceItem
import java.util.Locale
import org.json.JSONObject

class EditToolEntranceChecker : PriorityTask4 {
    var onResult: ((Boolean) -> Unit)? = null
    val experimentServiceLazy = LazyFactory2.create { EditorContext.getInstance() }

    override fun isReady(): Boolean {
        return false
    }

    override fun isDeferred(): Boolean {
        return false
    }

    override fun priority(): TaskPriority9 {
        return TaskPriority9.P0
    }

    override fun run() {
        experimentServiceLazy.value.observeTab("editor_pro_tab_entrance", true, false, false) { items ->
            checkEntrance(items)
        }
    }

    fun checkEntrance(resultItems: List<ResourceItem>) {
        val editToolEntranceList = resultItems.map { item ->
            EditToolItem(
                name = item.name,
                desc = item.hint,
                imageUrl = item.icon ?: "",
                clickScheme = item.extra?.let {
                    // Malformed extra JSON yields an empty scheme rather than failing the whole
                    // mapping.
                    try {
                        JSONObject(it).optString("ep_feature_scheme")
                    } catch (e: Exception) {
                        ""
                    }
                } ?: ""
            )
        }
        val specialTools = SpecialListHolder.specialList.value
        // A tool counts only if its normalized, lowercased scheme is in the special list and the
        // switch for its type is on; a tool of none of the three types never counts.
        val hit = editToolEntranceList.isNotEmpty() && editToolEntranceList.any { tool ->
            val scheme = SchemeNormalizer.normalize(tool.clickScheme).lowercase(Locale.ROOT)
            specialTools.contains(scheme) && run {
                if (tool.isAiVideoType()) {
                    AiVideoToolFlag.isAiVideoToolEnabled()
                } else if (tool.isAiChatType()) {
                    val chatService = pluggableSpi(IAiChatFeatureService::class.java)
                    chatService?.getConfig()?.isEnabled() == true
                } else tool.isTheaterType() && run {
                    val service = TheaterFeatureServices.getService()
                    service?.getCreationConfig()?.isAigcEnabled() == true
                }
            }
        }
        MainHandlerUtils.runOnMainThread {
            onResult?.invoke(hit)
        }
    }
}
