/*
 * Handles a tap on a pin card. For card types in the supported set, it first reports a leads
 * event. It then dispatches the config's action data to the action handler service, logs a click
 * event with user and upsell details, and increments a click counter. For course cards it also
 * reports a course-show event. For type 4 cards the action data is rewritten before dispatch, and
 * the result is stored back on the shared config, so any later click starts from the rewritten
 * value.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.SubPinCard;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

public final class PinCardClickListener implements View.OnClickListener {
    public final PinCardViewModel viewModel;
    public final PinCardConfig config;

    public PinCardClickListener(PinCardViewModel viewModel, PinCardConfig config) {
        this.viewModel = viewModel;
        this.config = config;
    }

    @Override
    public final void onClick(View view) {
        PinCardViewModel pinCardViewModel = this.viewModel;
        PinCardConfig pinCardConfig = this.config;
        if (PinCardViewModel.supportedTypes.contains(pinCardViewModel.card.type)) {
            Room room = (Room) pinCardViewModel.featureLazy.getValue();
            User owner;
            String secUid;
            // If the room, its owner or the owner's sec UID is missing, the leads event is
            // reported with an empty ID.
            if (room == null || (owner = room.getOwner()) == null || (secUid = owner.getSecUid()) == null) {
                secUid = "";
            }
            Integer typeIndex = PinCardViewModel.typeIndexMap.get(pinCardViewModel.card.type);
            // Types that have no entry in typeIndexMap fall back to index 3.
            LeadsEventReporter.reportLeadsEvent(secUid, typeIndex != null ? typeIndex.intValue() : 3, 0, (Room) pinCardViewModel.featureLazy.getValue(), 1);
        }
        if (pinCardViewModel.card.type == 4) {
            // PinCardClickParams supplies the click-time, request-ID and ttclid parameters used
            // for the rewrite.
            pinCardConfig.actionHandlerData = PinCardActionUtil.rewriteEmbeddedUrl(pinCardConfig.actionHandlerData, new PinCardClickParams(pinCardViewModel));
        }
        IActionHandlerService actionHandlerService = ServiceLocator.get(IActionHandlerService.class);
        View cardView = pinCardViewModel.view;
        // If the view model has no view, a null context is passed to the handler.
        actionHandlerService.handle(cardView != null ? cardView.getContext() : null, pinCardConfig.actionHandlerData);
        SubPinCard subPinCard = pinCardViewModel.card;
        boolean isAnchor = pinCardViewModel.isAnchor();
        Map<String, String> params = pinCardViewModel.params;
        DataChannel dataChannel = pinCardViewModel.dataChannel;
        EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_subscription_upsell_pin_card_click");
        createEvent.setChannelGlobals();
        createEvent.putAllParams(params);
        createEvent.put(UserService.getInstance().user().getCurrentUserId(), "user_id");
        // Types without an entry in upsellMethods are logged with an empty upsell_method.
        String upsellMethod = PinCardTracker.upsellMethods.get(subPinCard.type);
        if (upsellMethod == null) {
            upsellMethod = "";
        }
        createEvent.put(upsellMethod, "upsell_method");
        createEvent.put(PinCardTracker.getUserType(dataChannel, isAnchor), "user_type");
        createEvent.put(1, "is_native");
        // Type 9 cards also log the platform_key query value taken from the card's action schema.
        if (subPinCard.type == 9) {
            createEvent.put(PinCardTracker.getPlatformKey(subPinCard), "third_party_service_name");
        }
        createEvent.send();
        LiveCounter liveCounter = LiveCounters.instance;
        liveCounter.increment(1, "smb_viewer_pin_card_click_count");
        // Course cards (type 6) log a second event with action type click and position button.
        if (pinCardViewModel.card.type == 6) {
            PinCardTracker.reportCourseShow(pinCardViewModel.isAnchor(), "click", "button", pinCardViewModel.params, pinCardViewModel.dataChannel);
        }
    }
}
