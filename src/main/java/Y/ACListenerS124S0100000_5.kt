package Y

import X.AbilityRegistry
import X.AbilityScope
import X.ActionBarItemUiModel
import X.ActionButtonsView
import X.ActionItemModel
import X.ActionMarker3
import X.ActionParams2
import X.AddressFieldState
import X.AiLivePhotoScene
import X.AiProgressScene
import X.AnimatedIconView
import X.AssemConfigAccessor
import X.BindListenerSuspendLambda
import X.BitmapUtils3
import X.BottomBarFragment2
import X.ButtonActionItem
import X.CallbackSet
import X.ChromaKeyCallbacks
import X.ChromaKeySceneFragment
import X.ClickHost
import X.CoroutineLauncher6
import X.CutoutPreviewActions
import X.CutoutPreviewFragment
import X.CutoutTipScene
import X.DebugLogger4
import X.DefaultSheetState
import X.DescItemView
import X.DescItemViewHolder
import X.DialogFragmentHelper
import X.DistrictFormatter
import X.EventReporter41
import X.ExitGuideView
import X.ExpandableReviewView
import X.ExpandableTextView
import X.FeatureFlags106
import X.FeedViewHolder
import X.FragmentUtils
import X.FragmentUtils2
import X.FreeLayerPanelFragment
import X.FullPagePreviewMuteActions
import X.GroupChatPromptView
import X.ItemTrackLayout
import X.JsonMapUtils6
import X.LayerPanelActions
import X.LazyFactory2
import X.LifecycleUtils2
import X.ListUtils17
import X.MapUtilsKt
import X.MessageStatusView
import X.NetworkUtils7
import X.NoticeItemView
import X.OptionViewHolder2
import X.OverloadMarker
import X.PanelCallback2
import X.ParamsBuilder
import X.PreferenceStore2
import X.PromptSheetDialog
import X.ReflectionFactoryHolder
import X.RegionFinder
import X.ReplyLayoutAction
import X.ReplyLayoutView
import X.ResultCoverHolder
import X.RetryLayout
import X.SceneSheetHelper
import X.ScenePopupWindow
import X.ScrollHintView
import X.SendMessageSuspendLambda
import X.SendStatusView
import X.SheetHelper
import X.SpeakerIconFragment
import X.StarAtlasToastView
import X.StickerActionItem
import X.StickerDetailView
import X.StickerInfoBinder
import X.StoryNoteLikeToggleSuspend
import X.StringBuilderUtils
import X.StringParser
import X.SuccessSheetState
import X.TikbotMobReporter
import X.TimePortalHelper
import X.TimelineThumbnail
import X.TitleSubtitleRow
import X.ToastBuilder6
import X.TooltipPopup
import X.TrackGroupView
import X.TrackPanelActions
import X.TrackPanelScene
import X.TrackPanelStates
import X.TtfMultiShopProfileVO
import X.TypewriterState
import X.UrlBuilder
import X.ValidMessageTypes
import X.ValueBox
import X.ValueListener
import X.VibratorHelper2
import X.ViewClickThrottle2
import X.ViewEventBinder3
import X.ViewIdResolver
import X.ViewUtils5

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.aime.assem.AIMELoadingBackBtnAssem
import com.ss.android.ugc.aweme.comment.commentpost.CommentPostDemoDialog
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.commercialize.chatagent.otherpage.sheet.SevenSheetTopTitleAssem
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.business.phl.PhlFragment
import com.ss.android.ugc.aweme.compliance.privacy.settings.account.pages.locationservices.GPSPermissionCell
import com.ss.android.ugc.aweme.compliance.privacy.settings.account.pages.locationservices.LocationServicesManager
import com.ss.android.ugc.aweme.component.nativeproducttilescomponent.AnoleProductTileCell
import com.ss.android.ugc.aweme.coverpreview.activity.NewCoverPreviewActivity
import com.ss.android.ugc.aweme.creativedetail.assem.CreativeToolLoadingBackBtnAssem
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery.DeliveryInstructionFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.AddressPasteViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.PhoneInputItemViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.UnFoldBtnViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.view.blik.ConfirmBlikPaymentBottomSheetFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.shopprofile.global.TtfMultiShopProfileVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.userright.LynxPdpUserRightHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.DistrictFragment
import com.ss.android.ugc.aweme.ecommerce.us.logistic.module.logisticselectzipcode.EULogisticSelectByZipcodeVH
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionOperationSheetFragment
import com.ss.android.ugc.aweme.im.chatroom.input.components.replyarea.IMReplyLayoutInputAssem
import com.ss.android.ugc.aweme.kids.commonfeed.more.ui.MoreBottomSheetFragment
import com.ss.android.ugc.aweme.prefab.SubmitButtonAssem
import com.ss.android.ugc.aweme.prefab.ability.SubmitAbility
import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarSheetFragment
import com.ss.android.ugc.aweme.story.note.panel.StoryNotePanelUserFragment
import com.ss.android.ugc.aweme.tako.botpage.components.product.TakoProductItemCell
import com.ss.android.ugc.aweme.tako.botpage.components.video.singlevideo.TakoSingleVideoAssem
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.template.assem.TemplateLoadingBackBtnAssem
import com.ss.android.ugc.aweme.texttoimage.choose.Text2ImageChooseFooter
import com.ss.android.ugc.aweme.topic.trendingtopic.ui.VideoTrendingTopicGuideFragment
import com.ss.android.ugc.gamora.editor.timeportal.entrance.TimePortalIntroFragment
import com.ss.android.ugc.profile.business.ur.nickname.ProfileInfoNicknameProtocol
import com.ss.android.ugc.tiktok.lite.R

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS179S0000000_5
import kotlin.jvm.internal.AFwS225S0000000_5
import kotlin.jvm.internal.AwS251S0300000_5
import kotlin.jvm.internal.AwS567S0100000_5

import org.json.JSONObject

open class ACListenerS124S0100000_5 : View.OnClickListener {
    @JvmField
    var target: Any?

    @JvmField
    val handlerIndex: Int

    // The marker only tells this overload apart from the generic one.
    constructor(target: ClickHost, marker: OverloadMarker?, handlerIndex: Int) : super() {
        this.handlerIndex = handlerIndex
        this.target = target
    }

    constructor(target: Any?, handlerIndex: Int) : super() {
        this.handlerIndex = handlerIndex
        this.target = target
    }

    companion object {
        @JvmStatic
        fun onClick0(vx: ACListenerS124S0100000_5, view: View) {
            SheetHelper.setViewDismissCallback(
                vx.target as StickerDetailView,
                SuccessSheetState.INSTANCE
            )
        }

        @JvmStatic
        fun onClick1(vx: ACListenerS124S0100000_5, view: View) {
            if (ViewClickThrottle2.isClickThrottled(view)) {
                return
            }
            (vx.target as Function0<Unit>).invoke()
        }

        @JvmStatic
        fun onClick2(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as Function0<Unit>).invoke()
        }

        @JvmStatic
        fun onClick3(vx: ACListenerS124S0100000_5, view: View) {
            if (ViewClickThrottle2.isClickThrottled(view)) {
                return
            }
            (vx.target as Function0<Unit>).invoke()
        }

        @JvmStatic
        fun onClick4(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as DistrictFragment).getSearchBoxView().getEditTextView().setText("")
            (vx.target as DistrictFragment).getView()?.let {
                ViewEventBinder3.reportFromView(
                    it,
                    ActionMarker3(),
                    AFwS225S0000000_5.`get$arr$`(
                        15
                    )
                )
            }
        }

        @JvmStatic
        fun onClick5(vx: ACListenerS124S0100000_5, view: View) {
            FragmentUtils.getActivity(vx.target as AIMELoadingBackBtnAssem)?.onBackPressed()
        }

        @JvmStatic
        fun onClick6(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as Function0<Unit>).invoke()
        }

        @JvmStatic
        fun onClick7(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as SevenSheetTopTitleAssem).getSheetVM2()
                .setState(AFwS225S0000000_5.`get$arr$`(381))
        }

        @JvmStatic
        fun onClick8(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as PhlFragment).requireActivity().onBackPressed()
        }

        @JvmStatic
        fun onClick9(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as PhlFragment).descriptionClick?.invoke()
            (vx.target as PhlFragment).logExit("click_next")
            (vx.target as PhlFragment).let { phlFragment ->
                if (phlFragment.isSpecialEntry()) {
                    phlFragment.getViewModel().teensApproveInfo.value?.let { approve ->
                        ComplianceServiceProvider.getPolicyNoticeService().showPolicyNotice(
                            approve.business,
                            approve.policyVersion,
                            approve.style,
                            approve.extra,
                            approve.operation,
                            null,
                            false,
                            null,
                            AFwS179S0000000_5.`get$arr$`(80)
                        )
                    }
                }
            }
        }

        @JvmStatic
        fun onClick10(vx: ACListenerS124S0100000_5, view: View) {
            FragmentUtils.getActivity(vx.target as CreativeToolLoadingBackBtnAssem)?.onBackPressed()
        }

        @JvmStatic
        fun onClick11(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as AddressPasteViewHolder).getInputView()?.setText("")
            (vx.target as AddressPasteViewHolder).reportEvent("clear")
        }

        @JvmStatic
        fun onClick12(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as AddressPasteViewHolder).submitPastedAddress()
            (vx.target as AddressPasteViewHolder).reportEvent("fill")
        }

        @JvmStatic
        fun onClick13(vx: ACListenerS124S0100000_5, view: View) {
            val text: String? = DistrictFormatter.readPasteText(
                (vx.target as AddressPasteViewHolder).itemView.context
            )
            if (text == null || text.length == 0) {
                ToastBuilder6((vx.target as AddressPasteViewHolder).itemView).apply {
                    setTextRes(R.string.roz)
                    show()
                }
            } else {
                (vx.target as AddressPasteViewHolder).appendText(
                    text
                )
                ToastBuilder6((vx.target as AddressPasteViewHolder).itemView).apply {
                    setTextRes(R.string.roy)
                    show()
                }
            }
            (vx.target as AddressPasteViewHolder).reportEvent("paste")
        }

        @JvmStatic
        fun onClick14(vx: ACListenerS124S0100000_5, view: View) {
            AddressEditFragment.instance?.let {
                ViewEventBinder3.reportFromFragment(
                    it,
                    ActionMarker3(),
                    AwS567S0100000_5(
                        vx.target as AddressFieldState,
                        153
                    )
                )
            }
        }

        @JvmStatic
        fun onClick15(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as PhoneInputItemViewHolder).clearMaskedPhone()
        }

        @JvmStatic
        fun onClick16(vx: ACListenerS124S0100000_5, view: View) {
            val viewModel = (vx.target as UnFoldBtnViewHolder).getViewModel()
            viewModel.setState(AwS567S0100000_5(viewModel, 61))
            var findNext: RecyclerView.ViewHolder? = (vx.target as UnFoldBtnViewHolder).findNextViewHolder(
                vx.target as UnFoldBtnViewHolder?
            )
            while (findNext != null) {
                val dh = ValueBox<View?>()
                dh.element = (findNext as? RegionFinder)?.getRegionView()
                if (dh.element != null) {
                    ViewUtils5.runDelayed(
                        200L,
                        FragmentUtils2.INSTANCE,
                        ARunnableS90S0100000_5(
                            dh,
                            32
                        )
                    )
                    break
                }
                findNext = (vx.target as UnFoldBtnViewHolder).findNextViewHolder(findNext)
            }
            ViewEventBinder3.reportFromView(
                (vx.target as UnFoldBtnViewHolder).itemView,
                ActionParams2(),
                AFwS225S0000000_5.`get$arr$`(
                    90
                )
            )
        }

        @JvmStatic
        fun onClick17(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as ConfirmBlikPaymentBottomSheetFragment).onConfirm?.invoke()
            SheetHelper.setFragmentDismissCallback(
                vx.target as ConfirmBlikPaymentBottomSheetFragment,
                SuccessSheetState.INSTANCE
            )
        }

        @JvmStatic
        fun onClick18(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as ResultCoverHolder).onPicked?.invoke("click_close")
        }

        @JvmStatic
        fun onClick19(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as ResultCoverHolder).onPicked?.invoke("click_got_it")
        }

        @JvmStatic
        fun onClick20(vx: ACListenerS124S0100000_5, view: View) {
            SheetHelper.setFragmentDismissCallback(
                vx.target as CollectionOperationSheetFragment,
                SuccessSheetState.INSTANCE
            )
        }

        @JvmStatic
        fun onClick21(vx: ACListenerS124S0100000_5, view: View) {
            SheetHelper.setFragmentDismissCallback(
                vx.target as CollectionOperationSheetFragment,
                SuccessSheetState.INSTANCE
            )
        }

        @JvmStatic
        fun onClick22(vx: ACListenerS124S0100000_5, view: View) {
            (AssemConfigAccessor.getConfig(vx.target as IMReplyLayoutInputAssem) as ReplyLayoutAction).onResetReply.invoke()
        }

        @JvmStatic
        fun onClick23(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as NoticeItemView).resetContentText()
        }

        @JvmStatic
        fun onClick24(
            vx: ACListenerS124S0100000_5,
            view: View
        ) {
            FragmentUtils.getFragment(vx.target as SubmitButtonAssem)?.let { fragment ->
                AbilityRegistry.find(
                    AbilityScope.of(fragment, null),
                    SubmitAbility::class.java,
                    null
                )?.submit()
            }
        }

        @JvmStatic
        fun onClick25(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as ExpandableTextView).expanded = !(vx.target as ExpandableTextView).expanded
            (vx.target as ExpandableTextView).setText((vx.target as ExpandableTextView).fullText)
        }

        @JvmStatic
        fun onClick26(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as Function0<Unit>).invoke()
        }

        @JvmStatic
        fun onClick27(vx: ACListenerS124S0100000_5, view: View) {
            ((vx.target as SpeakerIconFragment).getActions() as FullPagePreviewMuteActions).onMuteClicked.invoke()
        }

        @JvmStatic
        fun onClick28(vx: ACListenerS124S0100000_5, view: View) {
            SheetHelper.setFragmentDismissCallback(
                vx.target as StoryThoughtAvatarSheetFragment,
                SuccessSheetState.INSTANCE
            )
        }

        @JvmStatic
        fun onClick29(vx: ACListenerS124S0100000_5, view: View) {
            if (ViewClickThrottle2.isClickedWithin(
                    1000L,
                    view
                )
            ) {
                return
            }
            (vx.target as TakoProductItemCell).let {
                val context = it.context
                var messageId = ""
                var cardType: Int? = null
                if (context != null) {
                    val schema = it.currentItem?.productItem?.schema
                    if (StringParser.isValid(schema) && schema != null) {
                        val trackParams = JSONObject()
                        trackParams.put(
                            "process_id",
                            (it.contextAbilityLazy.value as ITakoContextAbility?)
                                ?.getMessageState()?.getCurrent()?.processId ?: ""
                        )
                        trackParams.put(
                            "message_id",
                            it.getCardAbility()?.getMessage()?.uuid ?: ""
                        )
                        SmartRouter.buildRoute(
                            context,
                            UriProtector.parse(
                                schema
                            ).buildUpon().appendQueryParameter(
                                "trackParams",
                                ViewUtils5.jsonToString(trackParams)
                            ).toString()
                        )
                            .open()
                    }
                }
                val cy1 = it.currentItem
                val productId = cy1?.productItem?.productIdStr
                val firstImage = cy1?.productItem?.img?.let { img -> ListUtils17.firstOrNull(img) }
                val msgState =
                    (it.contextAbilityLazy.value as ITakoContextAbility?)?.getMessageState()?.getCurrent()
                if (msgState != null) {
                    val processId = msgState.processId ?: ""
                    val sessionId = msgState.sessionId ?: ""
                    val mcName = msgState.mcName ?: ""
                    it.getCardAbility()?.getMessage()?.uuid?.let { uuid -> messageId = uuid }
                    val botId = it.getCardAbility()?.getMessage()?.botId.toString()
                    val actionId = it.getCardAbility()?.getMessage()?.actionId
                    val subSessionId = it.getCardAbility()?.getMessage()?.subSessionId
                    val sourceInfo = msgState.sourceInfo
                    val position = it.getCardAbility()?.let { ability -> ability.getCardPosition().toString() }
                    it.getCardAbility()?.getMessage()?.getMixFeed()?.let { feed -> cardType = feed.cardType }
                    TikbotMobReporter.reportProductClick(
                        TikbotMobReporter.INSTANCE,
                        sessionId,
                        mcName,
                        messageId,
                        processId,
                        botId,
                        actionId,
                        subSessionId,
                        sourceInfo,
                        "product",
                        productId,
                        position,
                        firstImage,
                        ValidMessageTypes.mapCardType(
                            cardType
                        ),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        16769024
                    )
                }
            }
        }

        @JvmStatic
        fun onClick30(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as TakoSingleVideoAssem).onItemClick.invoke(
                0,
                view
            )
        }

        @JvmStatic
        fun onClick31(vx: ACListenerS124S0100000_5, view: View) {
            FragmentUtils.getActivity(vx.target as TemplateLoadingBackBtnAssem)?.onBackPressed()
        }

        @JvmStatic
        fun onClick32(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as Text2ImageChooseFooter).onNextClick()
        }

        @JvmStatic
        fun onClick33(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as (() -> Unit)?)?.invoke()
        }

        @JvmStatic
        fun onClick34(vx: ACListenerS124S0100000_5, view: View) {
            SheetHelper.setFragmentDismissCallback(
                vx.target as VideoTrendingTopicGuideFragment,
                SuccessSheetState.INSTANCE
            )
        }

        @JvmStatic
        fun onClick35(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as AiLivePhotoScene).getEditText().setText("")
            (vx.target as AiLivePhotoScene).getEditText().setSelection(0)
        }

        @JvmStatic
        fun onClick36(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as RetryLayout).block?.invoke()
        }

        @JvmStatic
        fun onClick37(vx: ACListenerS124S0100000_5, view: View) {
            FeatureFlags106.setAuthorized(true)
            SheetHelper.setFragmentDismissCallback(
                vx.target as TimePortalIntroFragment,
                DefaultSheetState()
            )
            TimePortalHelper.syncAuthorizationToServer(true)
        }

        @JvmStatic
        fun onClick38(vx: ACListenerS124S0100000_5, view: View) {
            FeatureFlags106.setAuthorized(false)
            SheetHelper.setFragmentDismissCallback(
                vx.target as TimePortalIntroFragment,
                SuccessSheetState.INSTANCE
            )
        }

        @JvmStatic
        fun onClick39(vx: ACListenerS124S0100000_5, view: View) {
            ((vx.target as BottomBarFragment2).getActions() as CallbackSet).onButtonClick.invoke()
        }

        @JvmStatic
        fun onClick40(vx: ACListenerS124S0100000_5, view: View) {
            ((vx.target as BottomBarFragment2).getActions() as CallbackSet).onButtonClick.invoke()
        }

        @JvmStatic
        fun onClick41(vx: ACListenerS124S0100000_5, view: View) {
            ((vx.target as ChromaKeySceneFragment).getActions() as ChromaKeyCallbacks).onButtonClick.invoke()
        }

        @JvmStatic
        fun onClick42(vx: ACListenerS124S0100000_5, view: View) {
            val isSelected = (vx.target as CutoutPreviewFragment).eyeToggleView?.isSelected == true
            ((vx.target as CutoutPreviewFragment).getActions() as CutoutPreviewActions).onContrastClicked.invoke(
                !isSelected
            )
        }

        @JvmStatic
        fun onClick43(vx: ACListenerS124S0100000_5, view: View) {
            ((vx.target as FreeLayerPanelFragment).getActions() as LayerPanelActions).onSaveClick.invoke()
        }

        @JvmStatic
        fun onClick44(vx: ACListenerS124S0100000_5, view: View) {
            if (((vx.target as TrackPanelScene).getStateHolder().state as TrackPanelStates).trackCustomUIState.enabled) {
                ((vx.target as TrackPanelScene).getActions() as TrackPanelActions).subTrackAction.perform()
            }
        }

        @JvmStatic
        fun onClick45(vx: ACListenerS124S0100000_5, view: View) {
            if (((vx.target as TrackPanelScene).getStateHolder().state as TrackPanelStates).trackInitData.muteEnabled) {
                val originalValue =
                    ((vx.target as TrackPanelScene).getStateHolder().state as TrackPanelStates).trackInitData.muted
                (vx.target as TrackPanelScene).multiTrack.onAudioMuteClick(
                    !originalValue,
                    true
                )
            }
        }

        @JvmStatic
        fun onClick46(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as Function1<View, Unit>).invoke(view)
        }

        @JvmStatic
        fun onClick47(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as ProfileInfoNicknameProtocol).setSelectedAccount(null)
            (vx.target as ProfileInfoNicknameProtocol).logClick("switch_account")
        }

        @JvmStatic
        fun onClick48(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as ProfileInfoNicknameProtocol).openNicknameEdit()
        }

        @JvmStatic
        fun onClick49(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as TrackGroupView).onClickNullAudioTrack?.invoke((vx.target as TrackGroupView).nullAudioTrack)
            (vx.target as TrackGroupView).trackGroupActionListener?.onNullAudioTrackClick((vx.target as TrackGroupView).nullAudioTrack)
        }

        @JvmStatic
        fun onClick50(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as TrackGroupView).onClickNullEffectTrack?.invoke((vx.target as TrackGroupView).nullEffectTrack)
            (vx.target as TrackGroupView).trackGroupActionListener?.onNullEffectTrackClick((vx.target as TrackGroupView).nullEffectTrack)
        }

        @JvmStatic
        fun onClick51(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as TrackGroupView).onClickAudioCollectionTrack?.invoke((vx.target as TrackGroupView).audioCollectionTrack)
        }

        @JvmStatic
        fun onClick52(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as Function0<Unit>).invoke()
        }

        @JvmStatic
        fun onClick53(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as ItemTrackLayout).transitionListener?.let {
                if (!it.canSetTransition((vx.target as ItemTrackLayout).index)) {
                    (vx.target as ItemTrackLayout).transitionListener
                        ?.onUnableToSetTransition((vx.target as ItemTrackLayout).index)
                    return
                }
            }
            view.setSelected(true)
            (vx.target as ItemTrackLayout).transitionListener?.onSetTransition((vx.target as ItemTrackLayout).index)
        }

        @JvmStatic
        fun onClick54(vx: ACListenerS124S0100000_5, view: View) {
            val stub = (vx.target as AnoleProductTileCell).stub
            val listener = (if (stub != null) stub.findAbility(ValueListener::class.java) else null) as ValueListener?
                ?: return
            val bindingAdapterPosition = (vx.target as AnoleProductTileCell).bindingAdapterPosition
            if (bindingAdapterPosition == -1) {
                return
            }
            listener.onProductClick(bindingAdapterPosition)
        }

        @JvmStatic
        fun onClick55(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as ExitGuideView).action?.invoke(
                if ((vx.target as ExitGuideView).alreadyExit) "exit" else "origin"
            )
        }

        @JvmStatic
        fun onClick56(vx: ACListenerS124S0100000_5, view: View) {
            ViewEventBinder3.reportFromFragment(
                vx.target as DeliveryInstructionFragment,
                ActionMarker3(),
                AwS567S0100000_5(
                    vx.target as DeliveryInstructionFragment,
                    483
                )
            )
            (vx.target as DeliveryInstructionFragment).withState(
                (vx.target as DeliveryInstructionFragment).getViewModel(),
                AwS567S0100000_5(
                    vx.target as DeliveryInstructionFragment,
                    484
                )
            )
        }

        @JvmStatic
        fun onClick57(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as ActionBarItemUiModel).promptUrl.invoke()
        }

        @JvmStatic
        fun onClick58(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as ProfileInfoNicknameProtocol).setSelectedAccount(null)
            (vx.target as ProfileInfoNicknameProtocol).logClick("switch_account")
        }

        @JvmStatic
        fun onClick59(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as DescItemView).iconView.let { it.setChecked(!it.isChecked()) }
        }

        @JvmStatic
        fun onClick60(vx: ACListenerS124S0100000_5, view: View) {
            PreferenceStore2.put(false, "show_tcm_info")
            val layoutParams =
                (vx.target as StarAtlasToastView).layoutParams as ViewGroup.MarginLayoutParams
            val originalTopMargin =
                ((vx.target as StarAtlasToastView).underView?.layoutParams as ViewGroup.MarginLayoutParams).topMargin
            val animator = ValueAnimator.ofFloat(
                0f,
                300f
            )
            animator.addUpdateListener(
                AUListenerS62S0201000_5(
                    vx.target as StarAtlasToastView,
                    layoutParams,
                    originalTopMargin,
                    1
                )
            )
            animator.addListener(
                ALAdapterS3S0200000_5(
                    vx.target as StarAtlasToastView,
                    layoutParams,
                    15
                )
            )
            animator.setDuration(300L)
            animator.interpolator = LinearInterpolator()
            (vx.target as StarAtlasToastView).setCurrentAnimator(animator)
            (vx.target as StarAtlasToastView).getCurrentAnimator()?.start()
        }

        @JvmStatic
        fun onClick61(vx: ACListenerS124S0100000_5, view: View) {
            if ((ViewClickThrottle2.isClickThrottled(view))) {
                return
            }
            (vx.target as Function1<View, Unit>).invoke(view)
        }

        @JvmStatic
        fun onClick62(vx: ACListenerS124S0100000_5, view: View) {
            if ((ViewClickThrottle2.isClickThrottled(view))) {
                return
            }
            (vx.target as Function1<View, Unit>).invoke(view)
        }

        @JvmStatic
        fun onClick63(vx: ACListenerS124S0100000_5, view: View) {
            // empty
        }

        @JvmStatic
        fun onClick64(vx: ACListenerS124S0100000_5, view: View) {
            DialogFragmentHelper.dismissParentDialog(vx.target as StoryNotePanelUserFragment)
        }

        @JvmStatic
        fun onClick65(vx: ACListenerS124S0100000_5, view: View) {
            if (!NetworkUtils7.isNetworkAvailable(
                    view.context
                )
            ) {
                ToastBuilder6(vx.target as StoryNotePanelUserFragment).apply {
                    setTextRes(R.string.lg1)
                    show()
                }
                return
            }
            (vx.target as StoryNotePanelUserFragment).progressView?.show()
            val viewModel = (vx.target as StoryNotePanelUserFragment).getPanelViewModel()
            viewModel.resetState()
            CoroutineLauncher6.launch(
                viewModel.viewModelScope,
                null,
                null,
                StoryNoteLikeToggleSuspend(
                    viewModel,
                    null
                ),
                3
            )
        }

        @JvmStatic
        fun onClick66(vx: ACListenerS124S0100000_5, view: View) {
            val viewModel = (vx.target as StoryNotePanelUserFragment).getPanelViewModel()
            (viewModel.actionTypes as ArrayList<String>).add("text")
            CoroutineLauncher6.launch(
                viewModel.viewModelScope,
                null,
                null,
                SendMessageSuspendLambda(
                    viewModel,
                    true,
                    viewModel.inputText.value ?: "",
                    false,
                    null
                ),
                3
            )
            DialogFragmentHelper.dismissParentDialog(vx.target as StoryNotePanelUserFragment)
        }

        @JvmStatic
        fun onClick67(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as StickerInfoBinder).getActionView().performClick()
        }

        @JvmStatic
        fun onClick68(vx: ACListenerS124S0100000_5, view: View) {
            SheetHelper.setViewDismissCallback(
                vx.target as GroupChatPromptView,
                SuccessSheetState.INSTANCE
            )
        }

        @JvmStatic
        fun onClick69(vx: ACListenerS124S0100000_5, view: View) {
            SheetHelper.setViewDismissCallback(
                vx.target as GroupChatPromptView,
                SuccessSheetState.INSTANCE
            )
        }

        @JvmStatic
        fun onClick70(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as NewCoverPreviewActivity).finish()
        }

        @JvmStatic
        fun onClick71(vx: ACListenerS124S0100000_5, view: View) {
            ViewUtils5.setVisibility(
                8,
                vx.target as View
            )
        }

        @JvmStatic
        fun onClick72(vx: ACListenerS124S0100000_5, view: View) {
            ViewUtils5.setVisibility(
                8,
                vx.target as View
            )
        }

        @JvmStatic
        fun onClick73(
            vx: ACListenerS124S0100000_5,
            view: View
        ) {
            val map: HashMap<String, Any> = LinkedHashMap<String, Any>().apply {
                (vx.target as TtfMultiShopProfileVH).let {
                    it.getPdpViewModel().enterParam?.getTrackParams()?.let { trackParams ->
                        this.putAll(trackParams)
                    }
                    this.remove("page_name")
                    put("previous_page", "product_detail")
                    put(
                        "show_window_source",
                        (it.getPdpViewModel().enterParam?.getTrackParams()?.get("source_page_type"))
                            ?: "unknown"
                    )
                }
            }
            val openUrl = (vx.target as TtfMultiShopProfileVH).let {
                ((it.profileItem as TtfMultiShopProfileVO).sloganInfo)?.schema?.let { schema ->
                    val pairs = arrayOf<Pair<String, Any?>>(
                        Pair("enter_from", it.getPdpViewModel().getEnterFromInfo()),
                        Pair("trackParams", JsonMapUtils6.toJson(map)),
                    )
                    UrlBuilder.appendQueryParams(
                        schema, MapUtilsKt.mapOf(*pairs)
                    ).build().toString()
                }
            }
            SmartRouter.buildRoute(
                (vx.target as TtfMultiShopProfileVH).itemView.context,
                openUrl
            ).open()
            ViewEventBinder3.reportFromView(
                (vx.target as TtfMultiShopProfileVH).getMainProfileView(),
                ActionParams2(),
                AFwS225S0000000_5.`get$arr$`(
                    332
                )
            )
        }

        @JvmStatic
        fun onClick74(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as CutoutTipScene).mView?.let {
                ViewUtils5.setVisibility(
                    4,
                    it
                )
            }
            (vx.target as CutoutTipScene).onClose.invoke()
            SceneSheetHelper.dismiss(vx.target as CutoutTipScene)
        }

        @JvmStatic
        fun onClick75(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as EULogisticSelectByZipcodeVH).getAddressViewModel()
                .setState(AFwS225S0000000_5.`get$arr$`(7))
            ViewEventBinder3.reportFromView(
                (vx.target as EULogisticSelectByZipcodeVH).itemView,
                ActionMarker3(),
                AFwS225S0000000_5.`get$arr$`(
                    342
                )
            )
        }

        @JvmStatic
        fun onClick76(vx: ACListenerS124S0100000_5, view: View) {
            VibratorHelper2(
                (vx.target as AnimatedIconView).getContext()
            ).vibrate(0)
            (vx.target as AnimatedIconView).cancelAnimation()
            (vx.target as AnimatedIconView).playAnimation()
        }

        @JvmStatic
        fun onClick77(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as AiProgressScene).onFinish.invoke()
        }

        @JvmStatic
        fun onClick78(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as ActionButtonsView).createView?.invoke()
        }

        @JvmStatic
        fun onClick79(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as ActionButtonsView).createView2?.invoke()
        }

        @JvmStatic
        fun onClick80(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as SendStatusView).let {
                if (it.statusCode == 3) {
                    it.onNotSentClickCallback?.invoke(vx.target as SendStatusView)
                }
            }
        }

        @JvmStatic
        fun onClick81(vx: ACListenerS124S0100000_5, view: View) {
            if (((vx.target as FeedViewHolder)).aweme == null) {
                return
            }
            if ((ViewClickThrottle2.isClickThrottled(view))) {
                return
            }
            (vx.target as FeedViewHolder).let {
                val listener = it.listener
                val aweme = it.aweme
                it.getAdapterPosition()
                listener.onAwemeSelected(aweme)
            }
        }

        @JvmStatic
        fun onClick82(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as ScenePopupWindow).dismiss()
        }

        @JvmStatic
        fun onClick83(
            vx: ACListenerS124S0100000_5,
            view: View
        ) {
            (vx.target as LynxPdpUserRightHolder).let {
                val viewId = ViewIdResolver.resolveId(view)
                DebugLogger4.info(
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("bindListener, ").append(1))
                )
                val viewModelClass = ReflectionFactoryHolder.getKClass(PdpViewModel::class.java)
                val viewModel = LazyFactory2.lazy(
                    AwS251S0300000_5(
                        it,
                        viewModelClass,
                        viewModelClass,
                        220
                    )
                )
                LifecycleUtils2.launch(it.holderScope, BindListenerSuspendLambda(it, viewModel, viewId, null))
            }
        }

        @JvmStatic
        fun onClick84(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as StickerActionItem).onActionClick.invoke()
        }

        @JvmStatic
        fun onClick85(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as DescItemViewHolder).listener?.invoke(view)
        }

        @JvmStatic
        fun onClick86(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as DescItemViewHolder).listener?.invoke(view)
        }

        @JvmStatic
        fun onClick87(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as DescItemViewHolder).listener?.invoke(view)
        }

        @JvmStatic
        fun onClick88(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as MessageStatusView).let {
                if (it.statusCode == 3) {
                    it.onNotSentClickCallback?.invoke(vx.target as MessageStatusView)
                }
            }
        }

        @JvmStatic
        fun onClick89(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as SevenSheetTopTitleAssem).getSheetVM2()
                .setState(AFwS225S0000000_5.`get$arr$`(383))
        }

        @JvmStatic
        fun onClick90(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as ReplyLayoutView).performClick()
        }

        @JvmStatic
        fun onClick91(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as ScrollHintView).action?.invoke()
        }

        @JvmStatic
        fun onClick92(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as ItemTrackLayout).transitionIcon?.callOnClick()
        }

        @JvmStatic
        fun onClick93(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as TypewriterState).onSkip.invoke()
        }

        @JvmStatic
        fun onClick94(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as ActionItemModel).promptUrl?.invoke(view)
        }

        @JvmStatic
        fun onClick95(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as ButtonActionItem).subscriberActionState?.invoke(
                view
            )
        }

        @JvmStatic
        fun onClick96(
            vx: ACListenerS124S0100000_5,
            view: View
        ) {
            (vx.target as TimelineThumbnail).let {
                it.onResult.invoke(it.context.getName())
            }
        }

        @JvmStatic
        fun onClick97(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as OptionViewHolder2).iconView.let {
                it.cancelAnimation()
            }
        }

        @JvmStatic
        fun onClick98(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as PanelCallback2).onClose()
        }

        @JvmStatic
        fun onClick99(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as TitleSubtitleRow).let {
                ViewUtils5.applyVisibility(it.subtitleText, 0)
                ViewUtils5.changeVisibility(it.titleText, 8)
            }
            (vx.target as TitleSubtitleRow).listener?.onClick(view)
        }

        @JvmStatic
        fun onClick100(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as MoreBottomSheetFragment).dismiss()
        }

        @JvmStatic
        fun onClick101(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as Function1<View, Unit>).invoke(view)
        }

        @JvmStatic
        fun onClick102(vx: ACListenerS124S0100000_5, view: View) {
            LocationServicesManager.openLocationSettings(
                (vx.target as GPSPermissionCell).itemView.getContext()
            )
        }

        @JvmStatic
        fun onClick103(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as Function0<Unit>?)?.invoke()
        }

        @JvmStatic
        fun onClick104(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as ExpandableReviewView).let {
                it.onExpandChanged?.invoke(true)
            }
        }

        @JvmStatic
        fun onClick105(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as TooltipPopup).let {
                it.dismiss()
            }
        }

        @JvmStatic
        fun onClick106(vx: ACListenerS124S0100000_5, view: View) {
            val awemeId = (vx.target as CommentPostDemoDialog).aweme?.getAid() ?: ""
            val commentId = ((vx.target as CommentPostDemoDialog).comment.value as Comment?)?.getCid() ?: ""
            EventReporter41.logDialogAction(
                awemeId, commentId,
                (vx.target as CommentPostDemoDialog).enterFrom.value as String?, "click_close_button",
            )
            (vx.target as CommentPostDemoDialog).dismiss()
        }

        @JvmStatic
        fun onClick107(vx: ACListenerS124S0100000_5, view: View) {
            val awemeId = (vx.target as CommentPostDemoDialog).aweme?.getAid() ?: ""
            val commentId = ((vx.target as CommentPostDemoDialog).comment.value as Comment?)?.getCid() ?: ""
            EventReporter41.logEvent(
                ParamsBuilder().apply {
                    put("group_id", awemeId)
                    put("comment_id", commentId)
                    put("enter_from", (vx.target as CommentPostDemoDialog).enterFrom.value as String?)
                },
                "confirm_add_as_post",
            )
            (vx.target as CommentPostDemoDialog).onConfirm?.invoke(
                BitmapUtils3.fromView(
                    (vx.target as CommentPostDemoDialog).contentLayout ?: (vx.target as CommentPostDemoDialog)
                        .view?.findViewById<LinearLayout>(R.id.quu)
                        ?.also {
                            (vx.target as CommentPostDemoDialog).contentLayout = it
                        },
                    Bitmap.Config.ARGB_8888,
                )
            )
            (vx.target as CommentPostDemoDialog).dismiss()
        }

        @JvmStatic
        fun onClick108(vx: ACListenerS124S0100000_5, view: View) {
            val awemeId = (vx.target as CommentPostDemoDialog).aweme?.getAid() ?: ""
            val commentId = ((vx.target as CommentPostDemoDialog).comment.value as Comment?)?.getCid() ?: ""
            EventReporter41.logDialogAction(
                awemeId, commentId,
                (vx.target as CommentPostDemoDialog).enterFrom.value as String?, "click_blank_area",
            )
            (vx.target as CommentPostDemoDialog).dismiss()
        }

        @JvmStatic
        fun onClick109(vx: ACListenerS124S0100000_5, view: View) {
            (vx.target as PromptSheetDialog).dismissHandler?.let {
                it.owner.dialog?.dismiss()
                it.owner.onDialogDismissed()
            }
            (vx.target as PromptSheetDialog).dismiss()
        }
    }

    final override fun onClick(view: View) {
        when (this.handlerIndex) {
            0 -> onClick0(this, view)
            1 -> onClick1(this, view)
            2 -> onClick2(this, view)
            3 -> onClick3(this, view)
            4 -> onClick4(this, view)
            5 -> onClick5(this, view)
            6 -> onClick6(this, view)
            7 -> onClick7(this, view)
            8 -> onClick8(this, view)
            9 -> onClick9(this, view)
            10 -> onClick10(this, view)
            11 -> onClick11(this, view)
            12 -> onClick12(this, view)
            13 -> onClick13(this, view)
            14 -> onClick14(this, view)
            15 -> onClick15(this, view)
            16 -> onClick16(this, view)
            17 -> onClick17(this, view)
            18 -> onClick18(this, view)
            19 -> onClick19(this, view)
            20 -> onClick20(this, view)
            21 -> onClick21(this, view)
            22 -> onClick22(this, view)
            23 -> onClick23(this, view)
            24 -> onClick24(this, view)
            25 -> onClick25(this, view)
            26 -> onClick26(this, view)
            27 -> onClick27(this, view)
            28 -> onClick28(this, view)
            29 -> onClick29(this, view)
            30 -> onClick30(this, view)
            31 -> onClick31(this, view)
            32 -> onClick32(this, view)
            33 -> onClick33(this, view)
            34 -> onClick34(this, view)
            35 -> onClick35(this, view)
            36 -> onClick36(this, view)
            37 -> onClick37(this, view)
            38 -> onClick38(this, view)
            39 -> onClick39(this, view)
            40 -> onClick40(this, view)
            41 -> onClick41(this, view)
            42 -> onClick42(this, view)
            43 -> onClick43(this, view)
            44 -> onClick44(this, view)
            45 -> onClick45(this, view)
            46 -> onClick46(this, view)
            47 -> onClick47(this, view)
            48 -> onClick48(this, view)
            49 -> onClick49(this, view)
            50 -> onClick50(this, view)
            51 -> onClick51(this, view)
            52 -> onClick52(this, view)
            53 -> onClick53(this, view)
            54 -> onClick54(this, view)
            55 -> onClick55(this, view)
            56 -> onClick56(this, view)
            57 -> onClick57(this, view)
            58 -> onClick58(this, view)
            59 -> onClick59(this, view)
            60 -> onClick60(this, view)
            61 -> onClick61(this, view)
            62 -> onClick62(this, view)
            63 -> onClick63(this, view)
            64 -> onClick64(this, view)
            65 -> onClick65(this, view)
            66 -> onClick66(this, view)
            67 -> onClick67(this, view)
            68 -> onClick68(this, view)
            69 -> onClick69(this, view)
            70 -> onClick70(this, view)
            71 -> onClick71(this, view)
            72 -> onClick72(this, view)
            73 -> onClick73(this, view)
            74 -> onClick74(this, view)
            75 -> onClick75(this, view)
            76 -> onClick76(this, view)
            77 -> onClick77(this, view)
            78 -> onClick78(this, view)
            79 -> onClick79(this, view)
            80 -> onClick80(this, view)
            81 -> onClick81(this, view)
            82 -> onClick82(this, view)
            83 -> onClick83(this, view)
            84 -> onClick84(this, view)
            85 -> onClick85(this, view)
            86 -> onClick86(this, view)
            87 -> onClick87(this, view)
            88 -> onClick88(this, view)
            89 -> onClick89(this, view)
            90 -> onClick90(this, view)
            91 -> onClick91(this, view)
            92 -> onClick92(this, view)
            93 -> onClick93(this, view)
            94 -> onClick94(this, view)
            95 -> onClick95(this, view)
            96 -> onClick96(this, view)
            97 -> onClick97(this, view)
            98 -> onClick98(this, view)
            99 -> onClick99(this, view)
            100 -> onClick100(this, view)
            101 -> onClick101(this, view)
            102 -> onClick102(this, view)
            103 -> onClick103(this, view)
            104 -> onClick104(this, view)
            105 -> onClick105(this, view)
            106 -> onClick106(this, view)
            107 -> onClick107(this, view)
            108 -> onClick108(this, view)
            109 -> onClick109(this, view)
        }
    }
}
