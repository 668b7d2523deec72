/*
 * Receives results of live-show and related network calls and applies them to a target object,
 * with kind choosing one of six bodies. Kinds 0 to 2 take a show-content response for the anchor,
 * guest and moderator view models. Each of them refreshes the show user lists and, when withUpdate
 * is set, finds the currently showing guest and pushes it along with the per-guest duration. Kind
 * 3 handles a failed gift-picks update, kind 4 starts the next feature upload step, and kind 5
 * stores an updated show config. Each body is wrapped in TraceLogger begin/end calls with a fixed
 * tag.
 */
package Y;

import X.TraceLogger;
import X.Consumer2;
import X.AnchorRoleHelper;
import X.AccountProvider;
import X.MaskOrderState;
import X.NextGuestEventData;
import X.ShowApi;
import X.FeatureReporter;
import X.ViewerWishesSettingPresenter;
import X.ViewerWishesSettingsView;
import X.Logger26;
import X.StringBuilderUtils;

import androidx.lifecycle.LiveData;

import com.bytedance.android.live.liveinteract.multiguestv3.main.show.anchor.LiveShowAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.common.BaseLiveShowViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.common.LiveShowMaskOrderEvent;
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.guest.LiveShowGuestViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.moderator.LiveShowModeratorViewModel;
import com.bytedance.android.live.liveinteract.multilive.model.GetShowContentResponse;
import com.bytedance.android.live.liveinteract.multilive.model.UpdateShowContentResponse;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Iterator;
import java.util.List;

import webcast.data.multi_guest_play.ShowConfig;
import webcast.data.multi_guest_play.ShowContent;
import webcast.data.multi_guest_play.ShowListUser;

/**
 * One callback class serves several unrelated call sites, and the two mutable fields plus kind
 * carry everything each body needs.
 */
public class ShowListCallback implements Consumer2 {
    /**
     * The meaning of this flag depends on kind. For kinds 0 to 2 it gates the showing-user update,
     * for kind 3 it gates the view refresh, for kind 4 it is handed to uploadNext, and for kind 5
     * a false value schedules the audio mute backup.
     */
    public boolean withUpdate;
    /**
     * Each kind casts this field to a different type, so kind and target must be paired correctly
     * when constructing.
     */
    public Object target;
    // Selects which callback body accept() runs.
    public final int kind;

    /**
     * Presenter form: withUpdate is fixed to true here, so a kind 3 callback built this way
     * refreshes the view on every failure.
     */
    public ShowListCallback(ViewerWishesSettingPresenter target, int kind) {
        this.kind = kind;
        this.withUpdate = true;
        this.target = target;
    }

    public ShowListCallback(Object target, boolean withUpdate, int kind) {
        this.kind = kind;
        this.target = target;
        this.withUpdate = withUpdate;
    }

    @Override
    public final void accept(Object obj) {
        // A kind with no case falls through and does nothing, not even the trace markers.
        switch (this.kind) {
            case 0: {
                ShowListCallback self = this;
                    Object value = obj;
                    TraceLogger.begin("LiveShowAnchorViewModel@7f85.getShowList$1");
                    BaseResponse baseResponse = (BaseResponse) value;
                    Logger26.info("LiveShowAnchorViewModel", "getShowList successful");
                    // Only a null showContent is handled, and it skips all updates; the data
                    // object itself is dereferenced directly.
                    ShowContent showContent = ((GetShowContentResponse.ResponseData) baseResponse.data).showContent;
                    if (showContent != null) {
                        BaseLiveShowViewModel baseLiveShowViewModel = (LiveShowAnchorViewModel) self.target;
                        boolean updateShowing = self.withUpdate;
                        // The user lists are refreshed before the withUpdate check and regardless
                        // of it.
                        baseLiveShowViewModel.updateShowUsers(showContent.showingAndReadyList, showContent.finishedList, false);
                        if (updateShowing) {
                            ShowConfig showConfig = showContent.showConfig;
                            // Duration is null, not zero, when the response carries no config.
                            Long duration = showConfig == null ? null : Long.valueOf(showConfig.durationPerGuest);
                            List<ShowListUser> list = showContent.showingAndReadyList;
                            ShowListUser showListUser = null;
                            // Linear scan for the first user with status 2. The break keeps the
                            // earliest match, and showListUser stays null if none matches; for
                            // statuses [1, 2, 2] the second entry is chosen. The list is iterated
                            // directly, so it must be non-null on this path.
                            Iterator<ShowListUser> it = list.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                ShowListUser next = (ShowListUser) it.next();
                                ShowListUser candidate = next;
                                if (candidate.status == 2) {
                                    showListUser = candidate;
                                    break;
                                }
                            }
                            // The event carries both full lists next to the chosen user, which are
                            // the same lists just given to updateShowUsers.
                            baseLiveShowViewModel.updateShowingUser(new NextGuestEventData(duration, showListUser, showContent.showingAndReadyList, showContent.finishedList));
                        }
                    }
                    TraceLogger.end("LiveShowAnchorViewModel@7f85.getShowList$1");
                    return;
                }
            case 1: {
                ShowListCallback self = this;
                    Object value = obj;
                    TraceLogger.begin("LiveShowGuestViewModel@8669.getShowList$1");
                    BaseResponse baseResponse = (BaseResponse) value;
                    Logger26.info("LiveShowGuestViewModel", "getShowList successful");
                    ShowContent showContent = ((GetShowContentResponse.ResponseData) baseResponse.data).showContent;
                    if (showContent != null) {
                        BaseLiveShowViewModel baseLiveShowViewModel = (LiveShowGuestViewModel) self.target;
                        boolean updateShowing = self.withUpdate;
                        baseLiveShowViewModel.updateShowUsers(showContent.showingAndReadyList, showContent.finishedList, false);
                        // Unlike the anchor and moderator paths, the guest path also stores the
                        // show config, and does so even when withUpdate is false.
                        baseLiveShowViewModel.updateShowConfig(showContent.showConfig);
                        if (updateShowing) {
                            Logger26.info("remain time test", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("get Show list, this: ").append(showContent)));
                            ShowConfig showConfig = showContent.showConfig;
                            Long duration = showConfig == null ? null : Long.valueOf(showConfig.durationPerGuest);
                            List<ShowListUser> list = showContent.showingAndReadyList;
                            ShowListUser showListUser = null;
                            Iterator<ShowListUser> it = list.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                ShowListUser next = (ShowListUser) it.next();
                                ShowListUser candidate = next;
                                if (candidate.status == 2) {
                                    showListUser = candidate;
                                    break;
                                }
                            }
                            // Same scan and event as the anchor path; after this, the guest path
                            // also publishes the mask order state.
                            baseLiveShowViewModel.updateShowingUser(new NextGuestEventData(duration, showListUser, showContent.showingAndReadyList, showContent.finishedList));
                            // Mask order is on when the current mode is 1 or 2.
                            ShowApi showApi = AccountProvider.current();
                            boolean maskEnabled = false;
                            if (showApi != null && showApi.getMode() == 2) {
                                maskEnabled = true;
                            } else {
                                ShowApi showApi2 = AccountProvider.current();
                                if (showApi2 != null && showApi2.getMode() == 1) {
                                    maskEnabled = true;
                                }
                            }
                            // The mask order event is posted only when the view model has a data
                            // channel. It pairs the computed flag with the current maskOrderData
                            // value, which is null if that LiveData was never set.
                            DataChannel dataChannel = baseLiveShowViewModel.dataCh;
                            if (dataChannel != null) {
                                dataChannel.nU(LiveShowMaskOrderEvent.class, new MaskOrderState(maskEnabled, baseLiveShowViewModel.maskOrderData.getValue()));
                            }
                        }
                    }
                    TraceLogger.end("LiveShowGuestViewModel@8669.getShowList$1");
                    return;
                }
            case 2: {
                ShowListCallback self = this;
                    Object value = obj;
                    TraceLogger.begin("LiveShowModeratorViewModel@6488.getShowList$1");
                    BaseResponse baseResponse = (BaseResponse) value;
                    // The moderator path logs through AnchorRoleHelper as well as Logger26, then
                    // does the same work as the anchor path.
                    AnchorRoleHelper.log("LiveShowModeratorViewModel_getShowList success");
                    Logger26.info("LiveShowModeratorViewModel", "getShowList successful");
                    ShowContent showContent = ((GetShowContentResponse.ResponseData) baseResponse.data).showContent;
                    if (showContent != null) {
                        BaseLiveShowViewModel baseLiveShowViewModel = (LiveShowModeratorViewModel) self.target;
                        boolean updateShowing = self.withUpdate;
                        baseLiveShowViewModel.updateShowUsers(showContent.showingAndReadyList, showContent.finishedList, false);
                        if (updateShowing) {
                            ShowConfig showConfig = showContent.showConfig;
                            Long duration = showConfig == null ? null : Long.valueOf(showConfig.durationPerGuest);
                            List<ShowListUser> list = showContent.showingAndReadyList;
                            ShowListUser showListUser = null;
                            Iterator<ShowListUser> it = list.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                ShowListUser next = (ShowListUser) it.next();
                                ShowListUser candidate = next;
                                if (candidate.status == 2) {
                                    showListUser = candidate;
                                    break;
                                }
                            }
                            baseLiveShowViewModel.updateShowingUser(new NextGuestEventData(duration, showListUser, showContent.showingAndReadyList, showContent.finishedList));
                        }
                    }
                    TraceLogger.end("LiveShowModeratorViewModel@6488.getShowList$1");
                    return;
                }
            case 3: {
                ShowListCallback self = this;
                    Object value = obj;
                    TraceLogger.begin("ViewerWishesSettingsPresenter@547f.updateGiftPicks$2");
                    Throwable error = (Throwable) value;
                    StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                    newBuilder.append("updateGiftPicks failed, message = ");
                    // The error message may be null; appending it as an Object writes the text
                    // "null" instead of failing.
                    Logger26.error("ViewerWishesSettingPresenter", StringBuilderUtils.build(newBuilder.append((Object) error.getMessage())));
                    // The view refresh depends on the flag, but isDeleting is reset on every
                    // failure either way.
                    if (self.withUpdate) {
                        ViewerWishesSettingsView viewerWishesSettingsView = ((ViewerWishesSettingPresenter) self.target).view;
                        error.getMessage();
                        viewerWishesSettingsView.notifyDataChanged();
                    }
                    ((ViewerWishesSettingPresenter) self.target).isDeleting = false;
                    TraceLogger.end("ViewerWishesSettingsPresenter@547f.updateGiftPicks$2");
                    return;
                }
            case 4: {
                ShowListCallback self = this;
                    Object value = obj;
                    TraceLogger.begin("StrategyParamsUploadController@5298.uploadScheduleNext$1");
                    ((FeatureReporter) self.target).uploadNext(self.withUpdate);
                    TraceLogger.end("StrategyParamsUploadController@5298.uploadScheduleNext$1");
                    return;
                }
            case 5: {
                ShowListCallback self = this;
                    Object value = obj;
                    TraceLogger.begin("LiveShowAnchorViewModel@7f85.updateShowConfig$1");
                    BaseResponse baseResponse = (BaseResponse) value;
                    Logger26.info("LiveShowAnchorViewModel", "updateShowList successful");
                    LiveData liveData = ((LiveShowAnchorViewModel) self.target).showConfig;
                    ShowContent showContent = ((UpdateShowContentResponse.ResponseData) baseResponse.data).showContent;
                    // LiveData.setValue must run on the main thread, so this callback has to be
                    // delivered there. A missing showContent sets the config to null.
                    liveData.setValue(showContent == null ? null : showContent.showConfig);
                    // The test is inverted here: a false flag triggers the extra work, the
                    // opposite of kinds 0 to 3.
                    if (!self.withUpdate) {
                        ((LiveShowAnchorViewModel) self.target).scheduleMuteAudioImBackUp();
                    }
                    TraceLogger.end("LiveShowAnchorViewModel@7f85.updateShowConfig$1");
                    return;
                }
        }
    }
}
