package Y

import X.CollectionAddVideosEvent
import X.CollectionChangedEvent
import X.Consumer2
import X.DimensionUtils2
import X.DpConverter2
import X.EventBus2
import X.FeedAddToFavoritesPopToast
import X.HostActivity
import X.ToastActionListener
import X.ToastBuilder5
import X.TraceLogger
import X.TranslationStatusCode
import android.graphics.Rect
import android.view.View
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionManageRequest
import com.ss.android.ugc.aweme.profile.model.SignatureExtraInfo
import com.ss.android.ugc.aweme.translation.model.TranslationResult
import com.ss.android.ugc.profile.platform.business.header.business.bio.business.signature.base.BioTranslationViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS187S0000000_12
import kotlin.jvm.internal.AFwS236S0000000_12
import kotlin.jvm.internal.AwS20S2200000_12
import kotlin.jvm.internal.AwS574S0100000_12

/**
 * Consumer with two uses: [kind] 0 shows the "added to collection" toast on the feed,
 * 1 applies a bio translation result to the view model.
 */
open class FeedToastTranslationCallback(
    host: Any?,
    primaryText: String?,
    payload: Any?,
    secondaryText: String?,
    extraText: String?,
    @JvmField val kind: Int
) : Consumer2 {
    @JvmField
    var host: Any? = host

    @JvmField
    var primaryText: String? = primaryText

    @JvmField
    var payload: Any? = payload

    @JvmField
    var secondaryText: String? = secondaryText

    @JvmField
    var extraText: String? = extraText

    final override fun accept(o: Any?) {
        when (kind) {
            0 -> onAddedToCollection(this, o)
            1 -> onTranslationResult(this, o)
        }
    }

    companion object {
        @JvmStatic
        fun onAddedToCollection(callback: FeedToastTranslationCallback, o: Any?) {
            TraceLogger.begin("FeedAddToFavoritesPopToast@bc43.addToCollectionOnFeed\$ignore\$1")
            val decorView = (callback.host as HostActivity).window.decorView
            val viewPager = (callback.host as HostActivity).window.decorView.findViewById<View>(R.id.viewpager)
            val rect = Rect()
            decorView.getGlobalVisibleRect(rect)
            val pagerRect = Rect()
            viewPager.getGlobalVisibleRect(pagerRect)
            // Place the toast above the area below the pager, plus a fixed margin
            val bottomOffset = rect.bottom - pagerRect.bottom +
                DimensionUtils2.roundToPx(DpConverter2.dp(60)) +
                DimensionUtils2.roundToPx(DpConverter2.dp(12))
            val builder = ToastBuilder5(callback.host as HostActivity)
            builder.setStyle(R.style.x2)
            builder.params.mode = 0
            builder.setDuration(3000L)
            builder.setBottomOffset(bottomOffset)
            builder.setMessage((callback.host as HostActivity).getString(R.string.iv4, callback.primaryText))
            builder.setStyle(R.style.x2)
            builder.params.buttonType = 2
            builder.setButtonText(R.string.q25)
            builder.setCallback(AFwS187S0000000_12.`get$arr$`(117))
            builder.params.actionListener = ToastActionListener(
                callback.payload as FeedAddToFavoritesPopToast,
                callback.host as HostActivity,
                callback.primaryText,
                callback.secondaryText
            )
            builder.show()
            val event = CollectionAddVideosEvent()
            val popToast = callback.payload as FeedAddToFavoritesPopToast
            event.enterFrom = popToast.enterFrom
            event.action = "add"
            event.groupId = popToast.groupId
            event.count = 1
            event.collectionId = callback.secondaryText
            event.collectionName = callback.primaryText
            event.extraParam = callback.extraText
            event.post()
            EventBus2.post(
                CollectionChangedEvent(
                    CollectionManageRequest(3, null, null, null, null, null, null, null, null, null, null, null),
                    null
                )
            )
            TraceLogger.end("FeedAddToFavoritesPopToast@bc43.addToCollectionOnFeed\$ignore\$1")
        }

        @JvmStatic
        fun onTranslationResult(callback: FeedToastTranslationCallback, o: Any?) {
            TraceLogger.begin("BioTranslationViewModel@f1b4.toggleTranslation\$1")
            val result = o as TranslationResult?
            if (result != null) {
                val viewModel = callback.host as BioTranslationViewModel
                val signature = callback.primaryText
                val extraInfos = callback.payload as List<SignatureExtraInfo>?
                val displayText = callback.secondaryText
                val extraText = callback.extraText
                val statusCode = result.translationStatusCode
                if (statusCode == TranslationStatusCode.LANGUAGE_UNSUPPORTED.statusCode) {
                    viewModel.setState(AFwS236S0000000_12.`get$arr$`(642))
                } else if (statusCode == TranslationStatusCode.LANGUAGE_SAME.statusCode) {
                    viewModel.setState(AwS574S0100000_12(result, 737))
                } else {
                    val translatedContent = result.translatedContent
                    val offset = translatedContent?.length ?: 0
                    val list = ArrayList<SignatureExtraInfo>()
                    if (extraInfos != null) {
                        var searchFrom = 0
                        // Relocate each mention of the signature into the displayed text
                        for (info in extraInfos) {
                            val startIndex = info.startIndex
                            val endIndex = info.endIndex
                            if (startIndex != null && endIndex != null && startIndex >= 0 &&
                                endIndex < signature!!.length
                            ) {
                                val mention = signature.substring(startIndex, endIndex + 1)
                                val found = displayText!!.indexOf(mention, searchFrom)
                                if (found != -1) {
                                    val shifted = SignatureExtraInfo()
                                    val start = found + offset
                                    shifted.startIndex = start
                                    shifted.endIndex = start + mention.length - 1
                                    searchFrom = mention.length + found
                                    shifted.secUserId = info.secUserId
                                    shifted.userId = info.userId
                                    list.add(shifted)
                                }
                            }
                        }
                    }
                    viewModel.setState(AwS20S2200000_12(result, displayText, list, extraText, 3))
                }
            }
            TraceLogger.end("BioTranslationViewModel@f1b4.toggleTranslation\$1")
        }
    }
}
