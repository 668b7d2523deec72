package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPhotoMode

object AwemeGate {

    private val lazyValue by lazy { getPref(keyPrefType).value }

    private val keyPrefType: RadicalKeyPrefType get() = CommonGatekeeperKey.AWEME_GATE

    fun isEligible(aweme: Aweme?): Boolean {
        // A null aweme passes when the flag is on; photo-mode or ad awemes never do.
        return lazyValue && (aweme == null || !aweme.isPhotoMode() && !aweme.isAd)
    }
}
