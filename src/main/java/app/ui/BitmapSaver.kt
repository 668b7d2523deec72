/*
 * Moves a bitmap save, keyed by creation id, onto the IO dispatcher.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * bitmap的保存器，只需要传输进来bitmap一个对象即可，不用所有控件的view。
 */
object BitmapSaver {

    /**
     * 在 IO 线程保存bitmap，返回保存结果
     */
    suspend fun save(context: Context, bitmap: Bitmap, creationId: String) =
        withContext(Dispatchers.IO) {
            // The value of this call is what save returns; DraftBitmapSetter checks isSuccess on
            // it.
            CoverBitmapSaveContinuation(context, bitmap, creationId)
        }

}
