/*
 * Builds the text and the animations for a gift tray's right-hand tag view. resolveRightTagText
 * picks among first-gift, special-gift, tray-info and "for you" texts. getRightTagText formats
 * tray-info patterns and splices in images through insertImagePiece, which can block its thread
 * for up to three seconds per image. setTextForRightTagView hands the chosen text to a callback,
 * either directly, from an IO coroutine or from a newly started HandlerThread, so callers such as
 * enterRightTag and adjustTextSize apply text-dependent work inside that callback. The animation
 * builders first stage the views (alpha, visibility, scale, translation, background layer) and
 * then start AnimatorSets whose phases are ordered mostly by start delays.
 */
package app.ui

import Y.AnimatorCleanupListener
import Y.GiftTextRunnable
import Y.ViewAnimatorAdapter
import Y.ViewRunnable
import Y.WidgetContentAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.HandlerThread
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftTrayPerfOptSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftTrayPerformanceOptimisationSetting
import com.bytedance.android.livesdk.model.message.GiftMessage
import com.bytedance.android.livesdk.model.message.common.TextPiece
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Utility object for Right Tag View scenarios (FirstGift, ForYou, specific GiftMessage scenarios).
 * Logic like preparing trays, displaying special scenarios, scaling text, etc.
 */
object RightTagViewUtils {

    /**
     * Retrieves the string spannable for first-gift-to-host/anchor text.
     */
    fun getFirstGiftText(debug: Boolean): Spannable {
        var displayText = DisplayUtils.getString(R.string.nw7)
        if (debug) {
            logSequence(displayText)
        }
        // The debug flag only decides whether logSequence is called; the returned text is the same
        // either way.
        return SpannableString.valueOf(displayText)
    }

    /**
     * Retrieves a spannable for "For You".
     */
    fun getForYouText(promo: Boolean): Spannable {
        var displayText = DisplayUtils.getString(R.string.o45)
        if (promo) {
            logSequence(displayText)
        }
        return SpannableString.valueOf(displayText)
    }

    /**
     * Retrieves the spannable for right_tag_text if present, otherwise returns an empty spannable.
     */
    fun getRightTagText(record: GiftMessage?): Spannable {
        // Returns an empty spannable when the message, its tray info or its right tag text is
        // null, so none of the formatting below runs.
        val trayInfoText = record?.mTrayInfo?.rightTagText ?: return SpannableString.valueOf("")
        val key = trayInfoText.key
        // A non-empty cached pattern for the key wins over the tray info's own pattern; a null key
        // or an empty cache entry falls back to the default pattern, and a null default becomes an
        // empty string.
        val defaultPattern = if (key != null && !TextUtils.isEmpty(TextPatternCache.getInstance().getPattern(key))) {
            TextPatternCache.getInstance().getPattern(key)
        } else {
            trayInfoText.defaultPattern ?: ""
        }

        // This text-only result is what the method returns when no image piece exists or the image
        // loop throws.
        val spannable = TextFormatter.buildSpannable(defaultPattern, trayInfoText, null)
            ?: SpannableString.valueOf("")
        val rightTagContent = ArrayList<CharSequence>()
        val pieceMap = LinkedHashMap<Int, TextPiece>()
        // collectPieces fills rightTagContent with the text segments in order and pieceMap with
        // the piece behind each segment index; the loop below relies on both using the same
        // indices.
        TextFormatter.collectPieces(defaultPattern, trayInfoText.pieces ?: emptyList(), rightTagContent, pieceMap, null)
        var finalSpannable: Spannable? = null
        try {
            // index is the character offset where the current segment starts; for example,
            // segments of lengths 2, 1 and 3 start at offsets 0, 2 and 3.
            var index = 0
            for (i in rightTagContent.indices) {
                val piece = pieceMap[i]
                val itemText = rightTagContent[i]
                if (piece != null && piece.type == PieceType.IMAGE.pieceType) {
                    Logger.d("RightTagViewUtils", "type == PieceType.IMAGE.pieceType")
                    // The first image piece starts from a freshly formatted spannable, and later
                    // ones build on the previous insertion, so several images accumulate in one
                    // result.
                    val newSpannable = finalSpannable ?: TextFormatter.buildSpannable(defaultPattern, trayInfoText, null)
                    finalSpannable = insertImagePiece(newSpannable, piece, index)
                }
                // The offset advances by the segment's own length whether or not it was an image,
                // so it keeps tracking positions in the formatted text.
                index += itemText.length
            }
        } catch (e: Exception) {
            // Any exception while inserting images discards all image work and falls back to the
            // text-only spannable.
            return spannable
        }
        Logger.d("vaultEOY", finalSpannable?.toString())
        return finalSpannable ?: spannable
    }

    /**
     * Picks the right tag text for the given gift message.
     */
    fun resolveRightTagText(record: GiftMessage?, dataCenter: DataChannel?, debug: Boolean): CharSequence = when {
        // The first matching branch wins: the first-send flag beats everything, then a special
        // gift that has a right tag uses the tray text, then a special gift without one uses a
        // fixed string, then any right tag, then the "for you" text, and otherwise an empty
        // string.
        record?.isFirstSendGift == true -> getFirstGiftText(debug)
        GiftMessageChecks.isSpecialGift(record) && GiftMessageChecks.hasRightTag(record) -> getRightTagText(record)
        GiftMessageChecks.isSpecialGift(record) -> {
            val specialText = DisplayUtils.getString(R.string.o1m)
            if (debug) {
                logSequence(specialText)
            }
            SpannableString.valueOf(specialText)
        }
        GiftMessageChecks.hasRightTag(record) -> getRightTagText(record)
        GiftMessageChecks.shouldShowForYou(dataCenter, record) -> getForYouText(debug)
        else -> ""
    }

    /**
     * Sets text for right tag view, either from a coroutine or from a dedicated handler thread.
     */
    fun setTextForRightTagView(record: GiftMessage4?, dataCenter: DataChannel?, callback: (CharSequence) -> Unit) {
        // With this setting on, only messages that have a right tag go to a coroutine, since that
        // path may block on image loads; all other cases resolve and call back synchronously on
        // the calling thread.
        if (LiveGiftTrayPerfOptSetting.INSTANCE.getEnabled()) {
            if (record != null) {
                val message = record.message
                if (message == null || !GiftMessageChecks.hasRightTag(message)) {
                    callback(resolveRightTagText(message, dataCenter, true))
                } else {
                    // The scope is created on the IO dispatcher, and RightTagTextLoader receives
                    // the record and the callback.
                    CoroutineLauncher.launch(CoroutineScopeFactory.createScope(CoroutineDispatchers.ioDispatcher), null, null, RightTagTextLoader(record, callback, null))
                }
            } else callback(resolveRightTagText(null, dataCenter, true))
        } else {
            // With the setting off, each call starts a new HandlerThread, and the thread itself is
            // handed to GiftTextRunnable along with the callback.
            val handlerThread = HandlerThread("RightTagViewUtils/setTextForRightTagView")
            handlerThread.start()
            val handler = BPEAHandler(handlerThread.getLooper())
            ViewUtils.postRunnable(handler, GiftTextRunnable(record, dataCenter, handlerThread, callback, 7))
        }
    }

    /**
     * Inserts image pieces into spannable text at given start index.
     * Blocks for up to three seconds while the image loads.
     */
    fun insertImagePiece(element: Spannable?, piece: TextPiece, start: Int): Spannable? {
        // A null input returns null, which getRightTagText covers by rebuilding the spannable or
        // falling back to the text-only one.
        element ?: return null
        // Shared with the image callback, which may update the result.
        val spannableRef = Ref.ObjectRef<Spannable?>()
        spannableRef.element = element

        // The image covers exactly one character, the range from start to start plus one.
        val end = start + 1
        // An image at the very end has no character to cover, so a space is appended; for example,
        // length 5 and start 5 give a builder of length 6 and the range 5 to 6.
        if (start == element.length) {
            val builder = SpannableStringBuilder(element).apply {
                append(' ')
            }
            spannableRef.element = builder
            Logger.d("RightTagViewUtils", "extends spannable (start: $start) ${spannableRef.element} ${element.length} -> ${builder.length}")
        }

        // Out-of-range positions are only logged; no image is loaded, and the spannable is
        // returned as it stands.
        if (start < 0 || (spannableRef.element?.length ?: 0) < start || end > (spannableRef.element?.length ?: 0)) {
            Logger.d("RightTagViewUtils", "out of bounds?")
        } else {
            // A piece without an image value or model returns the current spannable, which may
            // already carry the appended space.
            val image = piece.imageValue ?: return spannableRef.element
            val imageModel = image.imageModel ?: return spannableRef.element

            // Only the first URL is preloaded; an empty URL list skips preloading, but the load
            // from the model still happens.
            val url = imageModel.urls.firstOrNull()
            if (url != null) {
                ServiceLocator.getService(IHostFrescoHelper::class.java).preloadImage(url)
            }

            // The latch lets this thread wait for the asynchronous load: BitmapResultHandler
            // counts it down, and TextPieceImageCallback holds the shared ref so it can replace
            // the spannable.
            val latch = CountDownLatch(1)
            val callback = TextPieceImageCallback(spannableRef, piece, start, end, latch)

            ServiceLocator.getService(IHostFrescoHelper::class.java).loadImage(
                imageModel,
                BitmapResultHandler({ latch.countDown() }, callback)
            )

            try {
                // This blocks the calling thread for at most three seconds, and the timeout result
                // is ignored, so after a timeout the method returns whatever the ref holds at that
                // moment.
                latch.await(3, TimeUnit.SECONDS)
            } catch (e: InterruptedException) {
                // Interruption is logged and swallowed, and the current ref value is still
                // returned.
                Logger.d("RightTagViewUtils", "countDownLatch.await(3, TimeUnit.SECONDS)")
            }
        }
        return spannableRef.element
    }

    /**
     * Creates an animator set for combo effect show in the right tag style.
     */
    fun createShowAnimator(
        rightTagView: ScalableTextView?,
        isFirstGift: Boolean,
        trayStyle: GiftTrayStyle,
        record: GiftMessage4?,
        iconView: GiftIconView?,
        guestIconView: View?,
        guestSplitView: ScalableTextView?,
        listener: GiftTrayListener?,
        trayListener: TrayAimListener?
    ): AnimatorSet? {
        // iconView is always added, even when null; null entries are skipped in the visibility
        // loop but are still passed to GiftTrayAnimations.fadeIn.
        val viewsToFadeIn = mutableListOf<View?>(iconView)
        val hiddenViews = ArrayList<View?>()

        // When a frequency-limit option exists for the gift id, the guest icon and split view are
        // hidden; otherwise they join the fade-in list.
        if (GiftManager.inst().getFreqLimitOption(record?.giftId) != null) {
            hiddenViews.addAll(listOf(guestIconView, guestSplitView))
        } else {
            viewsToFadeIn.addAll(listOf(guestIconView, guestSplitView))
        }

        hiddenViews.forEach { view ->
            view?.let { ViewUtils.setVisibility(View.GONE, it) }
        }
        // Missing dimensions count as zero, so giftSize is 0 for a null record; a 40 by 30 gift
        // gives 1200.
        val giftWidth = record?.width ?: 0
        val giftHeight = record?.height ?: 0
        val giftSize = giftWidth * giftHeight

        // The guest views are already hidden by this point, so a null tag view still leaves them
        // gone while the method returns null.
        if (rightTagView == null) return null
        // This only takes effect when the background is a TransitionDrawable, as
        // setViewBackgroundLayer shows.
        setViewBackgroundLayer(rightTagView, GiftTrayConfigHelper.createDefaultDrawable(giftSize))
        ViewUtils2.setVisible(rightTagView)

        // First-gift trays wrap the gift listener in a TrayDismissListener for the record; other
        // trays use the given tray listener.
        val effectiveTrayListener: TrayAimListener? = if (isFirstGift) {
            TrayDismissListener(listener, record)
        } else trayListener

        val isMultiHostMedium = trayStyle == GiftTrayStyle.MULTI_HOST_MEDIUM
        // The tag always shows the "for you" text here, whatever the record holds.
        rightTagView.text = getForYouText(true)
        GiftTrayAnimations.resetPivotToCenter(rightTagView)

        viewsToFadeIn.forEach { view ->
            view?.let {
                // The views become VISIBLE but fully transparent, so the later fades animate them
                // in from alpha 0.
                ViewUtils.setViewAlpha(it, 0f)
                ViewUtils.setVisibility(View.VISIBLE, it)
            }
        }

        // Timeline relative to the start of the outer set: the tag fades in over 66 ms, the
        // background fade starts at 33 ms, the shrink-and-slide starts at 1333 ms for 270 ms, the
        // icons fade at 1403 ms for 260 ms, and a runnable is posted at 1503 ms.
        val fadeInRightTag = ObjectAnimator.ofFloat(rightTagView, View.ALPHA, 0f, 1f)
            .setDuration(66).apply {
                interpolator = BezierInterpolator(0f, 0f, 1f, 1f)
            }

        val fadeInTagBg = GiftTrayAnimations.buildFadeInSet(rightTagView).apply {
            startDelay = 33
        }

        val showTagBgSet = AnimatorSet().apply {
            startDelay = 1333
            // Horizontal travel is 30 dp for the medium multi-host style and 55 dp otherwise,
            // truncated to whole pixels and signed by layout direction.
            val dx = (if (isMultiHostMedium) DisplayUtils.dpToPx(30f) else DisplayUtils.dpToPx(55f)).toInt().toFloat()
            playTogether(
                ObjectAnimator.ofFloat(rightTagView, View.SCALE_X, 1f, 0.5f)
                    .setDuration(270).apply {
                        interpolator = BezierInterpolator(0.65F, 0.0F, 0.35F, 1.0F)
                    },
                ObjectAnimator.ofFloat(rightTagView, View.SCALE_Y, 1f, 0.5f)
                    .setDuration(270).apply {
                        interpolator = BezierInterpolator(0.65F, 0.0F, 0.35F, 1.0F)
                    },
                ObjectAnimator.ofFloat(
                    rightTagView,
                    View.TRANSLATION_X,
                    0f,
                    GiftTrayAnimations.getDirectionSign() * dx
                ).setDuration(270).apply {
                    interpolator = BezierInterpolator(0.65F, 0.0F, 0.35F, 1.0F)
                },
                ObjectAnimator.ofFloat(rightTagView, View.TRANSLATION_Y, 0f, -DisplayUtils.dpToPx(6f).toInt().toFloat())
                    .setDuration(270).apply {
                        interpolator = BezierInterpolator(0.65F, 0.0F, 0.35F, 1.0F)
                    }
            )
            addListener(ViewAnimatorAdapter(this, rightTagView, 8))
        }

        val fadeInIcons = AnimatorSet().apply {
            startDelay = 1403
            val animations = Array(viewsToFadeIn.size) { index ->
                GiftTrayAnimations.fadeIn(ListProtector.get(viewsToFadeIn, index) as View?)
            }
            // The list always holds at least the icon entry, so the spread array is never empty
            // here.
            playTogether(*animations)
            // Setting the duration on the set gives every child fade 260 ms.
            duration = 260
        }

        // A view with no handler, for example one that is not attached, gets no delayed runnable.
        rightTagView.handler?.let { handler ->
            ViewUtils.postDelayed(1503L, handler, ViewRunnable(rightTagView, 169))
        }

        // The combined set is started before it is returned.
        return AnimatorSet().apply {
            // The animation type passed to TrayAnimatorListener is FIRST for first-gift trays and
            // COMB otherwise.
            if (isFirstGift) {
                addListener(TrayAnimatorListener(GiftTrayAnimationType.FIRST, effectiveTrayListener, false))
            } else {
                addListener(TrayAnimatorListener(GiftTrayAnimationType.COMB, effectiveTrayListener, false))
            }
            playTogether(
                fadeInRightTag,
                fadeInTagBg,
                showTagBgSet,
                fadeInIcons
            )
            start()
        }
    }

    /**
     * Resets the view to default states (scaleX=1, background default).
     */
    fun resetView(rightTagView: ScalableTextView) {
        // Only scale X and the text are reset; scale Y, alpha and translations are left as they
        // are.
        ViewUtils.setScaleX(rightTagView, 1.0f)
        rightTagView.text = ""
        // Any background that is not a transition is replaced with a drawable resource so that the
        // branch below can apply.
        if (rightTagView.background !is TransitionDrawable) {
            rightTagView.background = DrawableUtils.loadDrawable(
                rightTagView.context,
                R.drawable.dsv
            )
        }
        val drawable = rightTagView.background
        if (drawable is TransitionDrawable) {
            // resetTransition shows the first layer again, and the view_bg layer is then swapped
            // for a second drawable resource.
            drawable.resetTransition()
            setViewBackgroundLayer(
                rightTagView,
                DrawableUtils.loadDrawable(
                    rightTagView.context,
                    R.drawable.dsx
                )
            )
        }
    }

    /**
     * Sets background layer drawable by ID for transitions.
     */
    fun setViewBackgroundLayer(
        view: ScalableTextView?,
        drawable: Drawable?
    ) {
        view?.let {
            val background = it.background
            // TransitionDrawable extends LayerDrawable, so the cast succeeds inside this branch; a
            // null view or any other background is left untouched.
            if (background is TransitionDrawable) {
                (background as? LayerDrawable)?.apply {
                    // Swaps the layer with id view_bg, and invalidateSelf requests a redraw with
                    // the new layer.
                    setDrawableByLayerId(R.id.view_bg, drawable)
                    invalidateSelf()
                }
            }
        }
    }

    /**
     * Enters the right tag view (for entry/animation).
     */
    fun enterRightTag(
        rightTagView: ScalableTextView?,
        record: GiftMessage4?,
        dataCenter: DataChannel?,
        setVisible: Boolean,
        skipBackground: Boolean
    ) {
        // A null view or context does nothing at all, including no text lookup.
        rightTagView?.let { view ->
            val context = view.context ?: return

            // The text is set inside the callback, which may run later, and on another thread,
            // than the view changes below.
            setTextForRightTagView(record, dataCenter) {
                view.text = it
            }
            // The tag is placed directly in a shrunk resting state: half scale, opaque, raised 6
            // dp and shifted 51 dp in the layout direction.
            ViewUtils.setScaleX(view, 0.5f)
            ViewUtils.setScaleY(view, 0.5f)
            ViewUtils.setAlpha(view, 1.0f)
            ViewUtils.setTranslationY(view, -DisplayUtils.dpToPx(6f).toInt().toFloat())

            if (!skipBackground) {
                // With the optimisation on, a fresh tray background for the record replaces the
                // current one; otherwise an existing TransitionDrawable jumps to its second layer
                // with a zero-length transition.
                if (LiveGiftTrayPerformanceOptimisationSetting.INSTANCE.getValue().rightTagTransitionOptEnabled) {
                    view.background = GiftTrayConfigHelper.getTrayBackground(context, record)
                } else {
                    view.background.let {
                        if (it is TransitionDrawable) {
                            it.startTransition(0)
                        }
                    }
                }
            }
            ViewUtils.setTranslationX(view, GiftTrayAnimations.getDirectionSign().toFloat() * DisplayUtils.dpToPx(51f).toInt())
            // A top-left pivot makes the half scale shrink toward that corner.
            view.pivotX = 0.0f
            view.pivotY = 0.0f

            if (setVisible) {
                ViewUtils2.setVisible(view)
            }
        }
    }

    /**
     * Adjusts the text size for the right tag view if it exceeds a maximum width.
     */
    fun adjustTextSize(
        rightTagView: ScalableTextView?,
        record: GiftMessage4?,
        dataCenter: DataChannel?
    ) {
        // Start state for a pop-in: visible, untranslated, transparent and scaled to 1.3.
        rightTagView?.let { ViewUtils2.setVisible(it) }
        rightTagView?.let { view ->
            ViewUtils.setTranslationX(view, 0.0f)
            ViewUtils.setTranslationY(view, 0.0f)
            ViewUtils.setAlpha(view, 0.0f)
            ViewUtils.setScaleX(view, 1.3f)
            ViewUtils.setScaleY(view, 1.3f)
        }

        // Width is measured once the callback has set the new text on the view.
        setTextForRightTagView(record, dataCenter) {
            // Measurement runs inside the callback, after the new text is set.
            rightTagView?.text = it
            // With the setting on, the text run is measured with the view's paint; with it off,
            // the whole view is measured. Both compare the result with 160 dp in whole pixels,
            // which is 320 px at density 2.
            if (LiveGiftTrayPerfOptSetting.INSTANCE.getEnabled()) {
                val measuredWidth = rightTagView?.let { view ->
                    if (view.text.isNullOrEmpty() || view.paint == null) {
                        0.0f
                    } else {
                        view.paint.measureText(view.text, 0, view.text.length)
                    }
                } ?: 0.0f

                if (measuredWidth > DisplayUtils.dpToPx(160f).toInt()) {
                    // This method only ever lowers the size to 15; it never raises it.
                    rightTagView?.setTextSize(15.0f)
                }
            } else {
                // makeMeasureSpec(0, 0) means size 0 in UNSPECIFIED mode, so the view reports its
                // natural width, padding included.
                val measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
                rightTagView?.measure(measureSpec, measureSpec)
                val measuredWidth = rightTagView?.measuredWidth ?: 0

                if (measuredWidth > DisplayUtils.dpToPx(160f).toInt()) {
                    rightTagView?.setTextSize(15.0f)
                }
            }
        }
    }

    /**
     * Plays a text switch animation from first gift text to "For You" text.
     */
    fun playTextSwitchAnimation(rightTagView: ScalableTextView?) {
        rightTagView?.let { view ->
            val firstGiftText = getFirstGiftText(true)
            val forYouText = getForYouText(true)

            // After 1000 ms the tag shrinks to 0.6 and fades out over 125 ms, with
            // WidgetContentAdapter holding both texts; growSet then restores scale and alpha over
            // 125 ms, about 1250 ms in total.
            val finalSet = AnimatorSet().apply {
                val shrinkSet = AnimatorSet().apply {
                    startDelay = 1000
                    playTogether(
                        ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, 0.6f),
                        ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, 0.6f),
                        ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 0.0f)
                    )
                    duration = 125
                    addListener(WidgetContentAdapter(view, firstGiftText, forYouText, 2))
                }

                val growSet = AnimatorSet().apply {
                    playTogether(
                        ObjectAnimator.ofFloat(view, View.SCALE_X, 0.6f, 1.0f),
                        ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.6f, 1.0f),
                        ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f)
                    )
                    duration = 125
                }

                // growSet starts only after shrinkSet, including its delay, has ended.
                playSequentially(shrinkSet, growSet)
            }
            finalSet.start()
        }
    }

    /**
     * Plays first-gift-to-host and for-you style right tag animation sequences.
     */
    fun playFirstGiftAnimation(
        rightTagView: ScalableTextView?,
        trayStyle: GiftTrayStyle,
        record: GiftMessage4?,
        iconView: GiftIconView?,
        guestIconView: View?,
        guestSplitView: ScalableTextView?,
        dataCenter: DataChannel?,
        trayListener: TrayAimListener?
    ) {
        // Unlike createShowAnimator, a null icon view is not added here, so the list can end up
        // empty.
        val viewsToFadeIn = ArrayList<View?>()
        iconView?.let { viewsToFadeIn.add(it) }
        val hiddenViews = ArrayList<View?>()

        if (GiftManager.inst().getFreqLimitOption(record?.giftId) != null) {
            hiddenViews.addAll(listOf(guestIconView, guestSplitView))
        } else {
            viewsToFadeIn.addAll(listOf(guestIconView, guestSplitView).toMutableList())
        }

        hiddenViews.forEach { view ->
            view?.let { ViewUtils.setVisibility(View.GONE, it) }
        }

        // The tray-style check is always false for the small multi-host style.
        val shouldCheckTrayStyle = GiftMessageChecks.needsTrayStyleCheck(record) && !GiftTrayStyle.isMultiHostSmall(trayStyle)
        val hasRightTagFlag = GiftMessageChecks.hasRightTagFlag(record)

        // The local animation runs when the record is excluded or neither flag holds; otherwise
        // the text arrives through setTextForRightTagView and a label-show event is logged.
        if (GiftMessageChecks.isExcluded(record) || !(shouldCheckTrayStyle || hasRightTagFlag)) {
            // Returning here still leaves the guest views hidden.
            if (rightTagView == null) return

            Logger.i("RightTagViewUtils", "getFirstGiftAndForYouAnimation")
            // Two phases: the first-gift text fades in and then shrinks and fades at 1333 ms for
            // 200 ms; the "for you" text fades in at 1533 ms; the shrink, icon and runnable times
            // match createShowAnimator plus 1566 ms (2899, 2969 and 3069 ms).
            val finalAnimatorSet = if (GiftMessageChecks.shouldUseFirstGiftAnimation(record, dataCenter)) {
                val isMultiHostMedium = trayStyle == GiftTrayStyle.MULTI_HOST_MEDIUM
                val firstGiftText = getFirstGiftText(true)
                val forYouText = getForYouText(true)

                rightTagView.setText(firstGiftText)
                GiftTrayAnimations.resetPivotToCenter(rightTagView)

                viewsToFadeIn.forEach { view ->
                    view?.let {
                        ViewUtils.setViewAlpha(it, 0.0f)
                        ViewUtils.setVisibility(View.VISIBLE, it)
                    }
                }

                val fadeInFirstGift = ObjectAnimator.ofFloat(rightTagView, View.ALPHA, 0.0f, 1.0f)
                    .setDuration(66).apply {
                        interpolator = BezierInterpolator(0.0f, 0.0f, 1.0f, 1.0f)
                    }

                val fadeInFirstTagBg = GiftTrayAnimations.buildFadeInSet(rightTagView).apply {
                    startDelay = 33
                }

                val showFirstTagBg = AnimatorSet().apply {
                    startDelay = 1333
                    duration = 200
                    playTogether(
                        ObjectAnimator.ofFloat(rightTagView, View.SCALE_X, 1f, 0.6f),
                        ObjectAnimator.ofFloat(rightTagView, View.SCALE_Y, 1f, 0.6f),
                        ObjectAnimator.ofFloat(rightTagView, View.ALPHA, 1f, 0f)
                    )
                    // The fade-out phase carries the listener that receives the "for you" text.
                    addListener(ViewAnimatorAdapter(rightTagView, forYouText, 7))
                }

                val fadeInForYou = ObjectAnimator.ofFloat(rightTagView, View.ALPHA, 0f, 1f)
                    .setDuration(66).apply {
                        startDelay = 1533
                    }

                val fadeInForYouBg = GiftTrayAnimations.buildFadeInSet(rightTagView).apply {
                    startDelay = 1566
                }

                val showForYouBg = AnimatorSet().apply {
                    startDelay = 2899
                    val dx = (if (isMultiHostMedium) DisplayUtils.dpToPx(30f) else DisplayUtils.dpToPx(55f)).toInt().toFloat()
                    playTogether(
                        ObjectAnimator.ofFloat(rightTagView, View.SCALE_X, 1f, 0.5f)
                            .setDuration(270).apply {
                                interpolator = BezierInterpolator(0.65F, 0.0F, 0.35F, 1.0F)
                            },
                        ObjectAnimator.ofFloat(rightTagView, View.SCALE_Y, 1f, 0.5f)
                            .setDuration(270).apply {
                                interpolator = BezierInterpolator(0.65F, 0.0F, 0.35F, 1.0F)
                            },
                        ObjectAnimator.ofFloat(
                            rightTagView,
                            View.TRANSLATION_X,
                            0f,
                            GiftTrayAnimations.getDirectionSign() * dx
                        ).setDuration(270).apply {
                            interpolator = BezierInterpolator(0.65F, 0.0F, 0.35F, 1.0F)
                        },
                        ObjectAnimator.ofFloat(rightTagView, View.TRANSLATION_Y, 0f, -DisplayUtils.dpToPx(6f).toInt().toFloat())
                            .setDuration(270).apply {
                                interpolator = BezierInterpolator(0.65F, 0.0F, 0.35F, 1.0F)
                            }
                    )
                    addListener(AnimatorCleanupListener(this, rightTagView, 5))
                }

                val fadeInIcons = AnimatorSet().apply {
                    startDelay = 2969
                    val iconAnimations = Array(viewsToFadeIn.size) { index ->
                        GiftTrayAnimations.fadeIn(ListProtector.get(viewsToFadeIn, index) as View?)
                    }
                    // The guard is needed because the fade-in list can be empty on this path.
                    if (iconAnimations.isNotEmpty()) {
                        playTogether(*iconAnimations)
                    }
                    duration = 260
                }

                rightTagView.handler?.let { handler ->
                    ViewUtils.postDelayed(3069L, handler, ViewRunnable(rightTagView, 167))
                }

                AnimatorSet().apply {
                    addListener(TrayAnimatorListener(GiftTrayAnimationType.FIRST, trayListener, false))
                    playTogether(
                        fadeInFirstGift,
                        fadeInFirstTagBg,
                        showFirstTagBg,
                        fadeInForYouBg,
                        fadeInForYou,
                        showForYouBg,
                        fadeInIcons
                    )
                }
            } else {
                // When the two-phase condition fails, only the first-gift text animation is built,
                // with the fade-in list and the medium-style flag.
                GiftTrayAnimations.buildTextAnimation(
                    getFirstGiftText(true),
                    rightTagView,
                    trayListener,
                    viewsToFadeIn,
                    trayStyle == GiftTrayStyle.MULTI_HOST_MEDIUM,
                    false
                )
            }
            // Whichever set was built, it is started here.
            finalAnimatorSet.start()
        } else {
            // SponsoredAnimationStarter receives the views and the listener and is called with the
            // resolved text; rightTagView may still be null on this path.
            setTextForRightTagView(
                record,
                dataCenter,
                SponsoredAnimationStarter(
                    rightTagView,
                    trayStyle,
                    viewsToFadeIn,
                    trayListener,
                    record
                )
            )

            // A null record logs gift id 0 and a null message.
            var giftId = 0L
            var giftMessage: GiftMessage? = null
            if (record != null) {
                giftId = record.giftId
                giftMessage = record.message
            }

            // Title-gifter status is logged as 1 or 0.
            val isTitleGifter = if (GiftMessageChecks.isTitleGifter(giftMessage)) 1 else 0
            val sendTime = record?.sendTime ?: 0L

            // The event is logged right away, without waiting for the text callback.
            LiveEventFactory.createEvent("livesdk_gift_title_label_show").apply {
                setChannelGlobals()
                EventParamsHelper.attachAnchorId(this, sendTime)
                putValue(giftId, "gift_id")
                putValue("gift_tray", "label_type")
                putValue(isTitleGifter, "is_title_gifter")
                eventLogger()
            }
        }
    }

    /**
     * Builds the space-padded form of the sequence, with a leading space in RTL layouts.
     */
    fun logSequence(sequence: CharSequence) {
        if (DisplayUtils.isRtl()) {
            StringBuilder().append(' ')
                .append(sequence)
                .append(' ')
                .toString()
        } else {
            "$sequence "
        }
    }
}
