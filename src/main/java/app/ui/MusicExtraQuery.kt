/*
 * Acts as a query that calls MusicDetailApiV2.queryMusicExtra through the context's Retrofit and
 * wraps the response in MusicDetailWrapper. equals and hashCode cover mcId, reason, isMCAUser and
 * extra, so two queries with the same id, option and extras compare equal.
 */
package app.ui

import com.ss.android.ugc.aweme.music.api.MusicDetailApiV2

class MusicExtraQuery(
    val mcId: String?,
    val isMCAUser: Int,
    val extra: Map<String, String?>?
) : GraphQuery<MusicDetailWrapper> {
    /**
     * reason is always 0 and is sent as the API's second argument.
     */
    val reason = 0

    override fun getRequestSpec(): MutationParams = QueryConfigFactory.createDefaultConfig()

    override suspend fun execute(context: MotaContext): MusicDetailWrapper {
        val api = context.getRetrofit().create(MusicDetailApiV2::class.java)
        val response = api.queryMusicExtra(mcId, reason, isMCAUser, extra)
        return MusicDetailWrapper(response)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MusicExtraQuery) return false
        return mcId == other.mcId && reason == other.reason && isMCAUser == other.isMCAUser && extra == other.extra
    }

    override fun hashCode(): Int {
        // Combines the fields with the usual 31 multiplier. A null mcId or extra contributes 0.
        var result = mcId?.hashCode() ?: 0
        result = 31 * result + reason
        result = 31 * result + isMCAUser
        result = 31 * result + (extra?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "QueryMusicExtraQuery(mcId=$mcId, reason=$reason, isMCAUser=$isMCAUser, extra=$extra)"
    }
}
