/*
 * Supplies the user's own avatar bitmap for the quick-connect animation through a callback,
 * caching it in LottieBitmapCache under one fixed key. A cached bitmap is returned at once.
 * Otherwise the avatar thumbnail is loaded and cropped to a circle on the IO scheduler, then
 * delivered and cached on the main scheduler. When loading fails, a bundled default image is
 * cached instead. The load subscription is kept in the disposables bag.
 */
package app.ui

import X._154m
import android.graphics.BitmapFactory
import com.bytedance.ies.sdk.datachannel.DataChannel

class QuickConnectLottieHelper(
    private val channel: DataChannel,
) {

    companion object {
        private const val TAG = "QuickConnectLottieHelper"
        /**
         * Both the loaded avatar and the fallback image are cached under this key, so after either
         * outcome later calls are answered from the cache.
         */
        private const val KEY_QUICK_CONNECT_ANIMATION_AVATAR_ID = "quick_connect_animation_avatar_id"
    }

    private var animationView: _154m? = null

    private var subject = BehaviorSubject2<String>()

    private val disposables = DisposableBag()


    private val avatarLazy = LazyFactory2.lazy { requireNotNull(getCurrentUser()).avatarThumb }

    /**
     * 加载自己的头像
     */
    fun loadSelfAvatarImage(callback: (Any?) -> Unit) {
        // Calls made before the first load finishes all miss the cache, and each one starts its
        // own load.
        if (LottieBitmapCache.instance.hasBitmap(KEY_QUICK_CONNECT_ANIMATION_AVATAR_ID)) {
            callback.invoke(
                LottieBitmapCache.instance.getBitmap(
                    KEY_QUICK_CONNECT_ANIMATION_AVATAR_ID,
                    false
                )
            )
            return
        }
        Logger26.info(TAG, "loadSelfAvatarImage from compositeDisposable")
        // 加载自己的头像
        ImageLoader13.load(getCurrentUser().avatarThumb)
            .map {
                // The image is resized to the default avatar size before it is cached.
                val it2 = BitmapUtil.getResizedCircleImage(it, BitmapUtil.defaultAvatarSize())
                it2
            }
            .subscribeOn(IoScheduler2.io())
            .observeOn(MainScheduler.main())
            .subscribeObserver(
                disposables,
                {
                    Logger26.info(TAG, "loadSelfAvatarImage 头像加载成功")
                    callback.invoke(
                        LottieBitmapCache.instance.createBitmap(
                            KEY_QUICK_CONNECT_ANIMATION_AVATAR_ID,
                            it,
                            false
                        )
                    )
                },
                {
                    // 可能是图片加载失败，用默认图片兜底
                    Logger26.error(TAG, "loadSelfAvatarImage 头像加载失败 t = $it")
                    // The default drawable is decoded and cached under the same key, so the
                    // fallback also persists for later calls.
                    callback.invoke(
                        LottieBitmapCache.instance.createBitmap(
                            KEY_QUICK_CONNECT_ANIMATION_AVATAR_ID,
                            BitmapFactory.decodeResource(
                                getFixedContext()?.resources,
                                R.drawable.lp_quick_connect_default_avator
                            ),
                            false
                        )
                    )
                })
    }
}
