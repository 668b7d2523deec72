package app.ui

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.tools.infosticker.repository.internal.upload.UploaderLifecycleObserver
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.AFwS181S0000000_7

// 自定义贴纸Uploader
class CustomStickerUploader(owner: SlotController) {
    val lifecycleOwner: LifecycleOwner = owner
    val imageUploaderFactory = LazyFactory2.createLazy(AFwS181S0000000_7.`get$arr$`(474))
    val uploadTokenFactory = LazyFactory2.createLazy(AFwS181S0000000_7.`get$arr$`(473))
    init {
        owner.lifecycle.addObserver(UploaderLifecycleObserver(this))
    }


    suspend fun uploadSticker(uploader: ImageXUploader, filePath: String, act: String) = suspendCoroutine<Result<Unit>> { cont ->
        uploader.setListener(ImageUploadListener(uploader, this, act, cont))
        uploader.startUpload(1, arrayOf(filePath))
        try {
            uploader.execute()
        } catch (e: IOException) {
            // The failure is delivered as a Result value, not thrown to the caller
            cont.resume(Result.failure(e))
            uploader.release()
            ViewUtils5.logError(e)
        }
    }

}
