package Y

import X.ValueBox
import X.CollectionUtils2
import X.IMServiceProvider
import X.LoginDialogHelper
import X.ShareSendingEvent
import X.EncodedText
import X.QuestionFeedbackAdapter
import X.StringBuilderUtils
import X.TuxButton
import X.SearchEditText
import X.ParamsBuilder
import X.PropDetailParams
import X.CollectionItemHolder
import X.ChooseCollectionSheet
import X.SocialSourceLauncher
import X.AuthParams
import X.AuthChannelType
import X.DraftItemEvent
import X.DraftViewHolder
import X.PageEvent3
import X.RatingItem
import X.PrivacySettingsUtils
import X.ShareCompleteEvent
import X.ViewGroupIterator
import X.ViewGroupIterable
import X.PanelObserver
import X.ViewUtils5
import X.RequestHelper
import X.Observable4
import X.IoScheduler2
import X.MainScheduler
import X.ThemeAttrResolver2
import X.ServiceLocator31
import X.EmptySheetState
import X.AccountUserServiceImpl
import X.SheetHelper
import X.ListUtils17
import X.BaseItemUnit
import X.LoadingDotsView
import X.ToastBuilder5
import X.EventTracker43
import X.ApiCallHooks
import X.UserInfo7
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import com.bytedance.keva.Keva
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.compliance.business.search.feedback.QuestionContent
import com.ss.android.ugc.aweme.compliance.business.search.feedback.SearchAidFeedbackFragment
import com.ss.android.ugc.aweme.compliance.business.search.feedback.SearchAidSurveyAPI
import com.ss.android.ugc.aweme.compliance.business.search.feedback.SearchAidSurveyUploadData
import com.ss.android.ugc.aweme.compliance.business.search.feedback.SearchAidSurveyUploadRequest
import com.ss.android.ugc.aweme.compliance.business.search.feedback.ValueData
import com.ss.android.ugc.aweme.compliance.privacy.checkup.CheckupContainerFragment
import com.ss.android.ugc.aweme.compliance.privacy.checkup.CheckupRatingFragment
import com.ss.android.ugc.aweme.creatortools.CreatorToolsActivity
import com.ss.android.ugc.aweme.creatortools.tiktokseries.SeriesSetting
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.favorites.business.collection.ChooseCollectionSheetFragment
import com.ss.android.ugc.aweme.favorites.business.collection.assem.CollectionListChooseAssem
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinPageFragment
import com.ss.android.ugc.aweme.inbox.bulletin.assem.profile.BulletinBoardProfileNavBarAssem
import com.ss.android.ugc.aweme.prop.fragment.StickerPropDetailFragment
import com.ss.android.ugc.aweme.relation.fragment.muflist.FullScreenAuthFragment
import com.ss.android.ugc.aweme.ttsvoice.model.TTSVoiceStruct
import com.ss.android.ugc.aweme.ttsvoice.ui.TTSVoiceDetailsFragment
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS236S0000000_12
import kotlin.jvm.internal.AwS371S0200000_12
import kotlin.jvm.internal.AwS406S0200000_12
import kotlin.jvm.internal.AwS574S0100000_12

class ACListenerS112S0200000_12 : View.OnClickListener {
    @JvmField
    var host: Any? = null

    @JvmField
    var payload: Any? = null

    companion object {

        @JvmStatic
        fun onClick123(listener: ACListenerS112S0200000_12, view: View) {
            (listener.host as ToastBuilder5).dismiss()
            (listener.payload as ShareSendingEvent).handler.handle()
        }

        @JvmStatic
        fun onClick124(listener: ACListenerS112S0200000_12, view: View) {
            val callback = listener.host as Function1<ViewGroup?, Any?>?
            if (callback != null) {
                callback.invoke(listener.payload as ViewGroup?)
            }
        }

        @JvmStatic
        fun onClick13(listener: ACListenerS112S0200000_12, view: View) {
            val context = (listener.host as SearchAidFeedbackFragment).context
            ((if (context != null) ViewUtils5.getSystemService(context, "input_method") else null) as InputMethodManager)
                .hideSoftInputFromWindow((listener.payload as View).windowToken, 0)
            val str = TuxSheet._pnsPageId
            SheetHelper.setFragmentDismissCallback(
                listener.host as SearchAidFeedbackFragment,
                EmptySheetState.INSTANCE
            )
        }

        @JvmStatic
        fun onClick14(listener: ACListenerS112S0200000_12, view: View) {
            val searchAidFeedbackFragment = listener.host as SearchAidFeedbackFragment

            val paramsBuilder = ParamsBuilder()
            paramsBuilder.putSanitized(
                "search_id",
                searchAidFeedbackFragment.searchId.value as String?
            )
            paramsBuilder.putSanitized(
                "channel",
                searchAidFeedbackFragment.channel.value as String?
            )
            paramsBuilder.putSanitized(
                "search_aid_issue_name",
                searchAidFeedbackFragment.issueName.value as String?
            )
            paramsBuilder.putSanitized(
                "survey_source_page",
                searchAidFeedbackFragment.sourcePage.value as String?
            )
            EventTracker43.trackEventAll("survey_submit_button_click", paramsBuilder.params)

            val questions =
                (searchAidFeedbackFragment.questionAdapter.value as QuestionFeedbackAdapter).questions
            val selected = ArrayList<Any?>()
            for (question in questions) {
                if ((question as QuestionContent).selected) {
                    selected.add(question)
                }
            }
            val selectedIds = ArrayList<Any?>(CollectionUtils2.sizeOrDefault(selected, 10))
            for (content in selected) {
                selectedIds.add((content as QuestionContent).id)
            }
            // Joins the selected question ids, separated by commas
            var idList = ""
            val itr = selectedIds.iterator()
            var i = 0
            while (itr.hasNext()) {
                val optionId: Any? = itr.next()
                var sb2 = optionId as String
                val builder = StringBuilderUtils.newBuilder().append(idList)
                if (i != selectedIds.size - 1) {
                    sb2 = StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(sb2).append(','))
                }
                idList = StringBuilderUtils.release(builder.append(sb2))
                i++
            }
            (listener.payload as TuxButton).setLoading(true)
            val issueName = searchAidFeedbackFragment.searchId.value as String
            val issueType = (searchAidFeedbackFragment.issueType.value as Number).toInt()
            val issueId = searchAidFeedbackFragment.issueId.value as String
            var sessionId = ""
            val questionData = searchAidFeedbackFragment.currentQuestionData()
            if (questionData != null) {
                val id = questionData.id
                if (id != null) {
                    sessionId = id
                }
            }
            val searchView = searchAidFeedbackFragment.realTimeSearchView
                ?: searchAidFeedbackFragment.view?.findViewById<SearchEditText>(R.id.kax).also {
                    searchAidFeedbackFragment.realTimeSearchView = it
                }
            val inputText = ApiCallHooks.getText(
                searchView,
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbo/C1TNahjga4ycgRyXuKk15PvPBpBpeFJ9k+2BrAXvVHPpjmC1ch0lU4sJfBqDl2KUza2AYsYo65ts=",
                    null
                )
            ).toString()
            val callbackConsumer4 = AwS406S0200000_12(
                listener.payload as TuxButton,
                listener.host as SearchAidFeedbackFragment,
                18
            )
            val taggedConsumer = AwS406S0200000_12(
                listener.payload as TuxButton,
                listener.host as SearchAidFeedbackFragment,
                19
            )
            val searchAidSurveyUploadRequest = SearchAidSurveyUploadRequest(
                Collections.singletonList(
                    SearchAidSurveyUploadData(
                        issueType,
                        issueId,
                        issueName,
                        Collections.singletonList(ValueData(sessionId, idList, inputText))
                    )
                )
            )
            RequestHelper.wrap(
                (SearchAidSurveyAPI.api.value as SearchAidSurveyAPI.API).uploadSurveyData(
                    searchAidSurveyUploadRequest
                ),
                "/tiktok/v1/user/survey_collection/upload/",
                null
            ).subscribeOn(IoScheduler2.io()).observeOn(MainScheduler.mainThread())
                .subscribe(
                    AfS143S0200000_10(callbackConsumer4, taggedConsumer, 10),
                    AfS163S0100000_10(taggedConsumer, 72)
                )
        }

        @JvmStatic
        fun onClick15(listener: ACListenerS112S0200000_12, view: View) {
            val ratingFragment = listener.host as CheckupRatingFragment
            val selectedItem = listener.payload as RatingItem?
            ratingFragment.selectedItem = selectedItem
            if (selectedItem != null) {
                val button = ratingFragment.actionButton
                if (button != null) {
                    button.setEnabled(true)
                }
                val titleView = ratingFragment.titleText
                if (titleView != null) {
                    titleView.setText(selectedItem.label)
                    val integer = ThemeAttrResolver2.resolveColor(
                        R.attr.a0t,
                        titleView.context
                    )
                    if (integer != null) {
                        titleView.setTextColor(integer)
                    }
                }
                val layout = ratingFragment.optionsContainer
                if (layout != null) {
                    val iterator = ViewGroupIterable(layout, 3).iterator()
                    var i = 0
                    while (true) {
                        val viewIterator = iterator as ViewGroupIterator
                        if (!viewIterator.hasNext()) {
                            break
                        }
                        val child = viewIterator.next() as View
                        val i2 = i + 1
                        val item = ListUtils17.getOrNull(
                            i,
                            ratingFragment.optionItems
                        ) as RatingItem?
                        if (item != null && child is TuxIconView) {
                            child.setIconRes(
                                if (item == ratingFragment.selectedItem) item.selectedIcon else item.unselectedIcon
                            )
                        }
                        i = i2
                    }
                }
                if (!selectedItem.hasSelected) {
                    selectedItem.hasSelected = true
                    PrivacySettingsUtils.trackCompletePageClick(
                        selectedItem.ratingValue,
                        ratingFragment.getEnterFrom(),
                        "tap_survey"
                    )
                }
            }
        }

        @JvmStatic
        fun onClick16(listener: ACListenerS112S0200000_12, view: View) {
            (listener.host as Function1<PageEvent3?, Unit?>).invoke(PageEvent3.EVENT_NEXT)
            (listener.payload as CheckupContainerFragment).onNext()
        }

        @JvmStatic
        fun onClick17(listener: ACListenerS112S0200000_12, view: View) {
            (listener.host as Function1<PageEvent3?, Unit?>).invoke(PageEvent3.EVENT_PREVIOUS)
            (listener.payload as CheckupContainerFragment).onPrevious()
        }

        @JvmStatic
        fun onClick18(listener: ACListenerS112S0200000_12, view: View) {
            ((listener.host as ValueBox).element as BaseItemUnit?)
                ?.updateItem(AwS574S0100000_12(listener.payload as Keva, 100))
        }

        @JvmStatic
        fun onClick19(listener: ACListenerS112S0200000_12, view: View) {
            val creatorToolsActivity = listener.host as CreatorToolsActivity

            val paramsBuilder = ParamsBuilder()
            paramsBuilder.putSanitized(
                "user_id",
                (ServiceLocator31.getUserService() as AccountUserServiceImpl).getCurUserId()
            )
            paramsBuilder.putSanitized("enter_from", creatorToolsActivity.getEnterFrom())
            EventTracker43.trackEventAll("paid_content_tab_click", paramsBuilder.params)
            Keva.getRepo("keva_repo_tiktok_series").storeBoolean(
                StringBuilderUtils.release(
                    StringBuilderUtils.newBuilder().append("keva_tiktok_series_red_dot").append(
                        (ServiceLocator31.getUserService() as AccountUserServiceImpl).getCurUserId()
                    )
                ),
                false
            )
            val route = SmartRouter.buildRoute(
                listener.host as CreatorToolsActivity,
                (listener.payload as SeriesSetting).schemaUrl
            )
            route.withParam("bundle_video_gift_previous_page", "creator_tools")
            route.withParam("hide_nav_bar", true)
            route.open()
            (listener.host as CreatorToolsActivity).itemUnit?.updateItem(
                AFwS236S0000000_12.`get$arr$`(
                    64
                )
            )
        }

        @JvmStatic
        fun onClick2(listener: ACListenerS112S0200000_12, view: View) {
            val tTSVoiceDetailsFragment = listener.host as TTSVoiceDetailsFragment

            val route = SmartRouter.buildRoute(tTSVoiceDetailsFragment.context, "aweme://user/profile/")
            route.withParam("uid", (listener.payload as TTSVoiceStruct).creatorUserId)
            route.open()
        }

        @JvmStatic
        fun onClick20(listener: ACListenerS112S0200000_12, view: View) {
            (listener.host as CreatorToolsActivity).initContent()
            ViewUtils5.updateVisibility(
                (listener.host as CreatorToolsActivity).getLoadingView(),
                0
            )
            (listener.payload as ValueBox).element.let {
                it as LoadingDotsView
            }.start()
            val creatorToolsActivity = listener.host as CreatorToolsActivity

            ViewUtils5.setViewVisibility(
                creatorToolsActivity.titleLabel
                    ?: creatorToolsActivity.findViewById<TuxTextView>(R.id.eww).also {
                        creatorToolsActivity.titleLabel = it
                    },
                8
            )
            ViewUtils5.setViewVisibility(
                (listener.host as CreatorToolsActivity).getHeaderView(),
                8
            )
            val creatorToolsActivity2 = listener.host as CreatorToolsActivity

            ViewUtils5.applyVisibility(
                creatorToolsActivity2.iconView
                    ?: creatorToolsActivity2.findViewById<TuxIconView>(R.id.ewu).also {
                        creatorToolsActivity2.iconView = it
                    },
                8
            )
        }

        @JvmStatic
        fun onClick21(listener: ACListenerS112S0200000_12, view: View) {
            (listener.host as ChooseCollectionSheetFragment).onSelectionToggled(
                (listener.payload as View).findViewById<View>(R.id.wcv)
                    .visibility == View.VISIBLE
            )
        }

        @JvmStatic
        fun onClick22(listener: ACListenerS112S0200000_12, view: View) {
            ((listener.host as CollectionListChooseAssem).chooseSheet.value as ChooseCollectionSheet).toggleSelection(
                (listener.payload as CollectionItemHolder).itemView.findViewById<View>(R.id.wcv)
                    .visibility == View.VISIBLE
            )
        }

        @JvmStatic
        fun onClick23(listener: ACListenerS112S0200000_12, view: View) {
            val shareCompleteEvent = listener.host as ShareCompleteEvent

            if (shareCompleteEvent.hasSharedChat) {
                val bundle = Bundle()
                ViewUtils5.putStringExtra(
                    "enter_from",
                    shareCompleteEvent.enterFrom,
                    bundle
                )
                ViewUtils5.putStringExtra("enter_method", "share_toast", bundle)
                IMServiceProvider.getIMService(false).getImChatService()
                    .openChatRoom(view.context, bundle, true, null)
                return
            }
            val imChatService =
                IMServiceProvider.getIMService(false).getImChatService()
            val enterChatParams =
                EnterChatParams(
                    (listener.payload as BulletinPageFragment).context,
                    shareCompleteEvent.chatId
                )
            enterChatParams.setEnterFromForMob(shareCompleteEvent.enterFrom)
            enterChatParams.setEnterFrom(6)
            enterChatParams.setEnterMethodForMob("toast")
            enterChatParams.setQuickChat(true)
            imChatService.checkChatPermission(
                enterChatParams,
                null
            )
        }

        @JvmStatic
        fun onClick24(listener: ACListenerS112S0200000_12, view: View) {
            val shareCompleteEvent = listener.host as ShareCompleteEvent

            if (shareCompleteEvent.hasSharedChat) {
                val bundle = Bundle()
                ViewUtils5.putStringExtra(
                    "enter_from",
                    shareCompleteEvent.enterFrom,
                    bundle
                )
                ViewUtils5.putStringExtra("enter_method", "share_toast", bundle)
                IMServiceProvider.getIMService(false).getImChatService()
                    .openChatRoom(view.context, bundle, true, null)
                return
            }
            val imChatService =
                IMServiceProvider.getIMService(false).getImChatService()
            val enterChatParams = EnterChatParams(
                (listener.payload as BulletinBoardProfileNavBarAssem).getChatContext(),
                shareCompleteEvent.chatId
            )
            enterChatParams.setEnterFromForMob(shareCompleteEvent.enterFrom)
            enterChatParams.setEnterFrom(6)
            enterChatParams.setEnterMethodForMob("toast")
            enterChatParams.setQuickChat(true)
            imChatService.checkChatPermission(
                enterChatParams,
                null
            )
        }

        @JvmStatic
        fun onClick25(listener: ACListenerS112S0200000_12, view: View) {
            listener.host.let {
                it as DraftViewHolder
                it.onItemClick.invoke(DraftItemEvent(it.itemView, listener.payload as AwemeDraft))
            }
        }

        @JvmStatic
        fun onClick26(listener: ACListenerS112S0200000_12, view: View) {
            val stickerPropDetailFragment =
                (listener.payload as AObserverS199S0100000_12).target as StickerPropDetailFragment
            if (!(ServiceLocator31.getUserService() as AccountUserServiceImpl).isLogin()) {
                LoginDialogHelper.showLogin(stickerPropDetailFragment.activity, "prop_page", "click", null, null)
                return
            }
            val paramsBuilder = ParamsBuilder()
            paramsBuilder.putSanitized("prop_id", stickerPropDetailFragment.sticker.id)
            paramsBuilder.putSanitized("enter_from", "prop_page")
            paramsBuilder.putSanitized("to_user_id", (listener.host as UserInfo7).getUid())
            paramsBuilder.putSanitized("user_id", stickerPropDetailFragment.sticker.ownerId)
            paramsBuilder.putSanitized("sec_userid", stickerPropDetailFragment.sticker.mSecUid)
            paramsBuilder.putInt(1, "is_prop_page_profile_card")
            paramsBuilder.putSanitized("follow", "follow")
            paramsBuilder.putSanitized("previous_page", "prop_page")
            EventTracker43.trackEventAll("follow", paramsBuilder.params)
            stickerPropDetailFragment.followButton.setClickable(false)
            stickerPropDetailFragment.followButton.setButtonVariant(1)
            stickerPropDetailFragment.followButton.setText(R.string.j51)
            try {
                val stickerPropDetailFragment2 = stickerPropDetailFragment
                val viewModelHolder = stickerPropDetailFragment2.viewModelHolder
                val sticker = stickerPropDetailFragment2.sticker
                val ownerId = sticker.ownerId
                val mSecUid = sticker.mSecUid
                val secUid = stickerPropDetailFragment2.secUid
                val observable4 = Observable4.create(PropDetailParams(ownerId, mSecUid, secUid))
                observable4.subscribeOn(IoScheduler2.io()).observeOn(MainScheduler.mainThread())
                    .subscribeWith(PanelObserver(viewModelHolder, 5))
            } catch (e2: Exception) {
                ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogE("ERROR", e2.message)
            }
        }

        @JvmStatic
        fun onClick27(listener: ACListenerS112S0200000_12, view: View) {
            val tuxButton = listener.host as TuxButton

            val route = SmartRouter.buildRoute(
                tuxButton.context,
                "//friends/invite"
            )
            route.withParam(
                "enter_from",
                (listener.payload as AuthParams).enterFrom
            )
            route.open()
        }

        @JvmStatic
        fun onClick28(listener: ACListenerS112S0200000_12, view: View) {
            val rtn: AuthChannelType = AuthChannelType.CONTACT
            (listener.host as FullScreenAuthFragment).reportAuthorizeCardClick(rtn)
            (listener.host as FullScreenAuthFragment).performAuthorize(rtn)
            SocialSourceLauncher.launchSocialImport(
                rtn, (listener.payload as LinearLayout).context,
                (listener.host as FullScreenAuthFragment).getPageTrackInfo(),
                AwS371S0200000_12(listener.payload as LinearLayout, listener.host as FullScreenAuthFragment, 55)
            )
        }

        @JvmStatic
        fun onClick29(listener: ACListenerS112S0200000_12, view: View) {
            val rtn = AuthChannelType.FACEBOOK
            (listener.host as FullScreenAuthFragment).reportAuthorizeCardClick(rtn)
            (listener.host as FullScreenAuthFragment).performAuthorize(rtn)
            SocialSourceLauncher.launchSocialImport(
                rtn,
                (listener.payload as LinearLayout).context,
                (listener.host as FullScreenAuthFragment).getPageTrackInfo(),
                AwS371S0200000_12(listener.payload as LinearLayout, listener.host as FullScreenAuthFragment, 56)
            )
        }
    }
}
