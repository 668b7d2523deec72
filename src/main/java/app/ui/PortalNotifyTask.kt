/*
 * Reports a Lottie load event for an envelope portal and renders four bitmaps: a square portal
 * image, a round cover, the diamond count and the bottom label. It hands these bitmaps to a
 * composition listener on the Lottie view. It then builds a schema URI that carries the serialized
 * portal list and asks the short touch service for an entry. When an entry comes back, it may pass
 * the previously stored touch id to the service, stores the new id on the helper and registers a
 * PortalCallback. The helper's shownTouchId is the state carried from one call to the next.
 */
package app.ui

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.bytedance.android.live.shorttouch.service.IShortTouchService
import com.bytedance.android.livesdk.impl.revenue.portal.model.EnvelopPortal4FEModelReceiver
import com.bytedance.android.livesdk.model.EnvelopePortalMessage
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

/**
 * 上报 Lottie 加载事件，生成头像、圆形封面、钻石数与底部文字位图，
 * 并通过短触服务展示 Portal。
 */
fun notifyPortal(
    isAnchorPortalImageFailed: Boolean,
    isAnchorSmallPortalImageLoadFailed: Boolean,
    isAnchorPortalBgImageFailed: Boolean,
    portalMessage: EnvelopePortalMessage?,
    portalHelper: PortalHelper,
    bitmapPortal: Bitmap?,
    portalCoverImage: Bitmap?,
    envelopePortalList: EnvelopPortal4FEModelReceiver,
    animView: LottieView,
    portalResourceIconPath: String,
    shortTouchEntranceSchemaLocalKey: String,
    valueAnimator: ValueAnimator?,
    portalWaitTimeLong: Long
) {
    // This section is closed by the endSection call at the end of the function.
    TraceSection.beginSection("PortalLeaf@b89.notifyPortal\$4\$5")
    // The codes are 0 when the load failed and 1 when it did not.
    val anchorPortalImageErrorCode = if (isAnchorPortalImageFailed) 0 else 1
    val smallPortalImageLoadErrorCode = if (isAnchorSmallPortalImageLoadFailed) 0 else 1
    val backgroundImageErrorCode = if (isAnchorPortalBgImageFailed) 0 else 1

    portalMessage?.let { message ->
        val isAnchor = portalHelper.isAnchor()
        // The room fields are added only when a Room is available. room_id uses idStr and falls
        // back to the numeric id.
        val extra = HashMap<String, String>(11).apply {
            put("portal_id", message.portalInfo?.id ?: "")
            (DataChannelGlobal.LLILLJJLI.cd0(RoomKey::class.java) as Room?)?.let { room ->
                put("room_id", room.idStr ?: room.id.toString())
                put("anchor_id", room.ownerUserId.toString())
            }
            put("is_anchor", if (isAnchor) "1" else "0")
            put("sender_id", message.portalInfo?.senderId ?: "")
            // The generic error_code field carries the background image result.
            put("error_code", backgroundImageErrorCode.toString())
            put("anchor_image_error_code", anchorPortalImageErrorCode.toString())
            put("cover_image_error_code", smallPortalImageLoadErrorCode.toString())
        }
        val event = EventFactory.createEvent("livesdk_portal_load_lottie")
        event.putAllParams(extra)
        event.channelSet()
        event.send()
    }
    // Center-crops to a square and scales its side to 192. Example: 400x300 gives minD 300,
    // offsets (50, 0) and scale 0.64, so the result is 192x192.
    val rawBitmap = bitmapPortal?.let { bitmap ->
        val width = bitmap.width
        val height = bitmap.height
        val minD = if (bitmap.width < bitmap.height) bitmap.width else bitmap.height
        val scale = 192f / minD
        val matrix = Matrix().apply { postScale(scale, scale) }
        Bitmap.createBitmap(bitmap, (width - minD) / 2, (height - minD) / 2, minD, minD, matrix, true)
    }
    val finalBitmapPortal = rawBitmap
    val finalPortalCoverImageRunnable = portalCoverImage?.let { bitmap ->
        val minSide = if (bitmap.width < bitmap.height) bitmap.width else bitmap.height
        val matrix = Matrix().apply {
            val scale = 69f / minSide
            postScale(scale, scale)
        }
        val scaledCover = Bitmap.createBitmap(
            bitmap,
            if (bitmap.width < bitmap.height) 0 else (bitmap.width - bitmap.height) / 2,
            if (bitmap.width < bitmap.height) (bitmap.height - bitmap.width) / 2 else 0,
            minSide,
            minSide,
            matrix, true
        )
        val paint = Paint().apply { isAntiAlias = true }
        val circularOutput = Bitmap.createBitmap(
            69,
            69,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(circularOutput)
        // The radius 34.5 is half of 69, so the circle fills the 69x69 bitmap.
        val radius = 34.5f
        canvas.drawCircle(radius, radius, radius, paint)
        // SRC_IN keeps the cover pixels only where the circle was drawn, which leaves a round
        // image with transparent corners.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(scaledCover, 0f, 0f, paint)
        circularOutput
    }
    val bitmapDiamond = finalPortalCoverImageRunnable
    val finalBitmapFree = ListProtector.get(envelopePortalList.portalInfos, 0).portalInfo.envelopeDiamonds.toString()
    val mutable = ViewUtils.wrap(portalHelper.context)
    val viewBitmapDiamond = ViewUtils.inflate(mutable, R.layout.her, null, false).apply {
        findViewById<TextView?>(R.id.qtz)?.apply {
            gravity = Gravity.LEFT
            text = finalBitmapFree
            typeface = SpanUtils.typefaceFor(this.textSize, 500, context)
        }
        // Measure and layout give the view a size. Bitmap.createBitmap rejects a zero width or
        // height, so this must happen before the bitmap is created.
        measure(
            View.MeasureSpec.makeMeasureSpec(99, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(49, View.MeasureSpec.EXACTLY)
        )
        layout(0, 0, measuredWidth, measuredHeight)
    }
    val bitmapFree: Bitmap? = Bitmap.createBitmap(
        viewBitmapDiamond.width,
        viewBitmapDiamond.height,
        Bitmap.Config.ARGB_8888
    ).also { bitmap ->
        val canvas = Canvas(bitmap)
        ViewDrawer.draw(canvas, viewBitmapDiamond)
    }
    val viewPortalBottomText = ViewUtils.inflate(ViewUtils.wrap(portalHelper.context), R.layout.heq, null, false).apply {
        val label = findViewById<TextView>(R.id.qty)
        label.text = portalHelper.context.getString(R.string.pf_)
        // The width spec has size 0 and mode UNSPECIFIED, so the label picks its own width; the
        // height is fixed at 42.
        measure(
            View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(42, View.MeasureSpec.EXACTLY)
        )
        layout(0, 0, measuredWidth, measuredHeight)
    }
    val bitmapPortalBottomText: Bitmap? = Bitmap.createBitmap(
        viewPortalBottomText.width,
        viewPortalBottomText.height,
        Bitmap.Config.ARGB_8888
    ).also { bitmap ->
        val canvas = Canvas(bitmap)
        ViewDrawer.draw(canvas, viewPortalBottomText)
    }
    // The portal and cover bitmaps are null when their inputs were null. The diamond and label
    // bitmaps are always created.
    animView.addLottieOnCompositionLoadedListener(
        PortalCompositionListener(
            finalBitmapPortal,
            bitmapFree,
            bitmapDiamond,
            bitmapPortalBottomText,
            animView
        )
    )
    // The query carries the whole portal list as JSON plus the anchor flag.
    val portalEntranceSchemaUrl = UriProtector.parse(portalResourceIconPath)
        .buildUpon()
        .appendQueryParameter("initial_data", GsonProtectorUtils.toJson(GsonHolder.VALUE, envelopePortalList))
        .appendQueryParameter("is_anchor", if (portalHelper.isAnchor()) "1" else "0")
        .build()
    val shortTouchService = ServiceLocator.findStub(IShortTouchService::class.java)
    // A null result skips everything in the block below, including the report.
    val transactionEnvelopeTouch = shortTouchService.ed(
        portalHelper.context, portalEntranceSchemaUrl, shortTouchEntranceSchemaLocalKey, true, null
    )
    transactionEnvelopeTouch?.let { touch ->
        if (envelopePortalList.portalInfos.size > 0 && ListProtector.get(envelopePortalList.portalInfos, 0).anchorId != UserService.getInstance()
                .user().currentUserId.toString()
        ) {
            val shownTouchIdTemp = portalHelper.shownTouchId
            if (shownTouchIdTemp != null) {
                shortTouchService.id(ServiceKeys.ID, shownTouchIdTemp)
            }
        }
        // Stored after the earlier id has been used, so the next call sees this entry's id.
        portalHelper.shownTouchId = touch.fL1()
        shortTouchService.hd(
            touch,
            PortalCallback(
                animView,
                valueAnimator,
                isAnchorPortalBgImageFailed,
                portalWaitTimeLong
            )
        )

        // The report runs only when both the message and the touch entry exist.
        portalMessage?.let { PortalReporter.report(it, portalHelper.isAnchor()) }
    }

    TraceSection.endSection()
}
