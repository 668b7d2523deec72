/*
 * Gets the Pitaya core and builds the task payload for the quick-share decision. ensureInitialized
 * checks whether the core is ready and caches it only once it is. Until then, getCore fetches it
 * from the factory on every call. getTaskData turns the item's AI share info and candidates into a
 * JSON object. A failure while building is logged rather than thrown.
 */
package app.ui

import com.bytedance.pitaya.api.IPitayaCore
import com.bytedance.pitaya.api.PitayaCoreFactory
import com.bytedance.pitaya.api.bean.PTYTaskData
import com.ss.android.ugc.aweme.base.share.QuickShareCandidate
import com.ss.android.ugc.aweme.feed.model.Aweme
import org.json.JSONArray
import org.json.JSONObject

object PitayaHelper {
    val cepCoreLookup =
        LazyFactory2.create(CepCoreLookup())

    /**
     * Set only after a successful ready check and never cleared here.
     */
    var initialized = false

    var cachedCore: IPitayaCore? = null

    fun getCore(): IPitayaCore {
        // Before the cache is filled, the factory is asked each time, keyed by the app id as a
        // string.
        return cachedCore ?: PitayaCoreFactory.getCore(AppContextHolder20.appId.toString())
    }

    /**
     * Once readiness has been seen, this returns true without asking the core again.
     */
    fun ensureInitialized(): Boolean {
        if (initialized) return true
        val ready = getCore().isReady
        if (ready) {
            initialized = true
            cachedCore = getCore()
        }
        return ready
    }

    fun getTaskData(
        aweme: Aweme?,
        quickShareShowTriggerSource: String?,
        enterFrom: String?,
        showByCandidateScore: String?,
        candidateList: List<QuickShareCandidate>?
    ): PTYTaskData {
        // If any put throws, the remaining puts are skipped but the fields already put are kept,
        // so the task can carry partial parameters.
        val taskParams = JSONObject().apply {
            try {
                val triggerSource = quickShareShowTriggerSource
                put("trigger_source", triggerSource)
                put("enter_from", enterFrom)
                put(
                    "author_id",
                    aweme?.author?.uid ?: ""
                )
                // org.json drops the key when put is given null, so missing AI info leaves these
                // fields out rather than writing null.
                put("recall_type", aweme?.getQuickShareAIInfo()?.recallType)
                put("share_rec_extra", aweme?.getQuickShareAIInfo()?.shareRecExtra)
                put("share_rate", aweme?.getQuickShareAIInfo()?.shareRate)
                put("gid", aweme?.aid ?: "")

                // With the option on, the store marker is sent only the first time an aid enters
                // the shared set. A null item uses "" and so shares a single slot with every other
                // null item. With the option off, every first_frame trigger sends the marker.
                if (QuickShareOpt.enabled) {
                    val aid = aweme?.aid ?: ""
                    val scoreStore = QuickShareManager.scoreStore
                    // Only the first request for an item asks for its score to be stored
                    val added = synchronized(scoreStore.ids) {
                        scoreStore.ids.add(aid)
                    }
                    if (added) {
                        put("should_store_score", "1")
                    }
                } else if (triggerSource == "first_frame") {
                    put("should_store_score", "1")
                }
                // Candidates are serialized only behind this gate; a null list gives an empty
                // array.
                if (SyncGate2.isEnabled()) {
                    val jsonArray = JSONArray()
                    candidateList?.forEach {
                        jsonArray.put(JSONObject().apply {
                            put("candidate_id", it.candidateId)
                            put("type", it.type)
                            put("rate_score", it.rateScore)
                            put("extra_info", it.extraInfo)
                        })
                    }
                    put("show_by_candidate_score", showByCandidateScore)
                    put("candidate_list", jsonArray)
                }
            } catch (th: Throwable) {
                val message = "getTaskData $th"
                if (LogPrinter.enabled) {
                    LogPrinter.log(6, QuickShareLogger.buildTag("QuickShareAI"), message)
                }
            }
        }
        taskParams.toString()
        return PTYTaskData(taskParams)
    }
}
