package app.ui

import com.ss.android.ugc.aweme.challenge.trending.MusicTrendingHashtagApi
import retrofit2.Retrofit

/**
 * Lazily created client for the music trending hashtag API.
 */
object MusicTrendingHashtagApiProvider {

    val baseUrl = "https://api.host.example"

    /**
     * Builds the Retrofit client on first access; later reads reuse the same instance.
     */
    val apiLazy: Lazy<MusicTrendingHashtagApi> = lazy {
        Retrofit.Builder().baseUrl(baseUrl).build().create(MusicTrendingHashtagApi::class.java)
    }
}
