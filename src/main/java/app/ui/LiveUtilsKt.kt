/*
 * Holds top-level helpers for the live-room UI. They read room, page and user flags from a given
 * DataChannel or from DataChannelGlobal, change view visibility, margins and sizes, build styled
 * text, rewrite URI query strings, and connect callbacks to coroutines and threads. The channel
 * readers take nullable input and return 0, false, an empty string or null when the channel, the
 * key or the expected type is missing. The layout helpers change layout params in place and then
 * call requestLayout; the IfChanged variants read the current value first.
 */
package app.ui

import app.callback.ClickListenerAdapter

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.design.widget.LiveEditText
import com.bytedance.android.livesdk.dataChannel.BroadcastPageChannel
import com.bytedance.android.livesdk.dataChannel.PreviewPageOnTopChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.livesetting.game.GameLiveEsportGuessTabName
import com.bytedance.android.livesdk.livesetting.game.GameLiveEsportRoomTabName
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestPlaybookPreviewOnTopEnabledSettings
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import org.json.JSONObject

@JvmField
var lastUpdateTime: Long = 0

@StrategyMarker
fun findLiveContext(context: Context?): HostActivity? {
    // Walks the wrapper chain of the given context first; the host's top activity is consulted
    // only when that walk yields nothing.
    val parent = unwrapContext(context)
    return parent
        ?: ServiceLocator.locate(IHostAction::class.java).topActivity?.let { unwrapContext(it) }
}

/**
 * Falls back to 0 when there is no channel or no Room in it, so callers cannot tell a missing room
 * from an owner id of 0.
 */
fun getOwnerUserId(dataChannel: DataChannel?): Long = getRoom(dataChannel)?.ownerUserId ?: 0L

/**
 * Reads the global channel under RoomSetting, not the per-room RoomChannel. The non-safe cast
 * throws if that slot holds something other than a Room, while getRoom returns null in that case.
 */
fun getCurrentRoom(): Room? = DataChannelGlobal.instance.get(RoomSetting::class.java) as Room?

fun getRoom(dataChannel: DataChannel?): Room? = dataChannel?.get(RoomChannel::class.java) as? Room

/**
 * Recurses through baseContext until it reaches a HostActivity or a context that is not a
 * ContextWrapper. The HostActivity branch is tested first, so such a context is returned as it is
 * and its base is not searched.
 */
@StrategyMarker
fun unwrapContext(context: Context?): HostActivity? {
    return when (context) {
        is HostActivity -> context
        is ContextWrapper -> unwrapContext(context.baseContext)
        else -> null
    }
}

fun createBulletText(
    gapWidthPx: Int,
    bulletRadiusPx: Int,
    bulletOffsetPx: Int,
    textSeq: CharSequence
): SpannableString {
    // On API 28 and later the whole text gets a BulletSpan, and any failure from setSpan leaves
    // the text unstyled. Older versions get a literal bullet character and a space prepended as
    // plain text.
    return if (Build.VERSION.SDK_INT >= 28) {
        SpannableString(textSeq).apply {
            try {
                setSpan(BulletSpan(gapWidthPx, bulletRadiusPx, bulletOffsetPx), 0, length, 0)
            } catch (_: Throwable) {
            }
        }
    } else {
        SpannableString("\u2022 $textSeq")
    }
}

fun createClickableSpanText(
    pattern: String,
    fullText: String,
    clickSpan: ClickableSpan
): SpannableString {
    // The span range comes from the formatted string, so fullText must appear in it verbatim. For
    // example, if formatting gives "Tap Help now" and fullText is "Help", startIdx is 4 and the
    // spans cover 4 to 8.
    val formatted = ViewUtils5.formatText(pattern, fullText)
    return SpannableString(formatted).apply {
        val startIdx = formatted.indexOf(fullText, startIndex = 0, ignoreCase = false)
        // If fullText is not found, the text is returned with no spans at all.
        if (startIdx != -1) {
            val endIdx = fullText.length + startIdx
            try {
                // The click span is exclusive at both ends, so text inserted at its edges is not
                // clickable; the font span below is inclusive and would grow over such text.
                setSpan(clickSpan, startIdx, endIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (_: Throwable) {
            }
            val fontAttr = FontAttrSpan(62, false)
            val endIdx2 = fullText.length + startIdx
            try {
                setSpan(fontAttr, startIdx, endIdx2, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            } catch (_: Throwable) {
            }
        }
    }
}

/**
 * A null message or a null history flag both give 0.
 */
fun getHistoryFlag(message: BaseMessage2?): Int {
    return if (message?.isHistoryMessage.isTrue()) 1 else 0
}

fun hasText(seq: CharSequence?): Boolean = !seq.isNullOrEmpty()

fun CharSequence?.isNotBlank(): Boolean = !this.isNullOrBlank()

fun Boolean?.isTrue(): Boolean = this == true

fun Boolean?.isFalse(): Boolean = this == false

fun Boolean?.isNotTrue(): Boolean = this != true

fun Boolean?.isNotFalse(): Boolean = this != false

/**
 * An ApiServerException yields its errorCode, and a CronetRequestException yields its cronetError
 * or -1 when that is null. Every other throwable, including null, yields -1.
 */
fun getErrorCode2(throwable: Throwable?): Int = when (throwable) {
    is ApiServerException -> (throwable as ApiException4).errorCode
    is CronetRequestException -> (throwable as? CronetRequestException)?.cronetError ?: -1
    else -> -1
}

/**
 * Removes through the iterator, which lets elements be dropped while the collection is being
 * walked without a ConcurrentModificationException.
 */
fun removeMatchingRaw(collection: MutableCollection<Any?>, predicate: (Any?) -> Boolean) {
    val iterator = collection.iterator()
    while (iterator.hasNext()) {
        if (predicate(iterator.next())) {
            iterator.remove()
        }
    }
}

fun <T> removeMatching(
    collection: MutableList<T>,
    predicate: (T) -> Boolean
) {
    val iterator = collection.iterator()
    while (iterator.hasNext()) {
        if (predicate(iterator.next())) {
            iterator.remove()
        }
    }
}

/**
 * Does nothing when the dialog's activity is no longer alive or the dialog is already showing, so
 * repeated calls do not stack the same dialog.
 */
fun showDialog(dialog: Dialog?) {
    if (dialog != null) {
        if (!ActivityUtils4.isActivityAlive(dialog.context) || dialog.isShowing) {
            return
        }
        ViewUtils5.showDialog(dialog)
    }
}

/**
 * Produces "SimpleName[hashCode]", for example "TextView[12345]", or the text "null".
 */
fun describeObject(obj: Any?): String {
    return obj?.let {
        "${obj.javaClass.simpleName}[${obj.hashCode()}]"
    } ?: "null"
}

fun getChannelId(dataChannel: DataChannel?): Long {
    return dataChannel?.get(ZeroLongStateA::class.java) as? Long ?: 0
}

/**
 * The fold visits every item but keeps only the first match, because acc.second stays -1 until
 * then. The && also stops the predicate from being called after that. For [3, 8, 10] with an even
 * test it returns (8, 1); with no match it returns (null, -1).
 */
fun <T> findIndexedMatch(items: List<T>, predicate: (T) -> Boolean): Pair<T?, Int> {
    return items.foldIndexed(null to -1) { index, acc: Pair<T?, Int>, item: T ->
        if (acc.second == -1 && predicate(item)) {
            item to index
        } else {
            acc
        }
    }
}

/**
 * Only the four listed values count as portrait; every other value, including the landscape ones,
 * gives false.
 */
fun isPortraitOrientation(i: Int): Boolean {
    return when (i) {
        1, 7, 9, 12 -> true
        else -> false
    }
}

fun isLandscapeOrientation(i: Int): Boolean {
    return when (i) {
        0, 6, 8, 11 -> true
        else -> false
    }
}

// Copies every value as a string; the keys are removed from json while copying.
fun jsonToMap(json: JSONObject): Map<String, String> {
    // keys() is cast to MutableIterator below, so removing a key through it also deletes that key
    // from json.
    val keysItr: Iterator<String> = json.keys()
    return HashMap<String, String>().apply {
        while (keysItr.hasNext()) {
            val key = keysItr.next()
            // The value must be read before the key is removed, because afterwards the key no
            // longer exists in json.
            val value = json.optString(key)
            (keysItr as MutableIterator<String>).remove()
            this[key] = value
        }
    }
}

fun parseJsonToMap(jsonString: String): Map<String, String> {
    // Malformed input is logged and replaced by an empty object, so the caller gets an empty map
    // instead of an exception.
    val json = try {
        JSONObject(jsonString)
    } catch (e: Exception) {
        ViewUtils5.logError(e)
        JSONObject()
    }
    return jsonToMap(json)
}

fun setVisible(view: View?) {
    // The values 0, 4 and 8 are View.VISIBLE, View.INVISIBLE and View.GONE. Each setter skips the
    // call when the view already has that state.
    if (view != null && view.visibility != 0) {
        ViewUtils5.setVisibility(0, view)
    }
}

fun setInvisible(view: View?) {
    if (view != null && view.visibility != 4) {
        ViewUtils5.setVisibility(4, view)
    }
}

fun setGone(view: View?) {
    if (view != null && view.visibility != 8) {
        ViewUtils5.setVisibility(8, view)
    }
}

fun isViewVisible(view: View?): Boolean = view != null && view.visibility == View.VISIBLE

fun replaceQueryParam(
    uri: Uri,
    paramName: String,
    paramValue: String?
): Uri {
    // The query is cleared and rebuilt in the order of the original parameter names, so only the
    // matching name gets the new value.
    val builder =
        uri.buildUpon().clearQuery()
    val queryParams = UriProtector.getQueryParameterNames(uri)
    return if (queryParams != null && queryParams.contains(paramName)) {
        queryParams.forEach { key: String? ->
            builder.appendQueryParameter(
                key,
                if (key == paramName) paramValue else {
                    UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                        uri,
                        key
                    )
                }
            )
        }
        builder.build()
    } else {
        // When the name is absent, the original query is kept as it is and the new pair is
        // appended at the end.
        uri.buildUpon()
            .appendQueryParameter(paramName, paramValue)
            .build()
    }
}

fun replaceExistingQueryParam(
    uri: Uri,
    paramName: String,
    paramValue: String?
): Uri {
    // Unlike replaceQueryParam, this never adds a name that is not already in the query. In that
    // case the query is only rebuilt with its existing names.
    val builder =
        uri.buildUpon().clearQuery()
    UriProtector.getQueryParameterNames(uri).forEach { key: String? ->
        builder.appendQueryParameter(
            key,
            if (key == paramName) paramValue else {
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    uri,
                    key
                )
            }
        )
    }
    return builder.build()
}

fun getFragmentManager(dataChannel: DataChannel?): FragmentManager? {
    return dataChannel?.get(FragmentManagerState2::class.java) as? FragmentManager
}

fun setRightAndEndMargins(marginPx: Int, view: View?) {
    if (view != null) {
        (view.layoutParams as? MarginLayoutParams)?.apply {
            rightMargin = marginPx
            setMarginEnd(marginPx)
        }
        view.requestLayout()
    }
}

fun setLeftMargin(marginPx: Int, view: View?) {
    if (view != null) {
        (view.layoutParams as? MarginLayoutParams)?.leftMargin = marginPx
        view.requestLayout()
    }
}

fun setRightMargin(marginPx: Int, view: View?) {
    if (view != null) {
        (view.layoutParams as? MarginLayoutParams)?.rightMargin = marginPx
        view.requestLayout()
    }
}

fun setBottomMargin(marginPx: Int, view: View?) {
    if (view != null) {
        (view.layoutParams as? MarginLayoutParams)?.bottomMargin = marginPx
        view.requestLayout()
    }
}

fun setEndMargin(marginPx: Int, view: View?) {
    if (view != null) {
        (view.layoutParams as? MarginLayoutParams)?.marginEnd = marginPx
        view.requestLayout()
    }
}

fun setEndMarginIfChanged(marginPx: Int, view: ViewGroup?) {
    if (view != null) {
        // Params that are not MarginLayoutParams count as a margin of 0. requestLayout is called
        // even when nothing changed.
        val currentMargin = (view.layoutParams as? MarginLayoutParams)?.marginEnd ?: 0
        if (marginPx != currentMargin) {
            setEndMargin(marginPx, view)
        }
        view.requestLayout()
    }
}

fun setTopMargin(marginPx: Int, view: View?) {
    if (view != null) {
        (view.layoutParams as? MarginLayoutParams)?.topMargin = marginPx
        view.requestLayout()
    }
}

fun setHeightIfChanged(heightPx: Int, view: View) {
    val layoutParams = view.layoutParams
    // Null layout params are skipped here, while setHeight would still request a layout.
    if (layoutParams != null && layoutParams.height != heightPx) {
        setHeight(heightPx, view)
    }
}

fun setWidthIfChanged(widthPx: Int, view: View) {
    val layoutParams = view.layoutParams
    if (layoutParams != null && layoutParams.width != widthPx) {
        setWidth(widthPx, view)
    }
}

fun setHorizontalMargins(startMarginPx: Int, view: View?) {
    if (view != null) {
        (view.layoutParams as? MarginLayoutParams)?.apply {
            leftMargin = startMarginPx
            rightMargin = startMarginPx
        }
        view.requestLayout()
    }
}

fun setStartMargin(marginPx: Int, view: View?) {
    if (view != null) {
        (view.layoutParams as? MarginLayoutParams)?.setMarginStart(marginPx)
        view.requestLayout()
    }
}

fun setStartMargins(marginPx: Int, view: View?) {
    if (view != null) {
        (view.layoutParams as? MarginLayoutParams)?.apply {
            leftMargin = marginPx
            setMarginStart(marginPx)
        }
        view.requestLayout()
    }
}

fun setStartMarginIfChanged(marginPx: Int, view: ViewGroup) {
    // Unlike setEndMarginIfChanged, no layout is requested when the margin is unchanged.
    val currentMargin = (view.layoutParams as? MarginLayoutParams)?.marginStart ?: 0
    if (marginPx != currentMargin) {
        setStartMargin(marginPx, view)
    }
}

/**
 * Returns the same view so calls can be chained, or null when no view is given. The layout is
 * requested even if the view has no layout params yet.
 */
fun setWidth(widthPx: Int, view: View?): View? {
    if (view != null) {
        view.layoutParams?.let { it.width = widthPx }
        view.requestLayout()
        return view
    }
    return null
}

fun setHeight(heightPx: Int, view: View?): View? {
    if (view != null) {
        view.layoutParams?.let { it.height = heightPx }
        view.requestLayout()
        return view
    }
    return null
}

fun setSize(widthPx: Int, heightPx: Int, view: View?) {
    if (view != null) {
        view.layoutParams?.let {
            it.width = widthPx
            it.height = heightPx
        }
        view.requestLayout()
    }
}

fun setVisibleOrGone(
    view: View?,
    useVisible: Boolean
) {
    if (useVisible) {
        setVisible(view)
    } else {
        setGone(view)
    }
}

fun LifecycleOwner.launchInLifecycle(
    coroutineContext: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // Launches in lifecycleScope, so the job is cancelled when the owner's lifecycle is destroyed.
    return lifecycleScope.launch(coroutineContext, CoroutineStart.DEFAULT, block)
}

fun isChannelFlagA(dataChannel: DataChannel?): Boolean {
    // Both flag readers give false when the channel is null, the key is unset, or the value is not
    // a Boolean.
    return dataChannel?.get(FlagChannelA::class.java) as? Boolean ?: false
}

fun isChannelFlagB(dataChannel: DataChannel?): Boolean {
    return dataChannel?.get(FlagFalseStateJ::class.java) as? Boolean ?: false
}

fun getMessageManager(dataChannel: DataChannel): IMessageManager? {
    // The channel must not be null, and the non-safe cast throws if the slot holds a different
    // type.
    return dataChannel.get(MessageManagerKey::class.java) as IMessageManager?
}

fun getChannelLong(channel: DataChannel?): Long {
    return channel?.get(LongValueHolder2::class.java) as? Long ?: 0
}

@StrategyMarker
fun isAudienceMode(global: DataChannelGlobal): Boolean {
    // Returns true only when page info exists and isAudience is explicitly false. Missing info or
    // a null flag gives false.
    return (global.get(BroadcastPageChannel::class.java) as BroadcastPageInfo?)?.isAudience.isFalse()
}

fun isBroadcastPage(): Boolean {
    val global = DataChannelGlobal.instance
    return (global.get(BroadcastPageChannel::class.java) as BroadcastPageInfo?)?.isBroadCastPage.isTrue()
}

fun isPreviewPage(): Boolean {
    val global = DataChannelGlobal.instance
    return (global.get(BroadcastPageChannel::class.java) as BroadcastPageInfo?)?.isPreviewPage.isTrue()
}

fun isVideoPage(): Boolean {
    val global = DataChannelGlobal.instance
    return (global.get(BroadcastPageChannel::class.java) as BroadcastPageInfo?)?.isVideoPage.isTrue()
}

fun isPreviewOnTop(): Boolean {
    // When the multi-guest setting is on, a dedicated on-top flag is read; otherwise the result
    // falls back to whether the current page is the preview page.
    return if (MultiGuestPlaybookPreviewOnTopEnabledSettings.isEnable()) {
        (DataChannelGlobal.instance
            .get(PreviewPageOnTopChannel::class.java) as Boolean?)
            .isTrue()
    } else {
        isPreviewPage()
    }
}

fun isVideoPageActive(): Boolean {
    val global = DataChannelGlobal.instance
    return (global.get(BroadcastPageChannel::class.java) as BroadcastPageInfo?)?.isVideoPage.isTrue()
}

fun isScreenRecordMode(dataChannel: DataChannel?): Boolean {
    return LiveMode.SCREEN_RECORD == getRoom(dataChannel)?.streamType
}

fun isAnchorWithFlag(dataChannel: DataChannel?): Boolean {
    // Both conditions must hold, and the && skips the GoLive flag lookup for non-anchors.
    return isAnchor(dataChannel) &&
        (dataChannel?.get(GoLiveFlagChannel::class.java) as Boolean?).isTrue()
}

fun isAnchor(dataChannel: DataChannel?): Boolean {
    return (dataChannel?.get(UserIsAnchorChannel::class.java) as Boolean?).isTrue()
}

fun isNotAnchor(dataChannel: DataChannel?): Boolean = !isAnchor(dataChannel)

fun isNotNull(any: Any?): Boolean = any != null

fun hasGuessTab(room: Room?): Boolean {
    // A null at any level of the tab chain gives false. Tab names are compared with the value
    // currently returned by the setting.
    return room?.customTabInfo?.customTabs?.customTabList?.any {
        it.tabBizName == GameLiveEsportGuessTabName.getValue()
    } ?: false
}

fun hasEsportRoomTab(room: Room): Boolean {
    return room.customTabInfo?.customTabs?.customTabList?.any {
        it.tabBizName == GameLiveEsportRoomTabName.getValue()
    } ?: false
}

// False only when both the title and the subtitle of the mask layer have text.
fun isMaskTextEmpty(r: Room?): Boolean {
    return (
        r?.maskLayer?.title?.defaultPattern
            .isNullOrEmpty() ||
        r?.maskLayer?.subTitle?.defaultPattern.isNullOrEmpty()
    )
}

fun isMultiGuessCreator(room: Room?): Boolean {
    // roomCreateAbParam is parsed as a JSON object. A parse error, a missing key or a value that
    // is not numeric ends in the catch or in a null comparison, and so gives false.
    return try {
        val roomCreateAbParam = room?.roomCreateAbParam
        roomCreateAbParam?.let {
            PviewTracer.gson
                .fromJson(it, JsonObject::class.java)
                ?.get("game_multi_guess_creator")
                ?.asInt == 1 // 1 is multi guess creator
        } ?: false
    } catch (e: Exception) {
        false
    }
}

fun setThrottledClickWithDelay(
    view: View?,
    minInterval: Int,
    delayMillis: Long,
    onClick: (View) -> Unit
) {
    // The interval and delay go unchanged into ThrottledClickListener, which decides when onClick
    // actually runs.
    ViewUtils5.setClickListener(
        ThrottledClickListener(
            minInterval,
            delayMillis,
            onClick
        ),
        view
    )
}

fun setDebouncedClick(onClick: View.OnClickListener?, view: View) {
    // Fixes the interval at 500 ms with mode 1, while setThrottledClick passes a caller-chosen
    // interval with mode 0.
    ViewUtils5.setClickListener(
        ClickListenerAdapter(
            500L,
            onClick,
            1
        ),
        view
    )
}

fun removeFromParent(view: View?) {
    if (view == null) {
        return
    }
    val parent = view.parent
    // Views whose parent is not a ViewGroup, and detached views, are left untouched.
    if (parent != null && parent is ViewGroup) {
        ViewUtils5.removeView(view, parent)
    }
}

fun isNotEmptyCollection(param: Collection<Any?>?): Boolean = !param.isNullOrEmpty()

fun setThrottledClick(
    minInterval: Long,
    v: View?,
    onClick: (View) -> Unit
) {
    ViewUtils5.setClickListener(
        ClickListenerAdapter(
            minInterval,
            onClick,
            0
        ),
        v
    )
}

fun showKeyboard(editText: EditText) {
    // If the context is missing or the service is not an InputMethodManager, nothing happens.
    val imm = editText.context?.let {
        ViewUtils5.getSystemService(it, Context.INPUT_METHOD_SERVICE)
    } as? InputMethodManager
    imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
}

fun hideKeyboard(editText: LiveEditText) {
    val imm = editText.context?.let {
        ViewUtils5.getSystemService(it, Context.INPUT_METHOD_SERVICE)
    } as? InputMethodManager
    // Hiding uses the field's window token, so it has no effect when the field is not attached to
    // a window.
    imm?.hideSoftInputFromWindow(editText.windowToken, 0)
}

fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

fun runOnMainThread(block: () -> Unit) {
    // On the main thread the block runs before this returns. From other threads it is only posted,
    // so callers must not expect it to have finished.
    if (!isMainThread()) {
        ViewUtils5.post(ThreadUtils.getMainHandler(), Runnable { block() })
    } else {
        block()
    }
}

fun runOnMainDelayed(delayTimeMillis: Long, block: () -> Unit) {
    // Always posts, even when already on the main thread, so the block never runs inside this
    // call.
    ViewUtils5.replay(delayTimeMillis, ThreadUtils.getMainHandler(), Runnable { block() })
}

fun runInBackground(block: () -> Unit) {
    ThreadUtils.postBackground(Runnable { block() })
}

/**
 * Runs the block only for an explicit true; false and null both skip it and return false.
 */
fun runIfTrue(flag: Boolean?, block: () -> Unit): Boolean {
    if (flag.isTrue()) {
        block()
        return true
    }
    return false
}

fun fadeIn(durationMillis: Long, view: View?) {
    // The view is made visible first so the alpha ramp can be seen. The first update sets alpha to
    // 0, and alpha then rises linearly to 1 over the duration.
    setVisible(view)
    ValueAnimator.ofFloat(0f, 1f).apply {
        duration = durationMillis
        interpolator = LinearInterpolator()
        addUpdateListener { view?.alpha = it.animatedValue as Float }
        start()
    }
}

fun inflateView(layoutId: Int, parent: ViewGroup, attachToRoot: Boolean): View {
    // beginRound and endRound bracket the inflation with the same layout id.
    InflateMonitor.beginRound(layoutId)
    val vs =
        ViewUtils5.inflate(
            ViewUtils5.getInflater(parent.context),
            layoutId,
            parent,
            attachToRoot
        )
    InflateMonitor.endRound(layoutId)
    return vs
}

fun describeView(view: View?): String =
    view?.let {
        "${view.javaClass.simpleName}[${view.hashCode()}]"
    } ?: "null"

fun getStreamTypeName(dataChannel: DataChannel?): String {
    // Gives an empty string when there is no room or no stream type.
    return getRoom(dataChannel)?.streamType?.let {
        LiveTypeMapper.toTypeName(it)
    } ?: ""
}

// Suspends until the source delivers a value; the subscription is disposed on cancellation.
suspend fun <T> Observable4<T>.awaitValue(): T = suspendCancellableCoroutine { continuation ->
    val disposable = subscribe(
        { continuation.resume(it) },
        { continuation.resumeWithException(it) }
    )
    // Cancelling the waiting coroutine disposes the subscription, so no late value reaches a
    // finished continuation.
    continuation.invokeOnCancellation {
        disposable.dispose()
    }
}

/**
 * Same bridge as awaitValue, but a null emission resumes the caller with null.
 */
suspend fun <T> ApiCall2<T?>.awaitValueAsNullable(): T? = suspendCancellableCoroutine { continuation ->
    val disposable = subscribe(
        { continuation.resume(it) },
        { continuation.resumeWithException(it) }
    )
    continuation.invokeOnCancellation { disposable.dispose() }
}

fun getLiveTypeKey(liveType: String): String {
    // The keys are strings, not numbers. Any unlisted value, such as "2", yields the text "null"
    // rather than a null reference.
    return when (liveType) {
        "0" -> "video_live"
        "1" -> "third_party"
        "3" -> "audio"
        "4" -> "screen_share"
        "5" -> "social_live"
        "6" -> "live_studio"
        "7" -> "live_voice"
        else -> "null"
    }
}

fun dismissDialog(dialog: Dialog?) {
    // Dismisses only a dialog that is showing and whose activity is alive; afterDismiss runs only
    // after an actual dismiss.
    if (dialog != null && ActivityUtils4.isActivityAlive(dialog.context) && dialog.isShowing) {
        dialog.dismiss()
        DialogUtils4.afterDismiss(dialog)
    }
}

fun Disposable8?.disposeSafely() {
    // Skips null receivers and already-disposed ones, so calling this twice is harmless.
    if (this != null && !isDisposed()) {
        dispose()
    }
}

fun parseLongSafely(s: String?): Long? {
    // A null or empty input returns null without logging. Only parse failures, such as "12x", are
    // logged.
    if (s.isNullOrEmpty()) return null
    return try {
        CastLongProtector.parseLong(s)
    } catch (e: Throwable) {
        Logger26.error("KtUtil", "String.safeToLong error: $e")
        null
    }
}

fun parseIntSafely(s: String?): Int? {
    if (s.isNullOrEmpty()) return null
    return try {
        CastIntegerProtector.parseInt(s)
    } catch (e: Throwable) {
        Logger26.error("KtUtil", "String.safeToInt error: $e")
        null
    }
}

fun isNonEmptyText(c: CharSequence?): Boolean = !c.isNullOrEmpty()

fun getOrientationName(integer: Int?): String {
    // Null and any value outside the landscape set, including unknown codes, are reported as
    // "portrait".
    return if (integer == null) "portrait" else {
        if (isLandscapeOrientation(
                integer
            )
        ) "landscape" else "portrait"
    }
}

fun getOwnerUser(dataChannel: DataChannel?): User? = getRoom(dataChannel)?.owner

fun stringifyValues(map: Map<String, Any?>): Map<String, String> {
    val result = mutableMapOf<String, String>()
    map.forEach {
        // Null values become empty strings, so every key of the input stays in the result.
        result[it.key] = it.value?.toString() ?: ""
    }
    return result
}

fun roundHalfUp(value: Float): Int {
    // The fraction is taken after truncation toward zero. For 2.5 the fraction is 0.5, so the
    // result is 3; for 2.4 it is 2. For negative input the fraction is never positive, so -2.7
    // gives -2.
    val intPart = value.toInt()
    val fraction = value - intPart
    return if (!(fraction < 0.5)) intPart + 1 else intPart
}

/**
 * Snaps to the nearest multiple of bottomMargin, which must not be 0 because the Int remainder
 * would throw. For 47.6 and 10 the remainder plus fraction is 7.6, at least 5, so the result is
 * 50; for 43.2 it is 40.
 */
fun roundToMultiple(coordinate: Float, bottomMargin: Int): Int {
    val bottomMarginInt = coordinate.toInt()
    return if (bottomMarginInt % bottomMargin == 0) {
        bottomMarginInt
    } else {
        val bottomMarginInt2 = bottomMarginInt % bottomMargin
        if (bottomMarginInt2 + (coordinate - bottomMarginInt) >= bottomMargin * 0.5f) {
            bottomMarginInt - bottomMarginInt2 + bottomMargin
        } else {
            bottomMarginInt - bottomMarginInt2
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun ByteArray.decodeBase64ToMap(): HashMap<String, Any> = try {
    // NO_WRAP decoding expects Base64 without line breaks. Bad Base64 throws
    // IllegalArgumentException, which the catch turns into an empty map.
    val bytes = android.util.Base64.decode(this, android.util.Base64.NO_WRAP)
    // Gson fills the raw HashMap with its default types, so JSON numbers arrive as Double. A JSON
    // null document makes fromJson return null, which becomes an empty map.
    val str = String(bytes, Charsets.UTF_8)
    (Gson().fromJson(str, HashMap::class.java) as HashMap<String, Any>?) ?: HashMap()
} catch (e: Exception) {
    HashMap()
}
