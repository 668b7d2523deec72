/*
 * Loads Lottie animations into a LottieView and fills its named image slots with bitmaps. On the
 * suspending path, loadLottieWithImageModels fetches the avatar bitmaps. loadLottieBitmaps then
 * awaits the file load and the composition, scales and circle-crops the bitmaps, and applies them
 * on the main thread. setupLottieView instead registers a listener and starts loading without
 * waiting.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import com.bytedance.android.live.base.model.ImageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Lottie 动画与图片资源加载工具
 */
object LottieImageUtils {

    /**
     * Does not wait for anything: the listener gets the keys, bitmaps and size and applies them
     * whenever the composition loads.
     */
    @JvmStatic
    fun setupLottieView(
        lottieView: LottieView?,
        assetsResourceName: String,
        imageKeys: List<String>?,
        imageBitmapList: List<*>?,
        width: Int?,
        height: Int?,
        repeat: Boolean,
        enableDoubleStyle: Boolean,
        appKey: String?
    ) {
        // 图片 key 与图片数量（含是否为空）不一致时不处理
        if (imageKeys?.size != imageBitmapList?.size) return
        if (lottieView == null) return
        lottieView.setMaintainOriginalImageBounds(true)
        // Added before the load starts, so it is in place when the composition arrives.
        lottieView.addLottieOnCompositionLoadedListener(
            LottieBitmapsApplier(imageBitmapList, width, height, lottieView, imageKeys)
        )
        // Int.MAX_VALUE repeats means endless looping, while 0 plays once.
        lottieView.setRepeatCount(if (repeat) Int.MAX_VALUE else 0)
        LottieFileLoader.loadLottieFile(lottieView, appKey, assetsResourceName, enableDoubleStyle)
    }

    @JvmStatic
    fun scaleAndCircleBitmaps(width: Int?, height: Int?, bitmaps: List<Bitmap>): List<Bitmap> {
        if (width == null || height == null) return bitmaps
        val out = ArrayList<Bitmap>(CollectionUtils.capacityFor(bitmaps, 10))
        for (b0 in bitmaps) {
            var bmp = b0
            // 尺寸不符时缩放并裁成圆形
            if (width != bmp.width || height != bmp.height) {
                // Bitmaps already at the target size pass through uncropped; only the others are
                // scaled, without filtering, and then cropped.
                val scaled = Bitmap.createScaledBitmap(bmp, width, height, false)
                val circular = Bitmap.createBitmap(scaled.width, scaled.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(circular)
                val paint = Paint()
                val rect = Rect(0, 0, scaled.width, scaled.height)
                paint.isAntiAlias = true
                // The canvas is cleared to transparent and a circle is drawn as a mask, centered
                // at half the width with a radius of half the width. SRC_IN then keeps the scaled
                // pixels only inside it; for example, 36×36 gives center (18,18) and radius 18,
                // and a width of 35 gives 17 by integer division.
                canvas.drawARGB(0, 0, 0, 0)
                paint.color = -12434878
                canvas.drawCircle(
                    (scaled.width / 2).toFloat(),
                    (scaled.height / 2).toFloat(),
                    (scaled.width / 2).toFloat(),
                    paint
                )
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                canvas.drawBitmap(scaled, rect, rect, paint)
                bmp = circular
            }
            out.add(bmp)
        }
        return out
    }

    suspend fun loadAvatarBitmap(model: ImageModel): Bitmap {
        val observable = ImageModelLoader.toObservable(model)
        return SuspendAwaitKt.await(observable)
    }

    /**
     * Waits first for the file load and then for the composition, stopping quietly if either
     * reports false.
     */
    @MarkedApi
    suspend fun loadLottieBitmaps(
        lottieView: LottieView?,
        assetsResourceName: String,
        imageKeys: List<String>?,
        imageBitmapList: List<Bitmap>?,
        width: Int?,
        height: Int?,
        repeat: Boolean,
        enableDoubleStyle: Boolean,
        appKey: String?
    ) {
        if (imageKeys?.size != imageBitmapList?.size) return
        if (lottieView == null) return
        // 等待 Lottie 文件加载结果
        val loadedOk = suspendCancellableCoroutine<Boolean> { cont ->
            LottieFileLoader.loadLottieFileAsync(
                lottieView,
                appKey,
                assetsResourceName,
                false,
                ImageLoadCallback(cont)
            )
        }
        if (!loadedOk) return
        // 等待合成加载完成
        val compositionLoaded = suspendCancellableCoroutine<Boolean> { cont ->
            lottieView.addLottieOnCompositionLoadedListener(LottieLoadListener(cont))
        }
        if (!loadedOk || !compositionLoaded) return
        // A null list reaches here only with null keys, and it stays null when passed on.
        val scaled = if (imageBitmapList != null) scaleAndCircleBitmaps(width, height, imageBitmapList) else null
        // Bitmaps, repeat mode and style are applied on the main dispatcher, because Android views
        // must be changed on the main thread.
        withContext(Dispatchers.Main) {
            LottieBitmapApplyCoroutine(scaled, lottieView, repeat, enableDoubleStyle, imageKeys).execute()
        }
    }

    suspend fun loadLottieWithImageModels(
        lottieView: LottieView?,
        assetsResourceName: String,
        imageKeys: List<String>?,
        avatarImageModels: List<ImageModel>?,
        scaleWidth: Int?,
        scaleHeight: Int?,
        repeat: Boolean,
        enableDoubleStyle: Boolean,
        appKey: String?
    ) {
        var bitmaps: MutableList<Bitmap>? = null
        if (avatarImageModels != null) {
            val list = ArrayList<Bitmap>(CollectionUtils.capacityFor(avatarImageModels, 10))
            for (model in avatarImageModels) {
                // Models load one after another, each through TimeoutHelper.runWithTimeout with
                // 3000 ms, so the bitmap order lines up with imageKeys.
                val bmp: Bitmap = TimeoutHelper.runWithTimeout(3000L) { AvatarBitmapLoader(model).execute() }
                list.add(bmp)
            }
            bitmaps = list
        }

        loadLottieBitmaps(lottieView, assetsResourceName, imageKeys, bitmaps, scaleWidth, scaleHeight, repeat, enableDoubleStyle, appKey)
    }
}
