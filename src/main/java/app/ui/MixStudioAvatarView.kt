package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.text.StaticLayout
import androidx.core.graphics.withSave
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioSettings
import kotlinx.coroutines.launch

/**
 * Holds avatar bitmaps loaded from stateFlow and paints them, clipped, scaled and rotated, in
 * draw2; setSize has to run before drawing, because the destination rects, clip paths and overlay
 * bounds are all built there from the view size.
 */
class MixStudioAvatarView(
    context: Context,
    val callback: CoroutineContextHolder,
    val stateFlow: ValueState<SocialAvatarState<List<SocialAvatarData>>>,
    config: ElementDisplayViewConfig
) : IdElement() {
    val appContext = context

    /**
     * Set from the boolean each loader returns inside the collector; while it is false, draw2
     * first swaps in createdAvatar or the co-created pair before painting.
     */
    var stateReady = false

    /**
     * Taken once from config.displayBackground; isEnabled returns it unchanged.
     */
    val mirrored = config.displayBackground

    /**
     * The single avatar painted with smallPaint when drawState's ordinal is 0; loadPrimaryAvatar
     * fills it.
     */
    var primaryAvatar: Bitmap? = null
    /**
     * coPrimaryAvatar and rightAvatar form the two-avatar pair painted in the ordinal 3 branch and
     * filled by loadAvatars.
     */
    var coPrimaryAvatar: Bitmap? = null
    var rightAvatar: Bitmap? = null

    /**
     * Painted on every draw2 with largePaint whenever non-null, and preferred as the fallback
     * single avatar when stateReady is false.
     */
    var createdAvatar: Bitmap? = null

    /**
     * When stateReady is false and createdAvatar is null, this pair must both be non-null or draw2
     * returns without painting anything.
     */
    var coCreatedAvatar: Bitmap? = null
    var coRightAvatar: Bitmap? = null

    /**
     * When set, each scale resizes a destination rect by moving its left and top edges while right
     * and bottom stay fixed, so the image shrinks toward the bottom-right corner.
     */
    var smallScale: Float? = null
    var largeScale: Float? = null

    var placeholderBitmap: Bitmap? = null

    /**
     * Starts as NOT_CREATED; the collector sets CREATED for one avatar and CO_CREATED for several,
     * and draw2 picks its last layer by this value's ordinal.
     */
    var drawState = DrawState.NOT_CREATED

    val smallPaint by lazy { Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG) }

    val largePaint by lazy {
        Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
    }

    /**
     * Both clip paths are rebuilt by setSize on every size change and are empty before the first
     * call.
     */
    val placeholderClipPath = Path()
    val avatarClipPath = Path()

    var overlayDrawable: BackgroundDrawable2? = null

    val fullRect = Rect()
    val leftRect = Rect()
    val rightRect = Rect()

    /**
     * The scaled rects get their left and top recomputed in draw2 from right and bottom, which
     * draw2 never changes, so repeated frames give the same rect.
     */
    val fullRectScaled = Rect()
    val leftRectScaled = Rect()
    val rightRectScaled = Rect()

    /**
     * Widened by 10dp beyond both side edges in setSize, so the placeholder bleeds past the view
     * horizontally.
     */
    val placeholderRect = Rect()

    /**
     * Painted centred in the ordinal 2 branch only when non-null.
     */
    var textLayout: StaticLayout? = null
    var lastText: String = ""

    /**
     * Chooses the dark or light empty-preview placeholder once, on first access, according to the
     * theme at that moment.
     */
    val lazyArgs by lazy {
        arrayOf(
            if (ThemeUtils.isDarkTheme(appContext)) {
                MixStudioSettings.useFriendsIdEmptyPreviewPlaceholderDark()
            } else {
                MixStudioSettings.useFriendsIdEmptyPreviewPlaceholderLight()
            }
        )
    }

    val avatarSize = 20.dp.px

    val overlapSize = 14.dp.px

    init {
        // Collection runs in the coroutine scope of callback, so every new state reloads the
        // bitmaps, and whichever load finishes last decides what is kept.
        callback.launch {
            stateFlow.getFlow().collect { state ->
                val avatars = state.data ?: return@collect
                when (avatars.size) {
                    // An empty list loads the placeholder but leaves drawState unchanged.
                    0 -> stateReady = loadPlaceholderAvatar()
                    1 -> {
                        drawState = DrawState.CREATED
                        stateReady = loadPrimaryAvatar(ListProtector.get(avatars, 0))
                    }
                    else -> {
                        drawState = DrawState.CO_CREATED
                        // Two or more entries: only the first two are loaded, and any further ones
                        // are ignored.
                        stateReady = loadAvatars(avatars)
                    }
                }
            }
        }
    }

    override fun isEnabled(): Boolean {
        return mirrored
    }

    /**
     * Paints in a fixed order: the large-paint layers (coCreated, coRight, created) first, then
     * one layer chosen by drawState, so the state layer ends up on top.
     */
    override fun draw2(canvas: Canvas) {
        if (!stateReady) {
            val created = createdAvatar
            if (created == null) {
                val coCreated = coCreatedAvatar ?: return
                val coRight = coRightAvatar ?: return
                drawState = DrawState.CO_CREATED
                coPrimaryAvatar = coCreated
                rightAvatar = coRight
            } else {
                drawState = DrawState.CREATED
                primaryAvatar = created
            }
        }

        // Outline of the avatar clip area
        if (getCoCreationFlag() == -1) {
            canvas.drawPath(avatarClipPath, strokePaint)
        }

        coCreatedAvatar?.let { bitmap ->
            val w = width
            val h = height
            // withSave restores the matrix and clip after each layer, so one layer's scale and
            // rotation never carry into the next.
            canvas.withSave {
                clipPath(avatarClipPath)
                // Shrinks to 90% about the centre, then turns the canvas 8 degrees
                // counterclockwise about that same point; with w = h = 100 the pivot is (50, 50).
                scale(0.9f, 0.9f, w / 2f, h / 2f)
                rotate(-8f, w / 2f, h / 2f)

                largeScale?.let { scale ->
                    leftRectScaled.left = (leftRectScaled.right - w * scale).toInt()
                    leftRectScaled.top = (leftRectScaled.bottom - h * scale).toInt()
                }

                drawBitmap(bitmap, null, leftRectScaled, largePaint)
            }
        }

        coRightAvatar?.let { bitmap ->
            val w = width
            val h = height
            canvas.withSave {
                clipPath(avatarClipPath)
                scale(0.9f, 0.9f, w / 2f, h / 2f)
                rotate(-8f, w / 2f, h / 2f)

                largeScale?.let { scale ->
                    rightRectScaled.left = (rightRectScaled.right - w * scale).toInt()
                    rightRectScaled.top = (rightRectScaled.bottom - h * scale).toInt()
                }

                drawBitmap(bitmap, null, rightRectScaled, largePaint)
            }
        }

        createdAvatar?.let { bitmap ->
            val w = width
            val h = height
            canvas.withSave {
                clipPath(placeholderClipPath)
                // The single-avatar layers are enlarged 1.2 times and turned 9 degrees
                // counterclockwise, while the pair layers are shrunk to 0.9 and turned 8 degrees.
                scale(1.2f, 1.2f, w / 2f, h / 2f)
                rotate(-9f, w / 2f, h / 2f)

                largeScale?.let { scale ->
                    fullRectScaled.left = (w - w * scale).toInt()
                    fullRectScaled.top = (h - scale * h).toInt()
                }

                drawBitmap(bitmap, null, fullRectScaled, largePaint)
            }
        }

        // Branches follow the declaration order of DrawState
        when (drawState.ordinal) {
            0 -> {
                primaryAvatar?.let { b ->
                    val w = width
                    val h = height
                    canvas.withSave {
                        clipPath(placeholderClipPath)
                        scale(1.2f, 1.2f, w / 2f, h / 2f)
                        rotate(-9f, w / 2f, h / 2f)

                        smallScale?.let { scale ->
                            fullRect.left = (w - w * scale).toInt()
                            fullRect.top = (h - scale * h).toInt()
                        }

                        drawBitmap(b, null, fullRect, smallPaint)
                    }
                }
            }
            1 -> {
                placeholderBitmap?.let { b ->
                    canvas.withSave {
                        clipPath(placeholderClipPath)
                        drawBitmap(b, null, placeholderRect, null)
                    }
                }
            }
            2 -> {
                overlayDrawable?.draw(canvas)
                val centerX = width / 2f
                val centerY = height / 2f
                canvas.withSave {
                    textLayout?.let { layout ->
                        translate(centerX - layout.width / 2, centerY - layout.height / 2)
                        layout.draw(this)
                    }
                }
            }
            3 -> {
                // The left image is drawn before the right one, so rightAvatar covers it where the
                // two overlap.
                coPrimaryAvatar?.let { b ->
                    val w = width
                    val h = height
                    canvas.withSave {
                        clipPath(avatarClipPath)
                        scale(0.9f, 0.9f, w / 2f, h / 2f)
                        rotate(-8f, w / 2f, h / 2f)

                        smallScale?.let { scale ->
                            leftRect.left = (leftRect.right - w * scale).toInt()
                            leftRect.top = (leftRect.bottom - h * scale).toInt()
                        }

                        drawBitmap(b, null, leftRect, smallPaint)
                    }
                }

                rightAvatar?.let { b ->
                    val w = width
                    val h = height
                    canvas.withSave {
                        clipPath(avatarClipPath)
                        scale(0.9f, 0.9f, w / 2f, h / 2f)
                        rotate(-8f, w / 2f, h / 2f)

                        smallScale?.let { scale ->
                            rightRect.left = (rightRect.right - w * scale).toInt()
                            rightRect.top = (rightRect.bottom - h * scale).toInt()
                        }

                        drawBitmap(b, null, rightRect, smallPaint)
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Sets the view size and builds every rect and clip path from it using integer percentages,
     * which truncate; for example, 101 * 24 / 100 gives 24.
     */
    override fun setSize(width: Int, height: Int) {
        this.width = width.toFloat()
        this.height = height.toFloat()

        fullRect.set(0, 0, width, height)
        fullRectScaled.set(0, 0, width, height)

        // At a width and height of 100, leftRect is (-24, 4, 76, 104) and rightRect is (18, 10,
        // 118, 110); they overlap between x = 18 and x = 76, and each runs past one side edge.
        val left = -(width * 24 / 100)
        val top = height * 4 / 100
        val right = width * 76 / 100
        val bottom = height * 104 / 100
        leftRect.set(left, top, right, bottom)

        val right2 = width * 18 / 100
        val top2 = height * 10 / 100
        val right3 = width * 118 / 100
        val bottom2 = height * 110 / 100
        rightRect.set(right2, top2, right3, bottom2)

        // The scaled rects restart here as copies of the unscaled ones, which undoes any left and
        // top changes draw2 made.
        leftRectScaled.set(left, top, right, bottom)
        rightRectScaled.set(right2, top2, right3, bottom2)

        val w = width.toFloat()
        val h = height.toFloat()
        // Corner radius for the placeholder clip; for example, w = 230 gives 100.
        val placeholderPx = 10 * w / 23

        // Everything above 3h/4 stays visible out to about ±1000 px in each direction, while the
        // bottom band is held to x between 0 and w with two rounded lower corners.
        placeholderClipPath.apply {
            reset()
            moveTo(w, 3 * h / 4)
            lineTo(w, h - placeholderPx)
            arcTo(w - placeholderPx, h - placeholderPx, w, h, 0f, 90f, false)
            lineTo(placeholderPx, h)
            arcTo(0f, h - placeholderPx, placeholderPx, h, 90f, 90f, false)
            lineTo(0f, 3 * h / 4)
            lineTo(-1000f, 3 * h / 4)
            lineTo(-1000f, -1000f)
            lineTo(1000f, -1000f)
            lineTo(1000f, 3 * h / 4)
            close()
        }

        // A region that is wider at the top, running from -0.125w to 1.125w at y = -0.15h, with
        // sides that slant in to the view edges at 0.75h and quadratic curves, controlled at the
        // bottom corners, that round it off to the bottom edge.
        avatarClipPath.apply {
            reset()
            moveTo(-0.125f * w, h * -0.15f)
            lineTo(1.125f * w, h * -0.15f)
            lineTo(w, h * 0.75f)
            quadTo(w, h, 0.75f * w, h)
            lineTo(w * 0.25f, h)
            quadTo(0f, h, 0f, h * 0.75f)
            close()
        }

        placeholderRect.set((-10).dp.px, 0.dp.px, 10.dp.px + width, height)

        // If no overlay exists yet, nothing sets its bounds here, so a drawable assigned later
        // keeps whatever bounds it already had.
        overlayDrawable?.setBounds(0, 0, width, height)
    }

    /**
     * The paint for the outline that draw2 strokes along avatarClipPath.
     */
    val strokePaint = Paint().apply {
        color = Color.RED
        style = Paint.Style.STROKE
        strokeWidth = 1.dp
    }

    /**
     * Falls back to the theme placeholder only when the sticker URL is empty and the uid is
     * invalid; a valid uid returns stickerUrl even when it is empty.
     */
    fun resolveName(mz: SocialAvatarData): String {
        return if (mz.stickerUrl.isEmpty() && !UserUtils.isValidUid(mz.uid)) {
            if (ThemeUtils.isDarkTheme(appContext)) {
                MixStudioSettings.useFriendsIdEmptyPreviewPlaceholderDark()
            } else {
                MixStudioSettings.useFriendsIdEmptyPreviewPlaceholderLight()
            }
        } else {
            mz.stickerUrl
        }
    }

    /**
     * A MessageException returns false, but if the first bitmap was already assigned before the
     * second load threw, coPrimaryAvatar keeps the new image.
     */
    suspend fun loadAvatars(list: List<SocialAvatarData>): Boolean {
        return try {
            val s1 = ListProtector.get(list, 0).let { mz ->
                resolveName(mz)
            }

            val s2 = ListProtector.get(list, 1).let { mz ->
                resolveName(mz)
            }

            coPrimaryAvatar = BitmapLoader3.loadBitmap(appContext, s1.toImageUrlModel())
            rightAvatar = BitmapLoader3.loadBitmap(appContext, s2.toImageUrlModel())

            true
        } catch (e: MessageException) {
            false
        }
    }

    suspend fun loadPrimaryAvatar(mz: SocialAvatarData): Boolean {
        return try {
            val s = resolveName(mz)

            primaryAvatar = BitmapLoader3.loadBitmap(appContext, s.toImageUrlModel())

            true
        } catch (e: MessageException) {
            false
        }
    }

    /**
     * Loads the placeholder once and reuses it afterwards; if the setting is null, it returns true
     * even though no bitmap was loaded.
     */
    suspend fun loadPlaceholderAvatar(): Boolean {
        return try {
            if (placeholderBitmap == null) {
                val s = MixStudioSettings.socialAvatarIdPlaceholder()

                if (s != null) {
                    placeholderBitmap = BitmapLoader3.loadBitmapFromUrl(s, appContext)
                }
            }

            true
        } catch (e: MessageException) {
            false
        }
    }
}
