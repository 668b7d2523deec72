/*
 * Fetches the font effect list on the IO dispatcher, logs it one entry per line, and publishes the
 * result to fontListLiveData, even when it is null.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.anchor.AnchorTextHeaderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun InitFontListCoroutine(model: AnchorTextHeaderViewModel, context: Context, scope: CoroutineScope) {
    TraceSectionKt.beginSection("AnchorTextHeaderViewModel@85dc.initFontListData\$1")
    // Calling await right after async suspends here until the fetch ends, then resumes on the
    // caller's dispatcher for the assignment below.
    val it = scope.async(Dispatchers.IO) { AnchorFontListFetchCoroutine(model, context) }.await()
    StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append("effect List, ").append(if (it != null) it.joinToString("\n") { effect -> effect.toString() } else null))
    model.fontListLiveData.value = it
    TraceSectionKt.endSection("AnchorTextHeaderViewModel@85dc.initFontListData\$1")
}
