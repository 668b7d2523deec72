/*
 * Pairs the AI share candidates attached to an item with the contacts loaded for them, and returns
 * the matched candidates and contacts as two lists. The function checks the gate first, then reads
 * the candidate list and asks QuickShareItemLoader to turn it into contacts. A nested scan then
 * keeps each candidate that finds a contact of the right kind.
 */
package app.ui

import com.ss.android.ugc.aweme.base.share.QuickShareAIInfo
import com.ss.android.ugc.aweme.base.share.QuickShareCandidate
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import kotlin.Pair

suspend fun intersectCandidateCoroutine(aweme: Aweme): Pair<List<Any>, List<Any>>? {
    // The same trace section is closed before every return below, so any new early exit must close
    // it as well.
    TraceSection.begin("QuickShareUtilsKt@56be.intersectCandidateList\$2")

    // A disabled gate and a missing or empty candidate list both give null. A failed contact load
    // gives a pair of empty lists instead.
    if (!SyncGate2.isEnabled()) {
        TraceSection.end("QuickShareUtilsKt@56be.intersectCandidateList\$2")
        return null
    }

    QuickShareLogger.i(
        "QuickShareAssem",
        "aweme candidateList: ${aweme.getQuickShareAIInfo()?.candidateList}"
    )
    val candidateList = aweme.getQuickShareAIInfo()?.candidateList
    if (candidateList == null || candidateList.isEmpty()) {
        TraceSection.end("QuickShareUtilsKt@56be.intersectCandidateList\$2")
        return null
    }

    val aiInfo: QuickShareAIInfo? = aweme.getQuickShareAIInfo()
    val candidates: List<QuickShareCandidate>? = aiInfo?.candidateList
    val contacts: List<IMContact>? = candidates?.let {
        QuickShareItemLoader.loadShareItemList(
            it,
            false
        )
    }
    // Both halves of this pair are the same empty list.
    if (candidates == null || contacts == null) {
        val emptyList = emptyList<Any>()
        TraceSection.end("QuickShareUtilsKt@56be.intersectCandidateList\$2")
        return Pair(emptyList, emptyList)
    }

    val matchedContacts = ArrayList<Any>()
    val matchedCandidates = ArrayList<Any>()

    // A user matches when its uid equals the candidate id and the type is 0; a conversation
    // matches on conversationId with type 1. For example, candidate "42" with type 1 matches
    // conversation "42" but not user "42". The break keeps only the first matching contact, so the
    // two lists stay index-aligned. The same contact can still appear twice if two candidates
    // match it.
    for (candidate in candidates) {
        for (next in contacts) {
            val matched = if (next is IMUser) {
                candidate.candidateId == next.uid && candidate.type == 0L
            } else if (next is IMConversation) {
                candidate.candidateId == next.conversationId && candidate.type == 1L
            } else {
                false
            }

            if (matched) {
                matchedContacts.add(next)
                matchedCandidates.add(candidate)
                break
            }
        }
    }

    matchedCandidates.isEmpty()

    // Candidates come first and contacts second, which is the reverse of how they were filled.
    val result = Pair<List<Any>, List<Any>>(matchedCandidates, matchedContacts)
    TraceSection.end("QuickShareUtilsKt@56be.intersectCandidateList\$2")
    return result
}
