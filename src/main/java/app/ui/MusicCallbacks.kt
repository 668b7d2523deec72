package app.ui

import android.os.Message
import com.ss.android.ugc.aweme.music.model.MusicDetail
import kotlin.jvm.internal.AFwS196S0000000_19

class MusicCallbacks(
    val onMessage: (Message) -> Unit,
    val onDetail: (MusicDetail) -> Unit
) {

    val lazyValue = lazy(AFwS196S0000000_19.`get$arr$`(132))

    companion object {
        val objectCache = lazy(AFwS196S0000000_19.`get$arr$`(131))
        val detailLazy = lazy(AFwS196S0000000_19.`get$arr$`(130))
    }
}
