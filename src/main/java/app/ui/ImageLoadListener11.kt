/*
 * Image-load listener where one class serves several call sites. The constructor's dispatchIndex
 * chooses the behaviour, and target holds the object that behaviour works on. Each of
 * onCoverLoaded, onLoadFailed and onImageSet switches on dispatchIndex and falls back to the
 * BaseImageListener3 implementation for any index it has no branch for. The index and the runtime
 * type of target must agree: each branch casts target to the one type it expects, and that cast
 * throws if target is another type or null.
 */
package app.ui

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import com.bytedance.crash.Npth
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS534S0100000_7

/**
 * Indexes 0 to 5 have custom handling in at least one callback. Any other value behaves exactly
 * like BaseImageListener3.
 */
open class ImageLoadListener11(
    bridge: Any?,
    @JvmField val dispatchIndex: Int
) : BaseImageListener3() {
    /**
     * Set from the constructor's bridge argument and never checked here. A wrong type only
     * surfaces when a callback's cast runs.
     */
    @JvmField
    var target: Any? = bridge

    /**
     * The base handling runs first; ThumbnailCallback.onLoaded is called only after super returns
     * normally.
     */
    private fun onCoverLoadedCallback(uri: Uri, view: View) {
        super.onCoverLoaded(uri, view)
        (target as ThumbnailCallback).onLoaded()
    }

    final override fun onCoverLoaded(uri: Uri, view: View) {
        // Only index 1 adds work on cover load; every other index, 0 and 2 to 5 included, just
        // runs the base handling.
        when (dispatchIndex) {
            1 -> onCoverLoadedCallback(uri, view)
            else -> super.onCoverLoaded(uri, view)
        }
    }

    private fun onErrorWithPlaceholder(uri: Uri, view: View, throwable: Throwable?) {
        // The placeholder is set whatever the error: uri, view and throwable are ignored, and the
        // base onLoadFailed is not called.
        PlaceholderHelper.setPlaceholder((target as AutoCutThemeViewHolder).coverView, R.drawable.c1b)
    }

    private fun onLoadErrorNoAction1(uri: Uri, view: View, throwable: Throwable?) {
        // intentionally empty
    }

    private fun onLoadErrorNoAction2(uri: Uri, view: View, throwable: Throwable?) {
        // intentionally empty
    }

    /**
     * Exactly one of the two views ends up carrying the background. With the setting on, coverView
     * gets it and placeholderView is hidden; with it off, the roles swap.
     */
    private fun applyPlaceholderToBackground(uri: Uri, view: View, throwable: Throwable?) {
        val holder = target as MixEditingPresenter
        if (SettingHolder58.isEnabled()) {
            holder.coverView.setBackgroundResource(MixEditingPresenter.placeholderBackground())
            holder.placeholderView.hide()
        } else {
            holder.placeholderView.setBackgroundResource(MixEditingPresenter.placeholderBackground())
            holder.coverView.hide()
        }
    }

    /**
     * Performs the same steps as applyPlaceholderToBackground; index 4 reaches it where index 3
     * reaches the other.
     */
    private fun applyPlaceholderToBackgroundAlt(uri: Uri, view: View, throwable: Throwable?) {
        val holder = target as MixEditingPresenter
        if (SettingHolder58.isEnabled()) {
            holder.coverView.setBackgroundResource(MixEditingPresenter.placeholderBackground())
            holder.placeholderView.hide()
        } else {
            holder.placeholderView.setBackgroundResource(MixEditingPresenter.placeholderBackground())
            holder.coverView.hide()
        }
    }

    private fun onLoadFailedReportError(uri: Uri, view: View, throwable: Throwable?) {
        val holder = target as MixEditingPresenter
        if (SettingHolder58.isEnabled()) {
            holder.coverView.setBackgroundResource(MixEditingPresenter.placeholderBackground())
            holder.placeholderView.hide()
        } else {
            holder.placeholderView.setBackgroundResource(MixEditingPresenter.placeholderBackground())
            holder.coverView.hide()
        }
        // Event code 1 marks the failure here, where onImageSetSuccess sends 0 for the same
        // material and source.
        holder.onEvent(holder.currentMaterial, MixEditingEvent(1, holder.eventSource, ""))
        val errorMessage = throwable?.message ?: ""
        val params = HashMap<String, Any?>()
        params["errorMessage"] = errorMessage
        // Every report field falls back to "" when its source is missing. For example, a null
        // currentMaterial gives autoEditType "", autoEditId "" and coverUrl "".
        params["autoEditType"] = holder.currentMaterial?.type?.description ?: ""
        params["autoEditId"] = holder.currentMaterial.let { if (it != null) it.assetId() else "" }
        var coverUrl: Any = ""
        holder.currentMaterial?.let { material ->
            material.coverModel?.let { coverModel ->
                val urlList = coverModel.urlList
                urlList?.let {
                    // Takes the first URL of the cover list. An empty list or a null result leaves
                    // coverUrl at its previous value of "".
                    coverUrl = ListUtils17.getOrNull(0, it) ?: coverUrl
                }
            }
        }
        params["coverUrl"] = coverUrl
        // The same params map is sent three ways: as the message of a new Throwable, as a string,
        // and as the map itself.
        Npth.reportBizException(
            "MixEditingLoadCoverException",
            Throwable(params.toString()),
            params.toString(),
            params,
            true
        )
    }

    /**
     * Indexes 1 and 2 swallow the error completely: they neither act nor call super.
     */
    final override fun onLoadFailed(uri: Uri, view: View, throwable: Throwable?) {
        when (dispatchIndex) {
            0 -> onErrorWithPlaceholder(uri, view, throwable)
            1 -> onLoadErrorNoAction1(uri, view, throwable)
            2 -> onLoadErrorNoAction2(uri, view, throwable)
            3 -> applyPlaceholderToBackground(uri, view, throwable)
            4 -> applyPlaceholderToBackgroundAlt(uri, view, throwable)
            5 -> onLoadFailedReportError(uri, view, throwable)
            else -> super.onLoadFailed(uri, view, throwable)
        }
    }

    private fun onImageSetNoAction(
        uri: Uri,
        view: View,
        imageInfo: LoadedImageInfo,
        animatable: Animatable?
    ) {
        // intentionally empty
    }

    private fun onImageSetOldLoader(
        uri: Uri,
        view: View,
        imageInfo: LoadedImageInfo,
        animatable: Animatable?
    ) {
        (target as ThumbnailCallback).onStart()
    }

    private fun onImageSetPostDelayed(
        uri: Uri,
        view: View,
        imageInfo: LoadedImageInfo,
        animatable: Animatable?
    ) {
        // Posts an AwS534S0100000_7 built from the target and 458 to the main handler, so that
        // work runs later rather than inside this callback.
        MainHandlerUtils.post(AwS534S0100000_7(target as OnThisDayVideoScene, 458))
    }

    private fun onImageSetNoAction2(
        uri: Uri,
        view: View,
        imageInfo: LoadedImageInfo,
        animatable: Animatable?
    ) {
        // intentionally empty
    }

    private fun onImageSetNoAction3(
        uri: Uri,
        view: View,
        imageInfo: LoadedImageInfo,
        animatable: Animatable?
    ) {
        // intentionally empty
    }

    private fun onImageSetSuccess(
        uri: Uri,
        view: View,
        imageInfo: LoadedImageInfo,
        animatable: Animatable?
    ) {
        val holder = target as MixEditingPresenter
        // Reports success with event code 0 for the holder's current material and event source.
        holder.onEvent(holder.currentMaterial, MixEditingEvent(0, holder.eventSource, ""))
    }

    final override fun onImageSet(
        uri: Uri,
        view: View,
        imageInfo: LoadedImageInfo,
        animatable: Animatable?
    ) {
        // Indexes 0, 3 and 4 deliberately do nothing on image set and do not call super either.
        when (dispatchIndex) {
            0 -> onImageSetNoAction(uri, view, imageInfo, animatable)
            1 -> onImageSetOldLoader(uri, view, imageInfo, animatable)
            2 -> onImageSetPostDelayed(uri, view, imageInfo, animatable)
            3 -> onImageSetNoAction2(uri, view, imageInfo, animatable)
            4 -> onImageSetNoAction3(uri, view, imageInfo, animatable)
            5 -> onImageSetSuccess(uri, view, imageInfo, animatable)
            else -> super.onImageSet(uri, view, imageInfo, animatable)
        }
    }
}
