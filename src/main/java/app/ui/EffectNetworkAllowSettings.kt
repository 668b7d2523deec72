/*
 * Builds a default list of URL regular expressions and reads the effectNetworkAllowUrls setting,
 * passing that list as the default. Two lazies each do their own lookup of the same key: urlLazyA
 * keeps the allowUrls field of the result and urlLazyB keeps its refetchEffect field. Each lazy
 * runs its lookup only on first access and then returns the cached value.
 */
package app.ui

import com.ss.android.ugc.aweme.verify.EffectNetworkAllowUrls

object EffectNetworkAllowSettings {
    /**
     * Every pattern is anchored with ^ and $, so a URL must match whole, and a trailing (/.*)?
     * admits the bare path or any sub-path. For example, .../media/api/pic/video/123 matches the
     * video patterns but .../media/api/pic/videos does not, and ar(-va|-sg|...)? admits both
     * ar.arapi.example and ar-sg.arapi.example.
     */
    val allowUrls = EffectNetworkAllowUrls(
        listOf(
            "^https://api\\.videoapp\\.example/media/api/pic/afr$",
            "^https://api2\\.legacyapp\\.example/media/api/pic/afr$",
            "^https://api16-normal-c-alisg\\.videoapp\\.example/media/api/pic/afr$",
            "^https://api16-normal-useast5\\.videoapp-us\\.example/media/api/pic/afr$",
            "^https://api22-normal-c-useast2a\\.videoapp\\.example/media/api/pic/afr$",
            "^https://api\\.videoapp\\.example/media/api/pic/video(/.*)?$",
            "^https://api2\\.legacyapp\\.example/media/api/pic/video(/.*)?$",
            "^https://api16-normal-c-alisg\\.videoapp\\.example/media/api/pic/video(/.*)?$",
            "^https://api16-normal-useast5\\.videoapp-us\\.example/media/api/pic/video(/.*)?$",
            "^https://api22-normal-c-useast2a\\.videoapp\\.example/media/api/pic/video(/.*)?$",
            "^https://api16-normal-c-useast1a\\.videoapp\\.example(/.*)?$",
            "^https://api\\.videoapp\\.example/app/user/relation/mutual_friends/list/v1(/.*)?$",
            "^https://ar(-va|-sg|-i18n|-us|-ttp)?\\.arapi\\.example/api/contents/ar-keys(/.*)?$",
            "^https://ar(-va|-sg|-i18n|-us|-ttp)?\\.arapi\\.example/near-points-v3(/.*)?$",
            "^https://ar(-va|-sg|-i18n|-us|-ttp)?\\.arsdk\\.example/near-points-v3(/.*)?$",
            "^https://ar(-va|-sg|-i18n|-us|-ttp)?\\.arapi\\.example/v1/poi/api(/.*)?$",
            "^https://api\\.videoapp\\.example/media/api/text/speech/invoke(/.*)?$",
            "^https://sami(-va|-sg|-i18n|-us)?\\.videoapp\\.example(/.*)?$",
            "^https://(p|lf|sf)[0-9]{1,2}[a-z0-9-]{1,25}\\.(mediacdn|mediacdn-us|mediacdn-eu|imagecdn)\\.example(/.*)?$",
            "^https://image(-useast2a|-sg|\\.us|-va)\\.videoapp(v)?\\.example(/.*)?$",
            "^https://api\\.videoapp\\.example/app/v2/effect/api/clientapp/effect/common-count(/.*)?$",
            "^https://api\\.videoapp\\.example/app/v1/api/effect/leaderboard/retrieve(/.*)?$",
            "^https://api\\.videoapp\\.example/app/v1/api/effect/leaderboard/encrypt_key/retrieve(/.*)?$",
            "^https://api\\.videoapp\\.example/app/v2/effect/api/clientapp/effect/streak/stats(/.*)?$"
        ),
        false
    )

    val urlLazyA = lazy {
        SettingsManager.instance().getValueSafely(
            "effectNetworkAllowUrls",
            EffectNetworkAllowUrls::class.java,
            allowUrls
        ).allowUrls
    }

    /**
     * This is a separate lookup from urlLazyA, so if the stored setting changes between their
     * first accesses, the two values can come from different reads.
     */
    val urlLazyB = lazy {
        SettingsManager.instance().getValueSafely(
            "effectNetworkAllowUrls",
            EffectNetworkAllowUrls::class.java,
            allowUrls
        ).refetchEffect
    }
}
