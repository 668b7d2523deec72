package app.ui

import android.app.Activity
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.PhotoToStickerExtra
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AFwS200S0000000_22

public object PhotoToStickerHelper {
    @JvmField
    val kevaLazy = LazyFactory2.createLazy(AFwS200S0000000_22.`get$arr$`(670))
    @JvmField
    var showCount: Int = -1
    @JvmField
    var baseOffset: Int = DimensionUtils2.px(DpConverter2.dp(60))
    @JvmField
    var dialogRef: WeakReference<DialogBuilder4>? = null
    @JvmField
    var lastShownTime: Long = -1
    @JvmField
    var usedFlag: Boolean? = null

    @JvmStatic
    fun getKeva(): Keva {
        return this.kevaLazy.getValue() as Keva
    }

    @JvmStatic
    fun fetchShowCount(): Int {
        if (this.showCount == -1) {
            this.showCount = getKeva().getInt("key_photo_to_sticker_show_count", 0)
        }
        return this.showCount
    }

    @JvmStatic
    fun showPopup(activity: Activity, commentInputExtra: PhotoToStickerExtra?, canRemoveWatermarkFlag: Boolean?) {
        val eventLabel = if (commentInputExtra?.fromPhotoInner == true) "comment_photo_inner" else "comment_panel"
        val isVerify: Boolean
        val aweme = commentInputExtra?.aweme
        if (aweme != null) {
            if (CommentPermissionUtils.canComment(aweme) && !CommentPermissionUtils.isCommentRestricted(aweme)) {
                isVerify = !FeatureGate73.isEnabled()
            } else {
                isVerify = false
            }
        } else {
            isVerify = true
        }
        val messageRes = if (canRemoveWatermarkFlag == true) R.string.f96 else R.string.f95
        val styleType = if (canRemoveWatermarkFlag == true) 3 else 0
        val isToValue = if (isVerify) 2 else 3
        val popup = DialogBuilder4(activity)
        popup.params.styleType = styleType
        popup.setMessageRes(messageRes)
        popup.params.displayType = isToValue
        popup.setSubMessageRes(R.string.f94)
        popup.setDuration(5000)
        popup.setThemeRes(R.style.x2)
        popup.params.listener = StickerSetClickListener(isVerify, eventLabel, commentInputExtra)
        popup.setTag(AFwS200S0000000_22.`get$arr$`(671))
        popup.setTopMargin(this.baseOffset + DisplayUtils4.getStatusBarHeight(activity) - DimensionUtils2.px(DpConverter2.dp(10)))
        this.dialogRef = WeakReference(popup)
        popup.show()
    }

    @JvmStatic
    public fun saveAsSticker(comment: Comment?, activity: HostActivity?, extra: PhotoToStickerExtra) {
        if (comment != null && activity != null) {
            if (comment.getPhoto2StickerEntry() == 2) {
                val eventMap: MutableMap<String, String> = LinkedHashMap()
                eventMap.put("message_type", CommentMessageType.resolve(comment))
                eventMap.put("is_internal_image_comment", extra.isInternalPhoto.toString())
                eventMap.put("photo_type", EventReporter41.getPhotoType(comment))
                EventReporter41.report(extra.enterFrom, "save_as_sticker", "fail", "safety", "", eventMap)
                val toast = ToastBuilder7(activity)
                toast.setMessageRes(R.string.f97)
                toast.show()
                return
            }
            this.usedFlag = true
            getKeva().storeBoolean("key_photo_to_sticker_used", true)
            CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.io), null, null, PhotoToStickerCoroutine(comment, activity, extra, null), 3)
        }
    }
}
