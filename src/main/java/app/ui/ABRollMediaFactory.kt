package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import java.io.File
import kotlin.jvm.internal.AFwS175S0000000_1

/**
 * ABRoll メディアファイル生成ユーティリティ
 */
object ABRollMediaFactory {

    val ioScope: DeferredValue2 = LazyFactory2.create(AFwS175S0000000_1.`get$arr$`(40))

    /**
     * Bitmap を JPEG ファイルとして保存し、TikTokMediaModel を生成
     */
    fun createMediaModel(bitmap: Bitmap, name: String): TikTokMediaModel {
        val dirPath = ServiceLocator30.get().service().pathAdapter.mediaDir()
        val localFile: File = LocalFile(dirPath, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(name).append(".jpeg")))
        FileUtils4.ensureFile(localFile.path, true)
        BitmapSaver5.save(bitmap, localFile.path, Bitmap.CompressFormat.JPEG, 100)

        return TikTokMediaModel(name, MediaSource4.AB_ROLL).apply {
            setFilePath(localFile.path)
            absolutePath = localFile.path
            fileName = localFile.name
            mimeType = "image/jpeg"
            width = bitmap.width
            height = bitmap.height
            fileSize = localFile.length()
        }
    }
}
