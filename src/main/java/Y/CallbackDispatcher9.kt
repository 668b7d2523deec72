/*
 * Routes the results of many asynchronous streams (comment publishing, translation, gift lists,
 * music and effect downloads, panel scroll events, auto-scrolling bubble lists) to the object that
 * owns each one. Each instance pairs one owner object, held in target, with an integer kind that
 * picks both how target is cast and what is done with the incoming value. When a stream emits,
 * accept casts the value to the type that kind expects, updates the owner's state, views or
 * callbacks, and sends analytics events where needed. Every branch brackets its work with
 * TraceLogger.begin and end under a fixed tag, so each callback shows as its own traced section.
 */
package Y

import X.AccountService
import X.ApiServerException2
import X.AudioTextTranslationBatch
import X.AwemeCommentBubbleList
import X.AwemeCommentEventReporter
import X.BoardItemBase
import X.CommentInputManager
import X.CommentListState
import X.CommentPublishMonitor
import X.Consumer2
import X.ConversationIdUtils
import X.DanmakuCallback
import X.DimensionUtils2
import X.DisplayMode4
import X.DisplayUtils3
import X.DownloadResult9
import X.DpConverter2
import X.EffectWithMusicDownloader
import X.ErrorReporter5
import X.ErrorToaster2
import X.EventTracker43
import X.GiftCoinHelper
import X.GiftViewHolder3
import X.ImageLoadSuccess
import X.InterpolatorFactory3
import X.LayoutHelper
import X.ListUtils17
import X.MusicAwemeModel
import X.MusicPerfTracker
import X.MusicWithEffectDownloader
import X.NowBubbleList
import X.PageChangeEvent
import X.PanelFlags
import X.ParamsBuilder
import X.ParamsReporter
import X.RecordExtraUtils
import X.SettingsManager2
import X.StringBuilderUtils
import X.StudioFlags
import X.StudioPreloadFlag
import X.TraceLogger
import X.TranslationBatch
import X.TranslationStatusCode
import X.TranslationTextUtil
import X.ViewUtils5
import X.ViewerListCacheHelper

import android.text.TextUtils

import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.list.AnchorGiftCell
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.comment.gift.model.GiftResponse
import com.ss.android.ugc.aweme.comment.gift.model.GiftViewModel
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.NowKeyboardVM
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.CommentPanelFakeInput
import com.ss.android.ugc.aweme.comment.model.CommentResponse
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.model.enterFrom
import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.fragment.TimeUnlockFragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.MusicAwemeList
import com.ss.android.ugc.aweme.music.model.MusicDetail
import com.ss.android.ugc.aweme.music.service.IMusicService
import com.ss.android.ugc.aweme.music.ui.MusicDetailRootFragment
import com.ss.android.ugc.aweme.music.v2.MusicDetailFragment
import com.ss.android.ugc.aweme.music.v2.assem.MusicShootAssem
import com.ss.android.ugc.aweme.prop.fragment.StickerPropDetailFragment
import com.ss.android.ugc.aweme.setting.services.VideoGiftService
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.translation.model.MultiTranslationResult
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS586S0100000_24
import kotlin.jvm.internal.AwS69S1000000_24

/**
 * The same class serves every owner type, so target is typed Any? and kind decides how it is cast;
 * a kind paired with the wrong owner type fails with a ClassCastException inside accept. A kind
 * outside 0 to 24 makes accept do nothing.
 */
open class CallbackDispatcher9(
    var target: Any?,
    val kind: Int
) : Consumer2 {

    /**
     * Only the assem becomes target; the detail argument is not stored, so a dispatcher built this
     * way works from the assem's own state, as kind 13 expects.
     */
    constructor(assem: MusicShootAssem, detail: MusicDetail, kind: Int) : this(assem, kind)

    /**
     * Dispatches on kind; within each branch the end call must pair with its begin, which is why
     * the early return in kind 20 closes the trace itself before leaving.
     */
    final override fun accept(it: Any?) {
        when (this.kind) {
            0 -> {
                val tag = "AwemeCommentBubbleList@4b92.startAutoScroll\$2"
                TraceLogger.begin(tag)
                val bubbleList = this.target as AwemeCommentBubbleList
                // A reset or refresh that was flagged earlier is applied here, before the scroll
                // step, so the step is computed against the list's updated content.
                if (bubbleList.pendingReset) {
                    bubbleList.reset()
                }
                if (bubbleList.pendingRefresh) {
                    bubbleList.refresh()
                }
                // While scrolling is paused the tick does nothing apart from the trace calls,
                // which keeps the periodic stream running without moving the list.
                if (!bubbleList.scrollPaused) {
                    var step = bubbleList.scrollDistanceDp
                    // Outside loop mode each tick just scrolls down by scrollDistanceDp; loop mode
                    // also decides whether the list should be shown at all.
                    if (bubbleList.isLoopMode()) {
                        // Height of one row in pixels: 12 dp rounded to pixels plus the fixed
                        // spacing. The scrolled offset is divided by it to count rows passed.
                        val itemHeight = DimensionUtils2.round(DpConverter2.dpToPx(12)) +
                                AwemeCommentBubbleList.ITEM_SPACING
                        // When auto scroll is not possible the list is shown still at the top:
                        // hidden if there are no items, otherwise made visible, scrolled back to 0
                        // and every child reset to no offset and full opacity.
                        if (!bubbleList.canAutoScroll()) {
                            if (bubbleList.state.itemCount == 0) {
                                // 8 is Android's GONE value, so an empty list takes up no space;
                                // 0, used below, is VISIBLE.
                                ViewUtils5.setVisibility(bubbleList, 8)
                            } else {
                                ViewUtils5.setVisibility(bubbleList, 0)
                                if (bubbleList.computeVerticalScrollOffset() != 0) {
                                    bubbleList.scrollToPosition(0)
                                }
                                val childCount = bubbleList.childCount
                                for (index in 0 until childCount) {
                                    val child = bubbleList.getChildAt(index)
                                    if (child != null) {
                                        ViewUtils5.setTranslationY(0, child)
                                        ViewUtils5.setAlpha(child, 1.0f)
                                    }
                                }
                            }
                        } else {
                            if (bubbleList.visibility != 0) {
                                ViewUtils5.setVisibility(bubbleList, 0)
                            }
                            // one step shorter once the third item has been scrolled past
                            if (bubbleList.scrolledOffset / itemHeight - 1 == 2) {
                                step--
                            }
                            bubbleList.smoothScrollBy(0, DimensionUtils2.round(DpConverter2.dpToPx(step)))
                        }
                    } else {
                        // Non-loop mode has no visibility handling and no step adjustment.
                        bubbleList.smoothScrollBy(0, DimensionUtils2.round(DpConverter2.dpToPx(step)))
                    }
                }
                TraceLogger.end(tag)
            }

            1 -> {
                val tag = "NowInteractionBubbleList@aef1.startAutoScroll\$2"
                TraceLogger.begin(tag)
                val bubbleList = this.target as NowBubbleList
                // A pending stop request disposes the auto-scroll subscription and clears the
                // flag. The scroll below still runs for this final tick.
                if (bubbleList.stopFlag) {
                    bubbleList.autoScrollDisposable?.dispose()
                    bubbleList.stopFlag = false
                }
                // Each tick moves a fixed 56 dp over 700 ms with the interpolator from the
                // factory, independent of item count.
                bubbleList.smoothScrollBy(
                    0,
                    DimensionUtils2.round(DpConverter2.dpToPx(56)),
                    InterpolatorFactory3.create(),
                    700
                )
                // captionFlag counts toward the content. With one item and captionFlag 0 the sum
                // is 1, so the footer is set to 104 dp, the end and new-turn flags are reset and
                // the list jumps back to its first row.
                if (bubbleList.state.itemCount + bubbleList.captionFlag <= 1) {
                    LayoutHelper.setHeight(DimensionUtils2.round(DpConverter2.dpToPx(104)), bubbleList.footerView)
                    bubbleList.setReachEnd(false)
                    bubbleList.setNewTurn(true)
                    bubbleList.scrollToPosition(0)
                }
                TraceLogger.end(tag)
            }

            2 -> {
                val tag = "ExposedCommentTriggerAssemHost@3b6f.register\$1"
                TraceLogger.begin(tag)
                @Suppress("UNCHECKED_CAST")
                (this.target as (Any?) -> Any?).invoke(it)
                TraceLogger.end(tag)
            }

            3 -> {
                val tag = "NowKeyboardVM@2ce0.publishComment\$response\$1"
                TraceLogger.begin(tag)
                val response = it as CommentResponse?
                val statusCode = response?.status_code
                // Success needs a non-null response with status_code exactly 0. A null response or
                // null status takes the failure path, which passes the possibly null response
                // along with state code 53.
                if (response != null && statusCode != null && statusCode == 0) {
                    val comment = response.comment
                    // A successful response without a comment still counts as a success for the
                    // monitor, but the view model's state is left unchanged.
                    if (comment != null) {
                        (this.target as NowKeyboardVM).setState(AwS586S0100000_24(comment, 52))
                    }
                    CommentPublishMonitor.report(1)
                } else {
                    (this.target as NowKeyboardVM).setState(AwS586S0100000_24(response, 53))
                    CommentPublishMonitor.report(0)
                }
                TraceLogger.end(tag)
            }

            4 -> {
                val tag = "NowKeyboardVM@2ce0.publishComment\$response\$2"
                TraceLogger.begin(tag)
                // Only an ApiServerException2 whose raw response is a BaseResponse gives the state
                // a response. Any other throwable, such as a network error, passes null, so state
                // 54 has to handle a missing response.
                val throwable = it as Throwable?
                val response = if (throwable is ApiServerException2) {
                    throwable.rawResponse as? BaseResponse
                } else {
                    null
                }
                (this.target as NowKeyboardVM).setState(AwS586S0100000_24(response, 54))
                CommentPublishMonitor.report(0)
                TraceLogger.end(tag)
            }

            5 -> {
                val tag = "CommentPanelFakeInput@799c.onViewCreated\$1"
                TraceLogger.begin(tag)
                val listState = it as CommentListState
                // Acts only when the list has a selected comment whose cid differs from the one
                // the fake input already holds. Re-emitting the same selection therefore leaves
                // the typed text in place.
                if (listState.curSelectedComment != null) {
                    val selectedCid = listState.curSelectedComment?.cid
                    val fakeInput = this.target as CommentPanelFakeInput
                    val comment2 = fakeInput.selectedComment
                    if (selectedCid != comment2?.cid) {
                        val keyboardVM = fakeInput.getKeyboardVM()
                        val comment = listState.curSelectedComment
                        if (comment != null) {
                            // The keyboard state is switched to the new comment before the input
                            // state is updated to -1, and the visible text is cleared after that.
                            // The clear runs even if the selection became null between the two
                            // reads.
                            keyboardVM.setState(AwS586S0100000_24(comment, 354))
                            keyboardVM.inputState.update(-1)
                        }
                        fakeInput.inputTextView?.setText("")
                    }
                }
                TraceLogger.end(tag)
            }

            6 -> {
                val musicAwemeModel = this.target as MusicAwemeModel
                val pair = it as android.util.Pair<*, *>
                val tag = "MusicAwemeModel@3103.fetchCombinedResult\$3L"
                TraceLogger.begin(tag)
                // A second value of -1 drops the result completely. Any other value dispatches it,
                // but only values 0 or above are stored as draftCount; for example 4 sets
                // draftCount to 4, while -2 sends the list with draftCount untouched.
                if ((pair.second as Int).toInt() != -1) {
                    if ((pair.second as Int).toInt() >= 0) {
                        (pair.first as MusicAwemeList).draftCount = pair.second as Int
                    }
                    MusicPerfTracker.recordPlayStatus("normal_refresh", "", true)
                    // The list is delivered through the model's handler as message 0, so whoever
                    // reads it runs on that handler's thread and not on this callback's thread.
                    val message = musicAwemeModel.mHandler.obtainMessage(0)
                    message.obj = pair.first
                    message.sendToTarget()
                }
                TraceLogger.end(tag)
            }

            7 -> {
                val tag = "MusicDetailFragment@27af.subscribePanelScrollState\$1"
                TraceLogger.begin(tag)
                val pageChangeEvent = it as PageChangeEvent?
                val fragment = this.target as MusicDetailFragment
                // A null event compares unequal to FULL_PAGE, so it is handled as a move to the
                // split-screen state.
                if (pageChangeEvent?.displayMode == DisplayMode4.FULL_PAGE) {
                    fragment.getPanelParams().panelState = "full_page"
                    // hasEnteredFullPage is only ever set to true here; returning to split screen
                    // does not clear it.
                    fragment.getPanelParams().hasEnteredFullPage = true
                    fragment.getMobParams().panelState = "full_page"
                    // The panel state view model receives the same string that was written into
                    // the panel and mob params, so all three stay in step.
                    fragment.panelStateVM.value.setState(AwS69S1000000_24("full_page", 8))
                } else {
                    fragment.getPanelParams().panelState = "seven_split_screen"
                    fragment.getMobParams().panelState = "seven_split_screen"
                    fragment.panelStateVM.value.setState(AwS69S1000000_24("seven_split_screen", 8))
                }
                TraceLogger.end(tag)
            }

            8 -> {
                val fragment = this.target as TimeUnlockFragment
                val throwable = it as Throwable?
                val tag = "TimeUnlockFragment@c0a1.doFamilyPairingUnLock\$2L"
                TraceLogger.begin(tag)
                // The error is shown in the fragment's current context, which may be null if the
                // fragment is detached.
                ErrorToaster2.showError(fragment.context, throwable)
                TraceLogger.end(tag)
            }

            9 -> {
                val tag = "MultiCommentAudioTextTranslationTask@f825.startTranslate\$ob\$1"
                TraceLogger.begin(tag)
                val result = it as MultiTranslationResult?
                if (result != null) {
                    val results = result.results
                    // A report is sent only when the result carries a non-empty list whose first
                    // entry is non-null; otherwise nothing is reported.
                    if (results != null && ConversationIdUtils.isNonEmptyList(results)) {
                        if (ListUtils17.getOrNull(0, result.results) != null) {
                            val translationBatch = this.target as AudioTextTranslationBatch
                            var comment2: Comment? = null
                            // Every comment is checked against the contentId of the first result
                            // only, and the loop stops at the first match. If no comment matches,
                            // comment2 stays null and the report is sent without a comment.
                            for (comment in translationBatch.comments) {
                                val resultList = result.results
                                val contentId = if (resultList != null) {
                                    ListUtils17.firstOrNull(resultList)?.contentId
                                } else {
                                    null
                                }
                                if (contentId == comment.cid) {
                                    comment2 = comment
                                    break
                                }
                            }
                            // The variant always comes from the first result, whichever comment
                            // was matched.
                            val variant = ListProtector.get(result.results, 0).variant
                            val translationInfo = translationBatch.translationInfo
                            // The third argument is false when the status code equals one of the
                            // known TranslationStatusCode entries and true for any status outside
                            // that set.
                            if (TranslationStatusCode.entries.any { code ->
                                    code.statusCode == result.status_code
                                }) {
                                AwemeCommentEventReporter.reportTranslation(
                                    comment2,
                                    translationInfo?.label ?: "",
                                    false,
                                    result.status_code,
                                    variant,
                                    translationInfo?.scene
                                )
                            } else {
                                AwemeCommentEventReporter.reportTranslation(
                                    comment2,
                                    translationInfo?.label ?: "",
                                    true,
                                    result.status_code,
                                    variant,
                                    translationInfo?.scene
                                )
                            }
                        }
                    }
                }
                TraceLogger.end(tag)
            }

            10 -> {
                val TAG = "MultiCommentAudioTextTranslationTask@f825.startTranslate\$ob\$3"
                TraceLogger.begin(TAG)
                val throwable = it as Throwable

                val translationBatch = this.target as AudioTextTranslationBatch
                val list = translationBatch.comments
                // Clearing the translating flag first ends the in-progress state even though no
                // result arrived; every comment in the batch is then marked as failed with the
                // same throwable.
                AwemeCommentEventReporter.setTranslating(false, translationBatch.translationInfo)

                for (next in list) {
                    TranslationTextUtil.markFailed(next, throwable)
                }
                // The message is built with a pooled builder from StringBuilderUtils; release
                // turns it into the string that is logged. A null throwable message is appended as
                // the text null.
                ErrorReporter5.logError(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain()
                            .append("MultiCommentTranslationTask startTranslate onError ")
                            .append(throwable.message)
                            .append('}')
                    )
                )

                TraceLogger.end(TAG)
            }

            11 -> {
                val TAG = "MultiCommentTranslationTask@2258.startTranslate\$ob\$1"
                TraceLogger.begin(TAG)
                val multiTranslationResult = it as MultiTranslationResult

                val batch = this.target as TranslationBatch

                // Only a batch with exactly one comment is reported, since the single result can
                // then be tied to that comment without matching ids. Batches of two or more
                // comments send nothing here.
                if (batch.comments.size == 1 && ListProtector.get(batch.comments, 0) != null &&
                    ListProtector.get(multiTranslationResult.results, 0) != null
                ) {
                    val comment = ListProtector.get(batch.comments, 0)
                    val variant = ListProtector.get(multiTranslationResult.results, 0).variant

                    // True when the status code equals any known TranslationStatusCode entry. It
                    // is negated when reported, matching the flag used by kind 9.
                    val booleanHolder = TranslationStatusCode.values().any { code ->
                        code.statusCode == multiTranslationResult.status_code
                    }
                    val translationInfo = batch.translationInfo
                    AwemeCommentEventReporter.reportTranslation(
                        comment,
                        translationInfo?.label ?: "",
                        !booleanHolder,
                        multiTranslationResult.status_code,
                        variant,
                        translationInfo?.scene
                    )
                }

                TraceLogger.end(TAG)
            }

            12 -> {
                val TAG = "MultiCommentTranslationTask@2258.startTranslate\$ob\$3"
                TraceLogger.begin(TAG)
                val throwable = it as Throwable

                val translationBatch = this.target as TranslationBatch
                val list = translationBatch.comments
                // The same failure handling as kind 10 but on a TranslationBatch: the translating
                // flag is cleared, every comment is marked failed, and one error line is logged.
                AwemeCommentEventReporter.setTranslating(false, translationBatch.translationInfo)

                for (next in list) {
                    TranslationTextUtil.markFailed(next, throwable)
                }
                ErrorReporter5.logError(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain()
                            .append("MultiCommentTranslationTask startTranslate onError ")
                            .append(throwable.message)
                            .append('}')
                    )
                )

                TraceLogger.end(TAG)
            }

            13 -> {
                val TAG = "MusicShootAssem@266f.preloadMusicAndEffect\$1"
                TraceLogger.begin(TAG)
                val musicModel = it as MusicModel
                val assem = this.target as MusicShootAssem
                val musicWithEffectTask = assem.preloadTask

                // Without a preload task on the assem the emitted music model is dropped.
                if (musicWithEffectTask != null) {
                    val enterFrom = assem.getEnterFrom()
                    val shootType = assem.getShootType()
                    // Enter-from and shoot type are read from the assem at emit time, so they
                    // reflect its current values. The preload config comes from the music service,
                    // and the last flag is true when either studio flag is enabled.
                    musicWithEffectTask.preload(
                        shootType,
                        musicModel,
                        enterFrom,
                        true,
                        true,
                        false,
                        false,
                        false,
                        ServiceManager.get().getService(IMusicService::class.java).getPreloadConfig(),
                        StudioFlags.isEnabled() || RecordExtraUtils.isEnabled()
                    )
                }
                TraceLogger.end(TAG)
            }

            14 -> {
                val manager = this.target as CommentInputManager
                val tag = "CommentInputManager@e031.bindView\$2L"
                TraceLogger.begin(tag)
                // Every emission forces the input state to true; the emitted value is ignored.
                manager.updateInputState(true)
                TraceLogger.end(tag)
            }

            15 -> {
                val amc = "DanmakuSource@cd25.deleteDanmakuItem\$1"
                TraceLogger.begin(amc)
                val response = it as BaseResponse?
                if (response != null && response.status_code == 0) {
                    val callback = this.target as DanmakuCallback?
                    callback?.onSuccess()
                } else {
                    val callback = this.target as DanmakuCallback?
                    callback?.onFail()
                }
                TraceLogger.end(amc)
            }

            16 -> {
                val tag = "MusicDetailRootFragment@7a3c.subscribePanelState\$1"
                TraceLogger.begin(tag)
                val pageChangeEvent = it as PageChangeEvent
                val musicDetailRootFragment = this.target as MusicDetailRootFragment
                val displayMode = pageChangeEvent.displayMode
                // The panel state string follows every event, while the block below runs only on
                // the first switch to full page.
                musicDetailRootFragment.panelState =
                    if (displayMode == DisplayMode4.FULL_PAGE) "full_page" else "seven_split_screen"
                // hasEnteredFullPage makes the report and the analysis update run once per
                // fragment, even if the panel goes back and forth.
                if (displayMode == DisplayMode4.FULL_PAGE && !musicDetailRootFragment.hasEnteredFullPage) {
                    musicDetailRootFragment.hasEnteredFullPage = true
                    val musicId = musicDetailRootFragment.musicId
                    val pageGroupId = musicDetailRootFragment.groupId
                    val previousPage = musicDetailRootFragment.previousPage
                    val authorId = musicDetailRootFragment.authorId

                    val paramsBuilder = ParamsBuilder()
                    // The parameters are added one by one through putSanitized and then sent as
                    // one report.
                    paramsBuilder.putSanitized("enter_from", "single_song")
                    paramsBuilder.putSanitized("group_id", pageGroupId)
                    paramsBuilder.putSanitized("previous_page", previousPage)
                    paramsBuilder.putSanitized("author_id", authorId)
                    paramsBuilder.putSanitized("music_id", musicId)
                    ParamsReporter.report(paramsBuilder)
                    val analysisActivityComponent = musicDetailRootFragment.analysisComponent
                    analysisActivityComponent?.updatePageType("seven_split_screen")
                    // The analysis component gets the new page type before onResume, so the
                    // resumed analysis session uses it.
                    musicDetailRootFragment.analysisComponent?.onResume()
                }
                TraceLogger.end(tag)
            }

            17 -> {
                val amc = "EffectWithMusicDownloader@cff0.provideMusicAndEffectResultConsumer\$1"
                TraceLogger.begin(amc)
                val result = it as DownloadResult9
                val downloader = this.target as EffectWithMusicDownloader
                val effect = result.effect
                val errorCode = result.effectErrorCode
                // Failure covers two cases: error code -103 whether or not an effect is present,
                // or no effect with any code other than -105. For example, a null effect with a
                // null code fails, a null effect with -105 goes to the skip branch, and an effect
                // present with a null code succeeds.
                if ((errorCode != null && errorCode == -103) ||
                    (effect == null && (errorCode == null || errorCode != -105))
                ) {
                    // The pending music and effect are cleared on failure only when the preload
                    // flag or the settings switch is enabled; otherwise they stay for a later
                    // attempt.
                    if (StudioPreloadFlag.enabled || SettingsManager2.getInstance().getBoolean(
                            31744, "studio_effect_shoot_same_unlogin_optimization", true, false
                        )
                    ) {
                        downloader.pendingMusic = null
                        downloader.pendingEffect = null
                    }
                    downloader.callback?.onFailed(result)
                } else if (errorCode == -105) {
                    downloader.callback?.onMusicSkipped(effect, downloader.requestParams)
                } else {
                    downloader.callback?.onSuccess(result)
                }
                TraceLogger.end(amc)
            }

            18 -> {
                val amc = "MusicWithEffectDownloader@8d60.provideMusicAndEffectResultConsumer\$1"
                TraceLogger.begin(amc)

                val result = it as DownloadResult9
                val downloader = this.target as MusicWithEffectDownloader
                val string = result.musicPath
                val musicErrorCode: Int? = result.musicErrorCode
                val effect = result.effect
                val errorCode = result.effectErrorCode

                // Order matters: an effect code of -105 is checked first, so a skip is reported
                // even when the music path is empty or the music code is -103.
                when {
                    errorCode != null && errorCode == -105 -> {
                        EventTracker43.trackEventPairs(
                            "music_detail_trace",
                            Pair("consume_music_download_skip", "stage")
                        )
                        downloader.callback?.onMusicSkipped(effect, downloader.requestParams)
                    }

                    // TextUtils.isEmpty is true for both null and an empty path, so a missing
                    // music file counts as a failure even when musicErrorCode is null.
                    musicErrorCode != null && musicErrorCode == -103 || TextUtils.isEmpty(string) -> {
                        EventTracker43.trackEventPairs(
                            "music_detail_trace",
                            Pair("consume_music_download_failed", "stage")
                        )

                        // Unlike kind 17, only StudioPreloadFlag decides whether the pending music
                        // and effect are cleared.
                        if (StudioPreloadFlag.enabled) {
                            downloader.pendingMusic = null
                            downloader.pendingEffect = null
                        }
                        downloader.callback?.onFailed(result)
                    }

                    else -> {
                        EventTracker43.trackEventPairs(
                            "music_detail_trace",
                            Pair("consume_music_download_success", "stage")
                        )
                        downloader.callback?.onSuccess(result)
                    }
                }
                TraceLogger.end(amc)
            }

            19 -> {
                val amc = "AnchorGiftCell@e763.handleLeftIcon\$1"
                TraceLogger.begin(amc)
                val state = it as BoardItemBase
                // Only a successful image load with both dimensions non-zero resizes the icon,
                // which rules out division by zero.
                if (state is ImageLoadSuccess) {
                    if (!(state.width == 0 || state.height == 0)) {
                        val cell = this.target as AnchorGiftCell
                        val iconView = cell.iconView
                        val layoutParams = iconView?.layoutParams
                        if (layoutParams != null) {
                            // Width is scaled so the icon keeps its aspect ratio at a height of 13
                            // dp, multiplying before dividing so integer division loses less. For
                            // example, a 40 by 20 image with 13 dp at 39 px gives 40 * 39 / 20 =
                            // 78 px.
                            layoutParams.width =
                                state.width * DisplayUtils3.dip2Px(13.0f).toInt() / state.height
                        }
                        val imageView = cell.iconView
                        if (imageView != null) {
                            ViewUtils5.setLayoutParams(imageView, layoutParams)
                        }
                    }
                }
                TraceLogger.end(amc)
            }

            20 -> {
                val amc = "GiftRecyclerViewHolder@fc2b.<init>\$1"
                TraceLogger.begin(amc)

                val vm = this.target as GiftViewHolder3
                val isLiveOpen = VideoGiftService.getInstance().isInlineRechargeEnabled()
                val giftStruct = vm.giftStruct

                if (giftStruct != null) {
                    // Tapping the gift that is already selected deselects it by clearing the
                    // selected gift data, and hides the coin tip when inline recharge is on.
                    if (vm.selectedGiftId == giftStruct.id) {
                        vm.giftViewModel.getSelectedGiftData().value = null

                        if (isLiveOpen) {
                            vm.coinHelper.hideTip()
                        }
                    } else {
                        // Gift page type 3 marks the gift as coming from the gift bag; this flag
                        // then skips the balance checks below.
                        giftStruct.setFromGiftBag(vm.giftPageType == 3)

                        val longValue: Long? = giftStruct.id
                        val intValue: Int = giftStruct.diamondCount

                        // The choose_gift event is sent only for a real id: a null or zero id
                        // skips the event but still selects the gift.
                        if (longValue != null && longValue != 0L) {
                            val enterMethod = vm.giftViewModel.enterMethod
                            val paramsBuilder = ParamsBuilder()

                            paramsBuilder.putSanitized(
                                "enter_from", vm.getContextSource().enterFrom() ?: ""
                            )
                            paramsBuilder.putSanitized("gift_tab", vm.giftTab)
                            paramsBuilder.putSanitized("group_id", vm.getGroupId())
                            paramsBuilder.putSanitized(
                                "author_id", vm.getContextSource()?.aweme()?.authorUid ?: ""
                            )
                            paramsBuilder.putLong(longValue, "gift_id")
                            paramsBuilder.putInt(intValue, "gift_value")
                            paramsBuilder.putSanitized("enter_method", enterMethod)

                            EventTracker43.trackEventAll("choose_gift", paramsBuilder.params)
                        }

                        vm.giftViewModel.selectGift(giftStruct.id, giftStruct.effectAsset)
                        if (!giftStruct.isFromGiftBag()) {
                            // Long.MIN_VALUE in the balance data means the check is skipped, while
                            // a null balance counts as 0. For example, with a null balance a gift
                            // costing 5 coins counts as unaffordable.
                            val coinValue = vm.giftViewModel.getBalanceData().value as Long?
                            if (coinValue == null || coinValue != Long.MIN_VALUE) {
                                val giftDiamondCount = giftStruct.diamondCount.toLong()
                                val valueOfCoin = vm.giftViewModel.getBalanceData().value as Long?
                                val valueCoin = valueOfCoin ?: 0L
                                // Without inline recharge an unaffordable gift opens the coin
                                // exchange and returns early. It stays selected in the view model,
                                // but selectedGiftData is not set and the popup stays open.
                                if (giftDiamondCount > valueCoin && !isLiveOpen) {
                                    val coinHelper = vm.coinHelper
                                    giftStruct.diamondCount
                                    GiftCoinHelper.openCoinExchange(
                                        coinHelper,
                                        "video_gift_select_insufficient_balance"
                                    )
                                    val paramsBuilder2 = ParamsBuilder()

                                    paramsBuilder2.putSanitized("enter_method", "select_gift")
                                    paramsBuilder2.putSanitized(
                                        "enter_from",
                                        vm.getContextSource().enterFrom() ?: ""
                                    )
                                    paramsBuilder2.putSanitized("group_id", vm.getGroupId())
                                    paramsBuilder2.putSanitized(
                                        "author_id",
                                        vm.getContextSource()?.aweme()?.authorUid ?: ""
                                    )
                                    paramsBuilder2.putObject(
                                        vm.giftViewModel.getBalanceData().value,
                                        "current_balance"
                                    )
                                    EventTracker43.trackEventAll(
                                        "enter_coin_recharge",
                                        paramsBuilder2.params
                                    )
                                    TraceLogger.end(amc)
                                    return
                                }
                            }
                        }
                        // With inline recharge, the coin tip text is shown instead of opening the
                        // exchange when the balance is too low; in every other case the tip is
                        // hidden. None of this runs when PanelFlags is enabled.
                        if (!PanelFlags.isEnabled()) {
                            if (isLiveOpen && !giftStruct.isFromGiftBag()) {
                                val balance = vm.giftViewModel.getBalanceData().value as Long?
                                if (balance == null || balance != Long.MIN_VALUE) {
                                    val diamondCount = giftStruct.diamondCount.toLong()
                                    val balanceValue = vm.giftViewModel.getBalanceData().value as Long?
                                    val available = balanceValue ?: 0L
                                    if (diamondCount > available) {
                                        val coinHelper = vm.coinHelper
                                        coinHelper.coinTextView?.setText(
                                            ViewUtils5.getResources(coinHelper.context)
                                                .getString(R.string.a1j)
                                        )
                                    } else {
                                        vm.coinHelper.hideTip()
                                    }
                                } else {
                                    vm.coinHelper.hideTip()
                                }
                            } else {
                                vm.coinHelper.hideTip()
                            }
                        }
                        // selectedIndex is 1-based: the holder at position 0 stores 1.
                        giftStruct.selectedIndex = vm.position + 1
                        vm.giftViewModel.getSelectedGiftData().value = giftStruct
                        vm.giftPopup?.dismiss()
                    }
                }
                TraceLogger.end(amc)
            }

            21 -> {
                val fragment = this.target as StickerPropDetailFragment
                val pageChangeEvent = it as PageChangeEvent
                val tag = "StickerPropDetailFragment@b9bc.subscribePanelScrollState\$1L"
                TraceLogger.begin(tag)
                if (pageChangeEvent.displayMode == DisplayMode4.FULL_PAGE) {
                    fragment.panelState = "full_page"
                } else {
                    fragment.panelState = "seven_split_screen"
                }
                var i = 0
                // The size is read again on each pass and each listener is fetched through
                // ListProtector, so every listener present when the loop reaches its index is
                // notified of the new display mode.
                while (i < fragment.panelStateListeners.size) {
                    ListProtector.get(fragment.panelStateListeners, i)
                        .onPanelStateChanged(pageChangeEvent.displayMode)
                    i++
                }
                // The block runs only on the first switch to full page. It marks the effect panel
                // as expanded, fades out a visible tip view, reports the page parameters, logs the
                // panel state and records when full page was entered.
                if (pageChangeEvent.displayMode == DisplayMode4.FULL_PAGE && !fragment.hasEnteredFullPage) {
                    fragment.hasEnteredFullPage = true
                    val effectViewModel = fragment.getEffectViewModel()
                    if (effectViewModel != null) {
                        effectViewModel.panelExpanded = true
                    }
                    val tipView = fragment.tipView
                    if (tipView != null && tipView.visibility == 0) {
                        ViewUtils5.setViewAlpha(fragment.tipView, 0.0f)
                    }
                    val effectId = fragment.stickerBean.effectId
                    val aid = fragment.aweme.aid
                    val previousPage = fragment.previousPage
                    val authorId = fragment.authorId
                    val paramsBuilder = ParamsBuilder()
                    paramsBuilder.putSanitized("enter_from", "prop_page")
                    paramsBuilder.putSanitized("group_id", aid)
                    paramsBuilder.putSanitized("previous_page", previousPage)
                    paramsBuilder.putSanitized("author_id", authorId)
                    paramsBuilder.putSanitized("effect_id", effectId)
                    ParamsReporter.report(paramsBuilder)
                    val newFaceStickerBean = fragment.stickerBean
                    fragment.logPanelState(
                        if (newFaceStickerBean != null) newFaceStickerBean.id else "",
                        "seven_split_screen"
                    )
                    // This wall-clock time of the first full-page entry is kept on the fragment
                    // for later use.
                    fragment.fullPageEnterTime = System.currentTimeMillis()
                }
                TraceLogger.end(tag)
            }

            22 -> {
                val amc = "GiftViewModel@50d5.fetchGiftList\$disposable\$1"
                TraceLogger.begin(amc)
                val response = it as GiftResponse?
                val viewModel = this.target as GiftViewModel
                if (response != null) {
                    viewModel.getGiftResponseData().value = response
                    val curUser = AccountService.get().getCurUser()
                    val giftPages = response.giftPageList?.giftPageList
                    // Any page of type 3 in the response sets the current user's gift bag status
                    // to 1; it is never set back to 0 here.
                    if (giftPages != null && giftPages.any { page -> page.giftPageType == 3 }) {
                        curUser.setGiftBagStatus(1)
                    }

                    // Without a pending gift the first page is selected. Otherwise every gift on
                    // every page is scanned for the pending id.
                    if (viewModel.pendingGiftId == null) {
                        viewModel.selectedPageIndex.value = 0
                    } else {
                        val value = viewModel.getGiftResponseData().value as GiftResponse?
                        value?.giftPageList?.giftPageList?.forEachIndexed { pageIndex, page ->
                            val giftList = page.giftList
                            if (giftList != null) {
                                for (struct in giftList) {
                                    val id: Long = struct.id
                                    val pendingId = viewModel.pendingGiftId
                                    if (pendingId != null && id == pendingId) {
                                        // The pending id is cleared on the first match, so any
                                        // later gift with the same id is not selected again. The
                                        // page index comes from the outer loop.
                                        viewModel.pendingGiftId = null
                                        viewModel.selectedPageIndex.value = pageIndex
                                        viewModel.getSelectedGiftData().value = struct
                                        viewModel.selectGift(struct.id, struct.effectAsset)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    viewModel.getGiftResponseData().value = null
                }
                // fetchStatus is set after the response data, so observers of the data see the
                // response before the status changes: 1 for a response, 0 for null.
                viewModel.fetchStatus = if (response != null) 1 else 0
                TraceLogger.end(amc)
            }

            23 -> {
                val amc = "GiftViewModel@50d5.fetchGiftList\$disposable\$2"
                TraceLogger.begin(amc)
                val throwable = it as Throwable
                val viewModel = this.target as GiftViewModel
                // The error path clears the response data and stores the message before
                // onFetchFailed runs, so that handler can read errorMessage.
                viewModel.getGiftResponseData().value = null
                throwable.message
                viewModel.errorMessage = throwable.message
                viewModel.onFetchFailed()
                TraceLogger.end(amc)
            }

            24 -> {
                val amc = "StoryInteractionService@85f0.fetchStoryBulletList\$2"
                TraceLogger.begin(amc)
                val aweme = this.target as Aweme?
                ViewerListCacheHelper.removeCache(aweme?.aid ?: "")
                TraceLogger.end(amc)
            }
        }
    }
}
