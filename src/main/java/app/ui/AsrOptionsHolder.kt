package app.ui

import com.ss.android.ugc.aweme.config.ASRSpeechOptions
import kotlin.jvm.internal.AFwS205S0000000_26

object AsrOptionsHolder {

    val asrOptions: ASRSpeechOptions = ASRSpeechOptions(
        "wss://speech.example",
        "/api/v1/sauc",
        "YOUR_APP_KEY",
        "gec_ai_search",
        60000L,
        5000L,
        0.05f
    )

    val lazyAsrOptions = LazyFactory2.createLazy(AFwS205S0000000_26.`get$arr$`(165))
}
