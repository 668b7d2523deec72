/*
 * Holds one search playback record and flattens it into string parameters. Equality and hashing
 * use only rank, the search session and search ids, enterFrom, searchType, cardType and awemeId.
 * Records that differ only in timestamp, crosstalk id, events, player infos or call stack
 * therefore compare equal. toParams renders every field as text and caches the call-stack string
 * the first time it is built.
 */
package app.ui

import android.util.Log
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.TreeMap

class PlayRecord {
    var playTimestamp:Long = 0

    @Transient
    var callStackException:Exception? = null
    var callStack:String? = null

    var crosstalkId:String = ""

    var searchSessionId:String = ""
    var searchId:String = ""
    var enterFrom:String = ""
    var searchType:String = ""
    var cardType:String = ""
    var rank:Int = -1
    var awemeId:String = ""

    /**
     * A TreeMap keyed by Long, so its toString in toParams lists events in ascending key order.
     */
    var operationEvents:TreeMap<Long, String> = TreeMap<Long, String>()

    var allPlayerInfos:List<Map<String, Any>> = ArrayList<Map<String, Any>>()

    override fun equals(other:Any?):Boolean {
        if(this === other) {
        return true
        }
        if(javaClass != other?.javaClass) {
        return false
        }
        val lg:PlayRecord = other as PlayRecord
        if(rank != lg.rank) {
            return false
        }
        if(searchSessionId != lg.searchSessionId) {
            return false
        }
        if(searchId != lg.searchId) {
            return false
        }
        if(enterFrom != lg.enterFrom) {
            return false
        }
        if(searchType != lg.searchType) {
            return false
        }
        if(cardType != lg.cardType) {
            return false
        }
        if(awemeId != lg.awemeId) {
            return false
        }
        return true
    }

    override fun hashCode():Int {
        // Seeds with rank*31, then adds the session id hash without multiplying; e.g. rank 2 gives
        // 62 plus that hash before each later field folds in as hash*31 + field, with Int overflow
        // wrapping silently.
        var hash:Int = rank * 31
        hash += searchSessionId.hashCode()
        hash = hash * 31 + searchId.hashCode()
        hash = hash * 31 + enterFrom.hashCode()
        hash = hash * 31 + searchType.hashCode()
        hash = hash * 31 + cardType.hashCode()
        hash = hash * 31 + awemeId.hashCode()
        return hash
    }

    fun toParams():Map<String, String> {
        val params:LinkedHashMap<String, String> = LinkedHashMap<String, String>()
        params["crosstalk_id"] = crosstalkId
        params["search_session_id"] = searchSessionId
        params["search_id"] = searchId
        params["enter_from"] = enterFrom
        params["search_type"] = searchType
        params["card_type"] = cardType
        params["rank"] = rank.toString()
        params["aweme_id"] = awemeId
        params["play_timestamp"] = playTimestamp.toString()
        params["operation_events"] = operationEvents.toString()
        params["all_player_infos"] = allPlayerInfos.toString()
        // The stack text is built only when nothing is cached, then stored so later calls return
        // the same string.
        var stackTrace = callStack
        if(stackTrace == null) {
            stackTrace = Log.getStackTraceString(callStackException)
            callStack = stackTrace
        }
        params["call_stack"] = stackTrace
        return params
    }
}
