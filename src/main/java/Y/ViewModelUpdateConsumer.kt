/*
 * Handles five callbacks selected by kind, each updating view model or presenter state keyed by
 * label. Kind 0 reads an apply guide response and may set a new guide state. Kinds 1 and 2 record
 * the success or failure of one room info request. Kinds 3 and 4 drop an id from a pending set at
 * a set countdown tick. For kinds 1 and 2 the view model's maps share label as key. Only the
 * failure path marks the request finished and signals loading progress. Other kinds do nothing.
 */
package Y

import app.ui.AnchorPanelState
import app.ui.AnchorPresenter2
import app.ui.ErrorCodeProvider
import app.Consumer2
import app.ui.ExtraBaseResponse
import app.ui.LinkInRoomDataHolder
import app.ui.Logger26
import app.RestrictionType
import app.StringBuilderUtils
import app.ui.TraceLogger
import com.bytedance.android.live.liveinteract.multiguestv3.main.audience.guide.ApplyGuideViewModel
import com.bytedance.android.live.liveinteract.multilive.model.ApplyGuideResponse
import com.ss.android.ugc.aweme.im.messagelist.protocols.LiveCardViewModel
import kotlin.jvm.internal.AwS88S1200000_13

class ViewModelUpdateConsumer : Consumer2 {
    @JvmField
    val kind: Int
    @JvmField
    var target: Any?
    @JvmField
    var label: String?

    constructor(target: Any?, label: String?, kind: Int) {
        this.kind = kind
        this.target = target
        this.label = label
    }

    override fun accept(event: Any?) {
        when (kind) {
            0 -> {
                TraceLogger.begin("ApplyGuideViewModel@7f7.handleTrigger\$1\$2")
                val applyGuideResponseExtraBaseResponse = event as ExtraBaseResponse
                val data: ApplyGuideResponse.ResponseData? = applyGuideResponseExtraBaseResponse.data as ApplyGuideResponse.ResponseData?
                if (data != null) {
                    val viewModel = target as ApplyGuideViewModel
                    Logger26.info("ApplyLinkMicHandler", StringBuilderUtils.release(StringBuilderUtils.newBuilder()
                        .append("applyGuide, display:")
                        .append(data.isDisplay)
                        .append(" strategy:")
                        .append(data.displayStrategy)
                        .append(" triggerAgain:")
                        .append(data.triggerAgain)))
                    // A new state is set only when the guide is displayed with strategy 1. Other
                    // strategies still reach the trigger-again update below.
                    if (data.isDisplay && data.displayStrategy == 1) {
                        viewModel.setState(AwS88S1200000_13(label, applyGuideResponseExtraBaseResponse, data, 0))
                    }
                    // The flag goes into the shared LinkInRoomDataHolder instance for every
                    // response with data, whether or not a state was set.
                    LinkInRoomDataHolder.getInstance().applyGuideTriggerAgain = data.triggerAgain
                }
                TraceLogger.end("ApplyGuideViewModel@7f7.handleTrigger\$1\$2")
            }

            1 -> {
                // The room info is stored under label through a cast of the map to a HashMap with
                // nullable keys.
                TraceLogger.begin("LiveCardViewModel@1233.fetchRoomInfo\$1\$1")
                ((target as LiveCardViewModel).liveRoomStructs as HashMap<String?, Any?>).put(label, event)
                TraceLogger.end("LiveCardViewModel@1233.fetchRoomInfo\$1\$1")
            }

            2 -> {
                TraceLogger.begin("LiveCardViewModel@1233.fetchRoomInfo\$1\$2")
                val result = event as Throwable
                val viewModel: LiveCardViewModel = target as LiveCardViewModel
                // Only errors that expose an error code clear the stored room and may set a
                // restriction. Other throwables leave both maps as they were.
                if (result is ErrorCodeProvider) {
                    viewModel.liveRoomStructs[label] = null
                    // Each listed code maps to its own RestrictionType for this label. Any other
                    // code leaves the share card state unchanged.
                    when (result.errorCode) {
                        4003110 -> viewModel.shareCardStates[label] =
                            RestrictionType.ERROR_CODE_AGE_RESTRICTION
                        4003157 -> viewModel.shareCardStates[label] =
                            RestrictionType.ERROR_CODE_LCC_RESTRICTION
                        4003160 -> viewModel.shareCardStates[label] =
                            RestrictionType.ERROR_CODE_REGION_BLOCK
                        4003175 -> viewModel.shareCardStates[label] =
                            RestrictionType.ERROR_CODE_RESTRICTED_MODE_CHILD
                        4003176 -> viewModel.shareCardStates[label] =
                            RestrictionType.ERROR_CODE_RESTRICTED_MODE_PARENT
                        4003182 -> viewModel.shareCardStates[label] =
                            RestrictionType.ERROR_CODE_EC_LIMIT
                        4003185 -> viewModel.shareCardStates[label] =
                            RestrictionType.ERROR_CODE_EC_LIMIT_RM_PARENT
                        4003186 -> viewModel.shareCardStates[label] =
                            RestrictionType.ERROR_CODE_EC_LIMIT_RM_CHILD
                    }
                }
                // The request is marked finished for any error. roomInfoUpdated is emitted
                // afterwards, so listeners see the cleared entry.
                viewModel.liveRequestStates[label] = false
                viewModel.roomInfoUpdated.emit(Unit)
                val loadingFlow: Collection<Boolean> = viewModel.liveRequestStates.values
                // Loading is finished once no request is still pending.
                if (loadingFlow.none { it }) {
                    // With states a to true and b to false, a is still pending, so nothing is set
                    // until every entry is false.
                    viewModel.loadingFlow.setValue(true)
                }
                TraceLogger.end("LiveCardViewModel@1233.fetchRoomInfo\$1\$2")
            }

            3 -> {
                TraceLogger.begin("MultiGuestV3AnchorPresenter@b85a.permitCountDown\$1")
                // The tick is subtracted from 5, so the id is removed only when the tick is 4;
                // every other tick leaves it in place.
                if (5 - (event as Number).toLong() == 1L) {
                    val presenter: AnchorPanelState = target as AnchorPanelState
                    // label is the id removed here. Kind 4 applies the same rule to
                    // pendingPermitIds.
                    presenter.commentCid.remove(label)
                }
                TraceLogger.end("MultiGuestV3AnchorPresenter@b85a.permitCountDown\$1")
            }

            4 -> {
                TraceLogger.begin("VoiceChatAnchorPresenter@f74d.permitCountDown\$1")
                if (5 - (event as Number).toLong() == 1L) {
                    val presenter: AnchorPresenter2 = target as AnchorPresenter2
                    presenter.pendingPermitIds.remove(label)
                }
                TraceLogger.end("VoiceChatAnchorPresenter@f74d.permitCountDown\$1")
            }
        }
    }
}
