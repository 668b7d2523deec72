package app.ui

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.entity.PlayRule
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.UriProtector
import java.lang.ref.WeakReference
import java.util.Collections
import org.json.JSONObject

/**
 * Opens a playbook entity detail panel from a URL scheme.
 */
class EntitySchemeHandler(channel: DataChannel, context: WeakReference<Context>) :
    BaseDirector(channel, null, context) {

    /** Query parameters that are not copied into the starter params. */
    val excludedKeys: List<String> = Collections.singletonList("type")

    /**
     * Looks up the rule for the scheme and opens its detail panel.
     * @param type task name used to look up the rule
     * @param uri scheme uri; its query parameters become the starter params
     * @param lifecycleOwner owner handed to the rule when opening
     */
    fun openFromScheme(
        type: String?,
        uri: Uri,
        lifecycleOwner: LifecycleOwner,
    ) {
        // A missing from parameter becomes an empty source; if no rule matches below, nothing
        // opens.
        val source = uri.getParam("from") ?: ""
        // is_activity counts as true when absent, and false for any value other than "1"; when
        // false the panel gets an empty source.
        val isActivity = uri.getParam("is_activity")?.let { it == "1" } ?: true

        // Find the target rule
        val targetRule = findRule(playRuleId = -1L, taskName = type, scene = "schema", source = source)
            ?: return

        // Build starter params
        val paramsJson = JSONObject()
        // Every query parameter except type is copied, and a parameter with no value is stored as
        // an empty string. For type=x&from=feed only from is copied.
        for (key in UriProtector.getQueryParameterNames(uri)) {
            if (key !in excludedKeys) {
                paramsJson.put(key, uri.getParam(key) ?: "")
            }
        }
        // With no copied parameters the starter params are an empty string, not "{}".
        val starterParams = if (paramsJson.length() == 0) "" else paramsJson.toJsonString()

        // Create the task
        val taskData = targetRule.config.taskData
        val targetRef = arrayListOf<Long>()
        val taskState = TaskStateData(
            taskId = -1L,
            isProgressTrackable = false,
            taskData = taskData,
            name = "",
            targetRef,
            targetDuration = targetRule.config.targetDuration,
            progressTriggerValue = targetRule.config.progressTriggerValue,
            taskRegion = "",
            taskTags = ""
        )
        // The task uses -1 ids and the scheme type as its name; its state is built by the rule
        // from a default template.
        val task = PlaybookTask(
            name = type,
            starterParams = starterParams,
            playbookTaskId = -1L,
            taskState = targetRule.buildTaskState(taskState, ""),
            rule = targetRule,
        )
        Logger.i("PlaybookScheme", "openEntityFromScheme: $targetRule playbookTask:${task.hashCode()}")

        // Open the rule's detail panel
        targetRule.openDetail(
            task,
            null,
            lifecycleOwner,
            "entity_schema",
            null,
            if (isActivity) source else "",
            "scheme",
        )
    }

    /**
     * Finds the rule and records the entrance source on it.
     *
     * @param playRuleId rule id
     * @param taskName task name
     * @param scene trigger scene
     * @param source entrance source
     */
    override fun findRule(
        playRuleId: Long,
        taskName: String?,
        scene: String,
        source: String,
    ): PlayRule? = super.findRule(playRuleId, taskName, scene, source)?.let {
        // The scheme source is stored on the rule before it is returned; a failed lookup updates
        // nothing.
        it.updateSource(source)
        it
    }
}
