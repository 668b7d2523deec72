/*
 * Shows a loaded cover bitmap on a draft row's cover view. The tag check drops the bitmap if the
 * view has since been bound to another draft. The first time for each view, it also launches the
 * background-cover work on the IO dispatcher. RuntimeException and OutOfMemoryError raised here
 * are reported, not thrown.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.tools.draft.draftbox.viewholders.DraftItemBaseBgViewHolder
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun DraftCoverCoroutine(
    bitmap: Bitmap,
    holder: DraftItemBaseBgViewHolder,
    draft: AwemeDraft,
    info: AsyncTaskInfo,
    position: Int
) {
    TraceSection.begin("DraftItemBaseBgViewHolder@3570.bindDraftCover\$1\$1\$callback\$1\$onGetVideoCoverSuccess\$1")

    if (!bitmap.isRecycled
        && holder.coverView.tag != null
        && holder.coverView.tag == draft.id) {
        holder.coverView.let {
            if (!bitmap.isRecycled()) {
                try {
                    it.setImageBitmap(bitmap)

                    // The R.id.fsq tag marks that background work was already launched for this
                    // view. The flag is set before launching, and return@let skips relaunching on
                    // later covers.
                    if (it.getTag(R.id.fsq) as? Boolean == true) return@let

                    it.setTag(R.id.fsq, true)
                    holder.coroutineScope?.launch(Dispatchers.IO) {
                        DraftCoverBgCoroutine(it, bitmap, info, holder)
                    }
                } catch (e: RuntimeException) {
                    ErrorReporter.log(e)
                    ErrorLogger.logException(e)
                } catch (e: OutOfMemoryError) {
                    ErrorReporter.log(e)
                }
            }
        }
    }

    TraceSection.end("DraftItemBaseBgViewHolder@3570.bindDraftCover\$1\$1\$callback\$1\$onGetVideoCoverSuccess\$1")
}
