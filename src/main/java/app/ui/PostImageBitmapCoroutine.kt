/*
 * Builds the post image bitmap on the IO dispatcher and hands the result, which may be null, to
 * callback.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.viewmodel.LiveQuickPostViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LiveQuickPostViewModel.obtainPostImageBitmap(callback: (Bitmap?) -> Unit) { TraceSection.begin("LiveQuickPostViewModel@90c1.obtainPostImageBitmap\$1")
    val bitmap = withContext(Dispatchers.IO) block@{
        
            return@block obtainPostImageBitmapBlock()
        
    }
    // withContext has returned by now, so callback runs on the caller's context, not IO.
    callback(bitmap)
    TraceSection.end("LiveQuickPostViewModel@90c1.obtainPostImageBitmap\$1")
}
