/*
 * Runs one of six unrelated click actions, chosen by the constant `$t` fixed at construction, with
 * the untyped fields l1, l2 and s0 carrying that action's inputs. Each branch casts l1 and l2 to
 * the types it expects, so a listener built with arguments that do not match its `$t` fails with a
 * ClassCastException on click, not at construction. The actions clear a draft search box and
 * reload drafts, open a guarded link and log it, share from an ad web page, share a GIF preview,
 * send a quick DM reply, and dismiss a long-press tip.
 */
package Y

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView

import androidx.core.content.FileProvider

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.security.ThirdPartyBizCert
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.commercialize.hybrid.impl.share.service.AdWebShareService
import com.ss.android.ugc.aweme.feed.assem.quickreply.QuickDMBoxAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.share.gif.ui.VideoShare2GifPreviewActivity
import com.ss.android.ugc.tiktok.lite.R

import app.ui.ActivityProvider3
import app.ui.AdShareCallback
import app.ui.AdWebListener
import app.ui.AdWebModel
import app.ui.AdWebShareActionData
import app.ui.AmberAlertCardView3
import app.ui.AnalyticsLogger3
import app.ui.ApiCallHooks
import app.ui.ComponentRegistry7
import app.ui.DefaultData
import app.ui.DraftListFragment
import app.ui.EncodedText
import app.ui.EventTracker43
import app.ui.ExtraBundleHolder
import app.ui.HybridContext
import app.ui.IMServiceProvider
import app.ui.ItemParamsProvider
import app.ui.JsonParamsBuilder2
import app.ui.LinkShareTarget
import app.ui.LocalFile
import app.ui.LongPressMoveTipConfig
import app.ui.MapUtils
import app.ui.MufMetaData
import app.ui.NoWhenBranchException
import app.ui.PanelItem
import app.ui.QuickReplyState2
import app.ui.QuickReplyTracker
import app.ui.ReplyEntranceType
import app.ui.SearchEditText
import app.ui.SecurityLinkGuard
import app.ui.ShareEditParams
import app.ui.ShareRequestBuilder3
import app.ui.ShareServiceProvider2
import app.ui.ShareTargetResolver
import app.ui.ShareUnreadGroupMetaData
import app.ui.ShareUnreadSingleMetaData
import app.ui.StoryFeedHelper
import app.ui.TuxButton
import app.ui.ViewContextHolder
import app.ui.ViewUtils5

import kotlin.jvm.internal.AwS556S0100000_29
import kotlin.jvm.internal.AwS591S0100000_29

// Click listener shared by several screens; `$t` selects the action to run.
class ACListenerS60S1200000_29(
    @JvmField var l1: Any?,
    @JvmField var s0: String?,
    @JvmField var l2: Any?,
    @JvmField val `$t`: Int
) : View.OnClickListener {
    /**
     * The clicked view argument is never read; every input comes from the fields, and a `$t`
     * outside 0 to 5 falls through the when and does nothing.
     */
    override fun onClick(view: View?) {
        when (`$t`) {
            0 -> {
                val draftListFragment = l1 as DraftListFragment
                val activity = draftListFragment.mActivity
                // The input method service is looked up only while the fragment still has an
                // activity, and the is-check below skips hiding when the lookup yields null or
                // another type.
                val inputMethodManager = if (activity != null) ViewUtils5.getSystemService(activity, "input_method") else null
                if (inputMethodManager is InputMethodManager) {
                    // Flag 0 hides the keyboard unconditionally; l2 must be the SearchEditText,
                    // because its window token picks the window whose keyboard is closed.
                    inputMethodManager.hideSoftInputFromWindow((l2 as SearchEditText).getWindowToken(), 0)
                }
                (l2 as SearchEditText).clearFocus()
                // The search text is read through ApiCallHooks and may be null, so the toString
                // below is null-safe.
                val editable = ApiCallHooks.getText(
                    l2 as SearchEditText,
                    EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+saovBziKsBFdVZkztIx5UqFpEkOTkssU9fXYdw0CwDI+yJsUf", null)
                )
                val dateString = editable?.toString()
                // normalizeDate may return null, and selectedDate is overwritten with that result
                // even when it is null.
                val formattedDate = DraftListFragment.normalizeDate(dateString)
                draftListFragment.selectedDate = formattedDate
                // s0 acts as the fallback query: when normalization gives null, the drafts load
                // with s0 instead of the typed date.
                draftListFragment.loadDrafts(formattedDate ?: s0)
            }
            1 -> {
                // s0 is the link to open; the TuxButton in l1 supplies only its Context.
                SecurityLinkGuard(ThirdPartyBizCert(402685963)).open(
                    (l1 as TuxButton).getContext(),
                    s0,
                    AdShareCallback(),
                    null
                )
                // The click is logged after the open call, using the parameters built by the card
                // view in l2.
                EventTracker43.trackEventAll(
                    "tt_amber_alert_more_details_click",
                    (l2 as AmberAlertCardView3).buildLogParams().params
                )
            }
            2 -> {
                // A fresh share service is created on each click and must be attached to the
                // SparkContext in l1 before the request is set up.
                val adWebShareService = AdWebShareService()
                val sparkContext = l1 as SparkContext
                val kitView = sparkContext.getKitView()
                adWebShareService.attach(sparkContext)
                val shareRequestBuilder3 = ShareRequestBuilder3()
                // The safe cast leaves webView null when there is no kit view or its real view is
                // not a WebView.
                val webView = kitView?.getRealView() as? WebView
                val registry = sparkContext.getService(ComponentRegistry7::class.java)
                // With no registry the activity stays null. A registry that does not implement
                // ActivityProvider3 throws here.
                val activity = if (registry != null) (registry as ActivityProvider3).getActivity() else null
                val adWebModel = sparkContext.getService(AdWebModel::class.java)
                // Without an AdWebModel the whole share is skipped silently.
                if (adWebModel != null) {
                    AdWebShareService.setupShareRequest(sparkContext, shareRequestBuilder3, adWebModel, activity, false)
                    // s0 is the channel key; a resolved panel item is added as a channel only when
                    // resolution succeeds.
                    val sharePanelItem = ShareTargetResolver.resolve(
                        AdWebShareActionData(webView, sparkContext, 0),
                        s0
                    )
                    if (sharePanelItem != null) {
                        shareRequestBuilder3.addChannel(sharePanelItem)
                    }
                    val shareData = shareRequestBuilder3.sharePackage
                    // Sharing happens only when setupShareRequest produced a share package.
                    if (shareData != null) {
                        val viewContextHolder: View = l2 as ViewContextHolder
                        val hybridContext: HybridContext = l1 as SparkContext
                        val channelKey = s0
                        // Only the first channel in the builder is used for the share.
                        val channel = ListProtector.get(shareRequestBuilder3.channels, 0)
                        channel.share(viewContextHolder.getContext(), shareData)
                        val listener = hybridContext.getService(AdWebListener::class.java)
                        // The web listener, if registered, is told about the share after it is
                        // started, with 0 and the same channel key.
                        listener?.onShareClick(0, channelKey)
                    }
                }
            }
            3 -> {
                val previewActivity = l1 as VideoShare2GifPreviewActivity
                val panelItem = l2 as PanelItem
                val panelType = s0
                // Logging needs the edit context. When it is null, the early return below also
                // skips sharing and leaves hasShared unchanged.
                val gifEditContext = previewActivity.editContext
                if (gifEditContext != null) {
                    val jsonParamsBuilder2 = JsonParamsBuilder2()
                    jsonParamsBuilder2.put("group_id", gifEditContext.awemeId)
                    jsonParamsBuilder2.put("author_id", gifEditContext.authorId)
                    jsonParamsBuilder2.put("enter_from", gifEditContext.enterFrom)
                    jsonParamsBuilder2.put("log_pb", gifEditContext.logPb)
                    jsonParamsBuilder2.put("platform", panelItem.key())
                    // The analytics event and the posted ShareEditParams carry the same ids, entry
                    // point and platform key; only the params add the fixed gif_form share form.
                    EventTracker43.trackJsonEvent("share_as_gif", jsonParamsBuilder2.build())
                    ShareEditParams().let {
                        it.groupId = gifEditContext.awemeId
                        it.authorId = gifEditContext.authorId
                        it.enterFrom = gifEditContext.enterFrom
                        it.platform = panelItem.key()
                        it.shareForm = "gif_form"
                        it.post()
                    }
                }
                if (gifEditContext == null) return
                val local = LocalFile(gifEditContext.gifImagePath)
                val uri = if (Build.VERSION.SDK_INT >= 24) {
                    FileProvider.androidx_core_content_FileProvider_com_ss_android_ugc_aweme_lancet_FileProviderLancet_getUriForFile(
                        previewActivity,
                        previewActivity.packageName + ".fileprovider",
                        local
                    )
                } else {
                    Uri.fromFile(local)
                }
                // TextUtils.equals is null-safe, so a null panelType takes the else branch.
                if (TextUtils.equals(panelType, "facebook")) {
                    // Any exception while building or launching the chooser is swallowed, and
                    // hasShared is still set afterwards.
                    try {
                        val chooserIntent = Intent("android.intent.action.SEND").apply {
                            type = "video/*"
                            setClassName(
                                previewActivity.packageName,
                                "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias"
                            )
                            putExtra("android.intent.extra.STREAM", uri)
                        }
                        val shareIntent = Intent.createChooser(chooserIntent, "")
                        VideoShare2GifPreviewActivity.launchPreviewActivity(
                            previewActivity,
                            Intent.createChooser(shareIntent, "")
                        )
                    } catch (e: Exception) {
                    }
                } else {
                    // Every other panel type hands the Uri to the panel item through a
                    // LinkShareTarget, guarded by a second null check on editContext.
                    previewActivity.editContext?.let {
                        panelItem.canOpen(
                            LinkShareTarget(
                                uri,
                                null, null, null, null,
                                false, 252
                            ),
                            previewActivity,
                            null
                        )
                    }
                }
                // This is reached after either branch whenever an edit context exists, even if the
                // launch failed.
                previewActivity.hasShared = true
            }
            4 -> {
                // The reply to s0 is recorded before any send, so it is recorded even when the
                // limit below blocks the send or an unknown metadata type throws.
                QuickReplyTracker.getInstance().record(s0)
                val viewModel = (l1 as QuickDMBoxAssem).getQuickDMViewModel4()
                val replyState = l2 as QuickReplyState2
                // The item parameters must be VideoItemParams, or the cast throws before any
                // branch runs.
                val videoItemParams = ItemParamsProvider.getItemParams(
                    l1 as QuickDMBoxAssem
                ) as VideoItemParams

                // The branch is chosen by the metadata's runtime type; an unrecognised type throws
                // NoWhenBranchException, which also skips the animation.
                when (val metaData = replyState.metaData) {
                    is MufMetaData -> {
                        val userMuf = metaData.user
                        val mufType = metaData.mufType
                        val entrance = metaData.entrance
                        // A missing count counts as 0. The send is allowed while the count is at
                        // most the limit: with a limit of 3, a count of 3 still sends and a count
                        // of 4 does not.
                        val currentCount = viewModel.replyCounts[s0] ?: 0
                        if (currentCount <= viewModel.replyLimit) {
                            val shareService = ShareServiceProvider2.getInstance().getShareService()
                            shareService.sendUserShare(
                                s0, userMuf, videoItemParams.aweme,
                                videoItemParams.mEventType,
                                ReplyEntranceType.TYPE_MAIN_FEED_MUF_ENTRANCE,
                                "feed", mufType, entrance, false,
                                if (userMuf.uid == getAuthorUid(videoItemParams.aweme)) {
                                    // The extra reply-type and story/post parameters are added
                                    // only when the recipient is the video's author; otherwise an
                                    // empty map is sent.
                                    MapUtils.mutableMapOf(
                                        arrayOf(
                                            Pair("dm_reply_type", "emoji"),
                                            Pair("story_type", if (StoryFeedHelper.isStoryAweme(videoItemParams.aweme)) "story" else "post")
                                        )
                                    )
                                } else {
                                    LinkedHashMap<String, String>()
                                },
                                AwS591S0100000_29(viewModel, 194)
                            )
                        }
                    }
                    is ShareUnreadSingleMetaData -> {
                        // Single unread shares send to one user, with an empty event type when
                        // none is set.
                        val shareService = ShareServiceProvider2.getInstance().getShareService()
                        shareService.sendUserShare(
                            s0, metaData.user, videoItemParams.aweme,
                            videoItemParams.mEventType ?: "",
                            ReplyEntranceType.TYPE_FEED_QUICK_ENTRANCE,
                            null, null, null, false, LinkedHashMap<String, String>(),
                            AwS591S0100000_29(viewModel, 195)
                        )
                    }
                    is ShareUnreadGroupMetaData -> {
                        // Group unread shares send a card into the conversation from the metadata,
                        // with the same empty event type fallback.
                        val shareService = ShareServiceProvider2.getInstance().getShareService()
                        shareService.sendCardShare(
                            s0, metaData.user, metaData.conversation,
                            videoItemParams.aweme,
                            videoItemParams.mEventType ?: "",
                            ReplyEntranceType.TYPE_FEED_QUICK_ENTRANCE,
                            null, null, null,
                            AwS591S0100000_29(viewModel, 193)
                        )
                    }
                    is DefaultData -> {
                        // do nothing
                    }
                    else -> throw NoWhenBranchException()
                }

                // The send animation runs for every matched metadata type, including DefaultData
                // and a MUF reply blocked by the limit.
                IMServiceProvider.getIMService(false).getQuickDmService().onQuickReplyEmojiSendAnimations(
                    (l1 as QuickDMBoxAssem).getContainerView().findViewById<View>(R.id.gl7),
                    s0,
                    null,
                    AwS556S0100000_29(l1 as QuickDMBoxAssem, 504)
                )
            }
            5 -> {
                LongPressMoveTipConfig.lock.let {
                    val scene = s0
                    // Only the exact scene "homepage_hot" writes the first setting; any other
                    // scene, null included, writes the second, and both are set to -1.
                    val isHomepageHot = scene == "homepage_hot"
                    if (isHomepageHot) {
                        LongPressMoveTipConfig.homepageHotTip.setValue(-1)
                    } else {
                        LongPressMoveTipConfig.otherTip.setValue(-1)
                    }
                }
                // 8 is the value of View.GONE, applied to the view held in l1.
                ViewUtils5.setVisibility(8, l1 as View)
                // A missing group_id is logged as an empty string.
                AnalyticsLogger3.logEvent(
                    s0,
                    "click_exit_icon",
                    (l2 as ExtraBundleHolder).extras.getString("group_id") ?: "",
                    "click"
                )
            }
        }
    }
}
