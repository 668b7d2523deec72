/*
 * Handles a link state message on behalf of the presenter. A message newer than the presenter's
 * lastVersion is posted on the event bus, and each user state in it is looked up in the current
 * link list. When that user is the room owner, a mic mute flag is put on the bus, and every user
 * state is logged. Separately, a message flagged for acknowledgement gets an ack request sent on
 * the IO scheduler, with its result handled on the main scheduler.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.liveinteract.gamelink.api.GameLinkApi;
import com.bytedance.android.live.liveinteract.gamelink.model.GameLinkStateChangeEvent;
import com.bytedance.android.livesdk.dataChannel.MuteMicChannel;
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import alrelin.linkmic.common.LinkUserState;
import alrelin.linkmic.controller.AckStateReq;

import webcast.im.LinkStateMessage;

public final class LinkStateMessageHandler implements LinkStateListener2 {
    public final AnchorDialogHost presenter;

    public LinkStateMessageHandler(AnchorDialogHost presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLinkStateMessage(LinkStateMessage linkStateMessage) {
        // Handle version check and link state event
        if (this.presenter.lastVersion.get() < linkStateMessage.version) {
            // Only strictly newer messages are handled: with lastVersion 5, a message at version 5
            // is skipped and one at 6 is handled. This method reads lastVersion but never writes
            // it.
            this.presenter.eventBus.post(GameLinkStateChangeEvent.class, linkStateMessage);
            
            // Process user states
            for (LinkUserState userState : linkStateMessage.userStates) {
                // Stays null when there is no link state source, no link list, or no user with
                // this linkmic id, and the user then counts as not the owner.
                LinkListUser listUser = null;
                String linkmicId = userState.linkmicId;
                Room room = this.presenter.room;
                LinkStateChangeNotifier notifier = this.presenter.linkStateProvider;
                RoomLinkStateSource currentState = notifier.getLinkStateSource();
                
                if (currentState != null) {
                    LinkList linkList = currentState.getLinkState();
                    if (linkList != null) {
                        listUser = LinkListSizeUtil.findUser(linkList, linkmicId);
                    }
                }

                boolean isOwner = false;
                if (listUser != null && listUser.user != null) {
                    // Owner means the list user's id equals the room's owner user id.
                    isOwner = room.getOwnerUserId() == listUser.user.getId();
                }

                if (isOwner) {
                    boolean shouldMute = false;
                    IInteractService service = ServiceLocator26.get(IInteractService.class);
                    boolean isInteracting = service.isRoomInteracting(String.valueOf(this.presenter.room.getId()));
                    
                    // Mute is requested only when the room is not interacting and audioMuted is 2;
                    // every owner state still puts a value, true or false.
                    if (!isInteracting && userState.audioMuted == 2) {
                        shouldMute = true;
                    }
                    this.presenter.eventBus.put(MuteMicChannel.class, Boolean.valueOf(shouldMute));
                }

                // Logged for every user state, owner or not.
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append("userState:");
                sb.append(userState);
                sb.append("[linkmic_id=");
                sb.append(userState.linkmicId);
                sb.append(", audioMuted=");
                sb.append(userState.audioMuted);
                sb.append(", onlineUserState=");
                sb.append(userState.onlineUserState);
                
                Logger26.debug("GameLinkGuestPresenter", StringBuilderUtils.build(sb));
            }
        }

        // Handle ack requirement
        if (linkStateMessage.needAck == 1) {
            // This check does not depend on the version check, so a stale message that asks for an
            // ack is still acknowledged.
            AnchorDialogHost anchorPresenter = this.presenter;
            long messageId = linkStateMessage.getMessageId();
            ServiceLocator12 serviceLocator = ServiceLocator12.getInstance();
            GameLinkApi gameLinkApi = (GameLinkApi) serviceLocator.getService(GameLinkApi.class);
            
            AckStateReq ackRequest = new AckStateReq();
            ackRequest.common = anchorPresenter.buildCommon();
            ackRequest.msgId = messageId;
            ackRequest.msgType = 1;
            // Receive time is taken when the request is built, in milliseconds since the epoch.
            ackRequest.clientReceiveTime = System.currentTimeMillis();
            
            Flowable flowable = gameLinkApi.sendMessageAck(ackRequest);
            
            IScheduler ioScheduler = IoScheduler2.get();
            Flowable<?> subscribedFlowable = flowable.subscribeOn(ioScheduler);
            
            IScheduler mainScheduler = MainScheduler2.get();
            Flowable<?> observeFlowable = subscribedFlowable.observeOn(mainScheduler);
            
            // Successes go to GameLinkGuestSendMessageAck2Consumer and failures to
            // SendMessageAckErrorHandler, which only logs them.
            observeFlowable.subscribe(GameLinkGuestSendMessageAck2Consumer.INSTANCE, SendMessageAckErrorHandler.instance);
        }
    }
}
