/*
 * Applies the per-item video UI once an item is bound: bottom margin, drawer and IM state, corner
 * radius, ad label, a one-time title tint, subtitle wiring, play-controller state, ad reporting
 * and the anchor binder. It reads both the aweme parameter and the holder's own aweme property,
 * and the two can differ. The play controller and reporter get the parameter, while the ad label,
 * tint, subtitle check and binder use the holder's aweme. needBindLog suppresses the title tint,
 * subtitles and binder creation.
 */
package app.ui

import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.ISearchCLASubtitleAbility
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder
import com.ss.android.ugc.tiktok.lite.R

internal suspend fun SearchVideoHolder.refactoredBindVideoCoroutine(
        aweme: Aweme,
        isPreview: Boolean,
        needBindLog: Boolean,
        needBindTopics: Boolean,
        needBindCopyText: Boolean,
        oldAweme: Aweme?,
        isOutOfBounds: Boolean,
        forAd: Boolean,
        bindContext: VideoBindContext
) {
    var TRACE_METHOD = "SearchVideoHolder@6f53.refactoredBindVideo$2\$2"
    TraceSection.begin(TRACE_METHOD)
    val bindLog = "bind itemID = " + aweme.aid
    done()
    SoundRemoveHelper.refresh(
            aweme = this@refactoredBindVideoCoroutine.aweme,
            lowDataModeEnable = PauseFeature.shouldUseLowDataMode(),
            authorView = authorView,
            layoutView = layoutView,
            isPlaying = cachedState
    )
    // The system display metrics are used here, not the metrics of the view's context.
    val displayMetrics: DisplayMetrics = Resources.getSystem().getDisplayMetrics()
    // Unit 1 is dip. Preview without transitions gives 16dp, and every other case gives 8dp. At
    // density 2.0, 16dp becomes 32.0 before DimenUtils3.toPx.
    val px2: Int = DimenUtils3.toPx(
            TypedValue.applyDimension(
                    1,
                    if (isPreview) {
                        if (!enableTransition) {
                            16.0f
                        } else {
                            8.0f
                        }
                    } else {
                        8.0f
                    },
                    displayMetrics
            )
    )
    layout?.let { ViewMarginHelper.setBottomMargin(px2, it) }
    // With topics and no log, the drawer and retry button are also adjusted. With a log, whether
    // or not topics are set, slideUp and hideIM run. When neither flag is set, nothing runs.
    if (needBindTopics) {
        if (!needBindLog) {
            slideUp()
            hideCloseDrawerView()
            showHalfRetryButton()
        } else {
            slideUp()
            hideIM()
        }
    } else if (needBindLog) {
        slideUp()
        hideIM()
    }
    frameLayout?.let {
        // The radius is set only when transitions are off; a null cornerRadius value falls back to
        // 4.
        if (!enableTransition) {
            CornerRadiusSetter.set(
                    it,
                    (cornerRadius.value as Int?) ?: 4
            )
        }
    }
    adLabelView?.let {
        // The label is shown (0) for ad-like items and hidden (8) otherwise.
        AwemeFilter3.setVisibility(
                if (AwemeFilter7.isAdLike(this@refactoredBindVideoCoroutine.aweme)) {
                    0
                } else {
                    8
                },
                it
        )
    }
    // An isAd of null fails the == false test, so the tint is skipped.
    if (this@refactoredBindVideoCoroutine.aweme?.isAd == false && !needBindLog) {
        val aid: String? = this@refactoredBindVideoCoroutine.aweme?.aid
        if (aid != null) {
            val add: Boolean = (dataHolder6.value as SearchStringStore).add(aid)
            // The tint is applied only when the store's add reports true for this id.
            if (add) {
                val view = textView
                if (view is TuxTextView) {
                    val titleView = view as AppCompatTextView
                    val typedValue = TypedValue()
                    // If the attribute resolves to a resource, its color is loaded; otherwise
                    // typedValue.data holds the color value directly.
                    titleView.context.theme.resolveAttribute(R.attr.titleTintColor, typedValue, true)
                    titleView.text = TextTintHelper.tint(
                            if (typedValue.resourceId != 0) {
                                ColorResolver.getColor(titleView.context, typedValue.resourceId)
                            } else {
                                typedValue.data
                            },
                            titleView.text
                    )
                }
            }
        }
    }
    var aweme3 = this@refactoredBindVideoCoroutine.aweme
    bindState()
    val go2: Boolean = SubtitleAwemeMatcher.matches(aweme3) && !needBindLog
    // Without copy text, subtitles are turned on with the listener wired, or turned off. With copy
    // text and no match, the ability hides them. With copy text and a match, nothing changes.
    if (!needBindCopyText) {
        if (go2) {
            videoPlayer()?.setISubInfoListener(
                    subtitleHelper().subInfoListener
            )
            subtitleView.setSubtitleEnabled(true)
        } else {
            subtitleView.setSubtitleEnabled(false)
        }
    } else if (!go2) {
        CategoryAbilityUtils.getAbility(
                        AbilityResolver.findScope(this@refactoredBindVideoCoroutine),
                        ISearchCLASubtitleAbility::class.java,
                        null
                )
                ?.hideSubtitle()
    }
    playController().aweme = aweme
    playController().bindState = bindState()
    // A null oldAweme counts as a changed item, unless aweme.aid is also null.
    if (isOutOfBounds && oldAweme?.aid != aweme.aid) {
        go = true
    }
    if (forAd) {
        SearchReporter.report(
                frameLayout,
                aweme,
                videoPlayer(),
                {
                    this@refactoredBindVideoCoroutine.aweme
                }
        )
    }
    needsUnbind = false
    // The binder is created at most once and never while needBindLog holds. An existing binder is
    // still rebound on every call.
    if (!needBindLog && binder == null) {
        binder = AnchorBinderFactory.createAnchor(
                this@refactoredBindVideoCoroutine.itemView,
                PlayTargetType.VIDEO
        )
    }
    binder?.let {
        it.bind(
                CategoryAbilityUtils.getScope(assemContainer.self),
                this@refactoredBindVideoCoroutine.aweme,
                bindContext,
                anchor()?.payloadState
        )
    }
    TraceSection.end(TRACE_METHOD)
}
