/*
 * Runs one of four background jobs, picked by kind, and wraps each in TraceLogger.begin and end.
 * Kinds 0 and 1 send the same friends_fyp_enter_guide event for two guide views; they differ only
 * in the location value and the assem type the object is cast to. Kind 2 looks up an aweme through
 * a stitch helper, and kind 3 saves a music map and its save time to keva. An unknown kind returns
 * null without tracing.
 */
package Y

import X.EventTracker43
import X.ListUtils16
import X.PendingRequestHolder
import X.RequestLogProvider
import X.StitchMovieHelper
import X.StringBuilderUtils
import X.ErrorReporter5
import X.TraceLogger
import X.LastShowTimer
import X.MusicMapTypeToken
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.friendstab.educate.FriendsTabEducateButtonAssem
import com.ss.android.ugc.aweme.friendstab.educate.GoToFriendsGuideAssem
import java.util.concurrent.Callable

class ACallableS69S1100000_29(private val stringArg: String?, private val objectArg: Any?, private val kind: Int) : Callable<Any?> {

    override fun call(): Any? {
        when (kind) {
            0 -> {
            val _methodKey = "FriendsTabEducateButtonAssem@9df9.mobFriendsEnterGuide\$1"
            TraceLogger.begin(_methodKey)
                run {
                    // Each pair is given value first and key second; stringArg is the action type.
                    val eventParams = ListUtils16.mutableListOf(Pair(stringArg, "action_type"),Pair("left_bottom", "location"),)
                    // The time since the last show is added only for the "show" action.
                    if (stringArg == "show") {
                        eventParams.add(Pair(LastShowTimer.getTimeSinceLastShow(), "lastshow_to_show"))
                    }
                    // The trace id is added only when it is non-empty and the action is "show" or
                    // "click_button"; for example, "click_button" with a trace id sends three
                    // pairs.
                    if ((objectArg as FriendsTabEducateButtonAssem).pitayaTraceId.isNotEmpty()) {
                        if (stringArg == "show" || stringArg == "click_button") {
                            eventParams.add(Pair((objectArg as FriendsTabEducateButtonAssem).pitayaTraceId, "pitaya_trace_id"))
                        }
                    }
                    EventTracker43.trackEventPairs("friends_fyp_enter_guide", *eventParams.toTypedArray())
                }
                TraceLogger.end(_methodKey)
                return Unit
            }
            1 -> {
            val _methodKey = "GoToFriendsGuideAssem@4258.mobFriendsEnterGuide\$1"
            TraceLogger.begin(_methodKey)
                run {
                    // Same as kind 0, except the location is middle_bottom and the object is a
                    // GoToFriendsGuideAssem.
                    val eventParams = ListUtils16.mutableListOf(Pair(stringArg, "action_type"),Pair("middle_bottom", "location"),)
                    if (stringArg == "show") {
                        eventParams.add(Pair(LastShowTimer.getTimeSinceLastShow(), "lastshow_to_show"))
                    }
                    if ((objectArg as GoToFriendsGuideAssem).pitayaTraceId.isNotEmpty()) {
                        if (stringArg == "show" || stringArg == "click_button") {
                            eventParams.add(Pair((objectArg as GoToFriendsGuideAssem).pitayaTraceId, "pitaya_trace_id"))
                        }
                    }
                    EventTracker43.trackEventPairs("friends_fyp_enter_guide", *eventParams.toTypedArray())
                }
                TraceLogger.end(_methodKey)
                return Unit
            }
            2 -> {
            val _methodKey = "StitchWithMovieHelper@c4b6.goStitchWithMovie\$1"
            TraceLogger.begin(_methodKey)
            val _result: Aweme? = let {
                    (objectArg as StitchMovieHelper).awemeSource.queryAweme(stringArg, "")
                }
            TraceLogger.end(_methodKey)
                return _result
            }
            3 -> {
            val _methodKey = "PromoteReplaceMusicManager@8b4f.saveDataToLocal\$1"
            TraceLogger.begin(_methodKey)
                run {
                    try {
                        val keva = PendingRequestHolder.keva
                        // The map is serialized with MusicMapTypeToken's type and stored under a
                        // fixed key, so each save replaces the previous map.
                        keva.storeString("promote_replace_music_map_key", RequestLogProvider.GSON.toJson(objectArg as Map<*, *>?, MusicMapTypeToken().type))
                        val savedAt = System.currentTimeMillis()
                        // The save time is stored under a key made by prefixing stringArg; when
                        // stringArg is null, only the map is stored.
                        if (stringArg != null) {
                            keva.storeLong(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(stringArg).append("_promote_replace_music_request_sava_time")), savedAt)
                        }
                    } catch (e: Exception) {
                        // Failures are logged and reported but not rethrown, so the caller still
                        // gets Unit; if serialization throws, nothing is stored.
                        ErrorReporter5.logError(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(" PromoteReplaceMusic saveData Exception: ").append(e)))
                        ErrorReporter5.reportException(e)
                    }
                }
                TraceLogger.end(_methodKey)
                return Unit
            }
        }
        return null
    }
}
