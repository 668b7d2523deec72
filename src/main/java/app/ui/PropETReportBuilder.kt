package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.eventtracking.ab.EffectETGroupEnableConfig

class PropETReportBuilder(
    val creativeModel: CreativeModel,
    private val appName: String,
    private val mediaSession: MediaSession
) {
    /**
     * By default a report reads from cache and is not forced.
     */
    var propId: String? = null
    var effect: Effect? = null
    var extraGroupList = emptyList<GroupParam>()
    var force = false
    var cache = true

    /**
     * Assemble the PropET report payload.
     *
     * Flow:
     * 1. If ET group tracking is disabled via feature flag, do nothing.
     * 2. Depending on cache vs runtime data:
     *    - Cache: read stored groups from creative model, plus the selected prop's groups when the prop is active/forced.
     *    - Non-cache: build group list from registered callbacks when an effect is provided.
     * 3. Merge extra groups provided by the caller.
     * 4. Hand the merged list to the media session.
     */
    fun buildAndReport() {
        // When the flag is off, nothing reaches mediaSession, not even extraGroupList.
        if (!EffectETGroupEnableConfig.isEnabled()) {
            return
        }

        val groupList = if (cache) {
            val group = PropETGroupRegistry.getGroupListFromCache(appName, creativeModel.propETGroupModel.items)
            ToolsLog.d(
                AppConfig.DEFAULT,
                "PropETReporter",
                StringBuilderCompat.build(
                    StringBuilderCompat.newBuilder()
                        .append("getGroupListFromCache, event = $appName")
                        .append(", isUsingProp = ${creativeModel.propETGroupModel.isUsingProp}")
                        .append(", modelGroupList = $group")
                )
            )
            // The prop groups are placed before the stored item groups. When the prop is not in
            // use and force is unset, only the stored groups are sent.
            if (creativeModel.propETGroupModel.isUsingProp || force) {
                val prop = creativeModel.propETGroupModel.let {
                    val lastSelected = it.lastSelected
                    // lastSelected wins only when its propId equals propId. Then a report for the
                    // replaced prop still gets that prop's groups. If selected is null as well, no
                    // prop groups are added.
                    if (lastSelected != null && lastSelected.propId == propId) {
                        lastSelected
                    } else {
                        it.selected
                    }
                }?.items.orEmpty()
                PropETGroupRegistry.getGroupListFromCache(appName, prop) + group
            } else {
                group
            }
        } else {
            // With no effect, this path adds no groups, but extraGroupList is still reported.
            effect?.let { effect ->
                val groupList = ArrayList<GroupParam>()
                // Each group key registered for appName may add one effect-based group and one
                // model-based group. An unregistered appName yields nothing.
                PropETGroupRegistry.eventGroupMap[appName]?.forEach { group ->
                    PropETGroupRegistry.propETGroupMap[group]?.let {
                        groupList.add(it.invoke(effect))
                    }

                    PropETGroupRegistry.creativeModelGroupMap[group]?.let {
                        groupList.add(it.invoke(creativeModel))
                    }
                }

                groupList
            } ?: emptyList()
        }

        // Caller-supplied groups come first in the merged list.
        val et = extraGroupList + groupList

        ToolsLog.d(
            AppConfig.DEFAULT,
            "PropETReporter",
            StringBuilderCompat.build(
                StringBuilderCompat.newBuilder()
                    .append("buildPropETReport, event = $appName")
                    .append(", useCache = $cache")
                    .append(", propId = $propId")
                    .append(", allGroups = $et")
                    .append(", effect = ${effect?.name}")
            )
        )

        mediaSession.collect(et)
    }

}
