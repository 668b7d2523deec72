/*
 * Answers getGroupChatPeerUserInfo: it looks up the conversation by id, turns each member id into
 * a PeerUser filled from the user repository's contact, and returns them in a result model. Any
 * exception on the way, a missing conversation or member list included, is reported through
 * BridgeCallbacks.fail instead of onSuccess.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.common.model.BaseContact;

import java.util.ArrayList;
import java.util.List;

/**
 * 拉取群聊中的对方信息
 */
public final class GroupChatPeerUserInfoHandler extends GroupChatBridgeBase {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock<GroupChatPeerUsersResult> completionBlock, BridgeContext bridgeContext) {
        // conversationId is optional in the params model, so this may be null and is passed
        // straight to the store lookup.
        String cid = ((GroupChatPeerUserParams) xBaseParamModel).getConversationId();
        try {
            ImConversation imConversation = ConversationStores.getStore(ConversationCategory.TIKTOK_SOCIAL_IM).getConversation(cid);
            // A missing conversation and a null member list both fail with the same "conversation
            // empty" message.
            if (imConversation == null) {
                throw new Exception("conversation empty");
            }
            List<Long> participants = imConversation.getMemberIds();
            if (participants == null) {
                throw new Exception("conversation empty");
            }
            List<String> uidList = new ArrayList<>(CollectionSizes.sizeOrDefault(participants, 10));
            for (Long uid : participants) {
                // A null member id makes toString throw, which the catch turns into a failure for
                // the whole request.
                uidList.add(uid.toString());
            }

            ScopedIMUserRepo fetchUsersRepo = ContactRepoProvider.get().getUserRepo();
            BridgeSdkContext sdkContext = IBridgeSdkContext;
            // Models are created for the current container id, or null when no SDK context is set;
            // each PeerUser repeats this lookup.
            GroupChatPeerUsersResult result = (GroupChatPeerUsersResult) XModelFactory.createModelForContainer(
                    sdkContext != null ? sdkContext.getContainerID() : null,
                    ReflectionFactoryHolder.createKClass(GroupChatPeerUsersResult.class));
            List<PeerUser> peerUsers = new ArrayList<>(CollectionSizes.sizeOrDefault(uidList, 10));
            for (String uid : uidList) {
                // Users keep member order; an empty member list gives success with an empty
                // peerUsers list.
                BaseContact baseContact = fetchUsersRepo.getContact(uid, null, "im_chat");
                BridgeSdkContext peerContext = IBridgeSdkContext;
                PeerUser peerUser = (PeerUser) XModelFactory.createModelForContainer(
                        peerContext != null ? peerContext.getContainerID() : null,
                        ReflectionFactoryHolder.createKClass(PeerUser.class));
                peerUser.setUid(uid);
                String imageUrl = null;
                // The avatar is the first URL of the contact's display avatar; avatar and name
                // stay null when the contact, avatar or URL list is missing.
                if (baseContact != null) {
                    UrlModel avatarModel = baseContact.getDisplayAvatar();
                    if (avatarModel != null) {
                        List<String> urlList = avatarModel.getUrlList();
                        if (urlList != null) {
                            imageUrl = (String) ListAccess.getOrNull(0, urlList);
                        }
                    }
                }
                peerUser.setAvatarUrl(imageUrl);
                peerUser.setUserName(baseContact != null ? baseContact.getDisplayName() : null);
                peerUsers.add(peerUser);
            }
            result.setPeerUsers(peerUsers);
            completionBlock.onSuccess(result, "");
        } catch (Exception e) {
            e.getMessage();
            BridgeCallbacks.fail((CompletionBlock) completionBlock, 0, e.getMessage() != null ? e.getMessage() : "", null, 4);
        }
    }
}
