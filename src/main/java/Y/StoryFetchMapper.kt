/*
 * Maps steps of a per-user story fetch, choosing the mapping by the kind fixed at construction and
 * reading only the stored userId. Kinds 0 and 1 wrap a share string and the userId in a
 * single-item stream. Kind 2 starts the story download when enabled and routes fetch errors to
 * kind 3, which logs them and substitutes an empty Aweme. Kinds 4 and 5 reduce a
 * UserStoriesResponse to its first Aweme, filling in a missing id and author with the userId. Kind
 * 5 also pairs that Aweme with a status code.
 */
package Y

import app.ui.ApiServerException2
import app.AppServices
import app.EmptyList2
import app.Function3
import app.ui.Observable4
import app.ui.ObservableFactory2
import app.ui.ShareInfoPairAltSource
import app.ui.ShareInfoPairSource
import app.ui.StoryLogger
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.story.model.StoryQueryResult
import com.ss.android.ugc.aweme.story.model.UserStoriesResponse
import kotlin.Pair

public class StoryFetchMapper(
    private val userId: String,
    private val kind: Int,
) : Function3 {
    /**
     * The cast on o must match the kind, and any kind outside 0 to 5 yields null.
     */
    public override fun apply(o: Any): Any? = when (kind) {
        0 -> mapToShareToken(o as String)
        1 -> mapToShareTokenAlt(o as String)
        2 -> fetchStoriesIfEnabled(o as Boolean)
        3 -> logFetchError(o as Throwable)
        4 -> firstAwemeOrEmpty(o as UserStoriesResponse)
        5 -> toAwemeCodePair(o as UserStoriesResponse)
        else -> null
    }

    private fun mapToShareToken(s: String): Any =
        ObservableFactory2.just(ShareInfoPairSource(s, userId))

    private fun mapToShareTokenAlt(s: String): Any =
        ObservableFactory2.just(ShareInfoPairAltSource(s, userId))

    private fun fetchStoriesIfEnabled(enabled: Boolean): Any {
        // When enabled, results pass through a kind-5 StoryQueryMapper, and errors become an empty
        // Aweme via a kind-3 instance, so the stream does not end in error. When disabled, a
        // single empty Aweme is emitted.
        if (enabled) {
            return AppServices.instance.storyDownloader
                .fetchStories(userId, false)
                .map(StoryQueryMapper(userId, 5))
                .onErrorReturn(StoryFetchMapper(userId, 3))
        }
        return Observable4.just(Aweme())
    }

    private fun logFetchError(e: Throwable): Any {
        // For userId 42 the message reads "fetchListRx: fetch user(42) story on error: error: "
        // followed by the throwable. A server response detail is appended only for
        // ApiServerException2.
        val msg = buildString {
            append("fetchListRx: fetch user(")
            append(userId)
            append(") story on error: ")
            append(buildString {
                append("error: ")
                append(e)
            })
            if (e is ApiServerException2) {
                append(", detail: ")
                append(e.getResponse())
            }
        }
        StoryLogger.logError("AwemeModel", msg, e)
        return Aweme()
    }

    private fun firstAwemeOrEmpty(response: UserStoriesResponse): Any {
        // A null awemes list is treated as empty, and an empty list yields a new blank Aweme.
        val list = response.getAwemes() ?: EmptyList2

        val aweme = if (list.isEmpty()) {
            Aweme()
        } else {
            ListProtector.get(list, 0) as Aweme
        }

        // Fills gaps so callers always get an id and author tied to userId, though existing values
        // are left untouched.
        if (aweme.getAid() == null) {
            aweme.setAid(userId)
        }
        if (aweme.getAuthor() == null) {
            val author = User()
            author.setUid(userId)
            aweme.setAuthor(author)
        }
        return aweme
    }

    /**
     * Builds the same first-or-blank Aweme as the kind-4 mapping, then pairs it with a status
     * code.
     */
    private fun toAwemeCodePair(response: UserStoriesResponse): Pair<Aweme, Int> {
        val list = response.getAwemes() ?: EmptyList2

        val aweme = if (list.isEmpty()) {
            Aweme()
        } else {
            ListProtector.get(list, 0) as Aweme
        }

        if (aweme.getAid() == null) {
            aweme.setAid(userId)
        }
        if (aweme.getAuthor() == null) {
            val author = User()
            author.setUid(userId)
            aweme.setAuthor(author)
        }

        // The code starts at 20000, and the first query result whose authorUid equals userId
        // replaces it. When there are no query results or none match, it stays 20000.
        var code = 20000
        val queryResults: List<StoryQueryResult>? = response.getQueryResults()
        if (queryResults != null) {
            var match: StoryQueryResult? = null
            for (result in queryResults) {
                if (result.authorUid == userId) {
                    match = result
                    break
                }
            }
            if (match != null) {
                code = match.code
            }
        }

        // A code still at 20000 becomes 60000 when the awemes list is empty or the Aweme has no
        // stories. For example, a match with code 20000 and an empty stories list gives 60000,
        // whereas a matched code of 5 is kept as is.
        if (code == 20000) {
            val userStory = aweme.getUserStory()
            val stories: List<Aweme>? = userStory?.stories
            if (list.isEmpty() || userStory == null || stories == null || stories.isEmpty()) {
                code = 60000
            }
        }

        return Pair(aweme, code)
    }
}
