/*
 * Reacts to a failed group shot photo process in a conversation. onProcessFailed first branches on
 * the concrete type of the publish args to log and run a creation-specific or join-specific step.
 * It then fills a FakeMsgParams with a fresh UUID, the current context and a MessageContent.
 * Finally it hands the params to the fake message service for the conversation. logInfo tags every
 * message from this class.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService;

import java.util.UUID;

/**
 * Sender for the group shot flow, version 2.
 */
public final class GroupShotSenderV2 {

    public static final GroupShotSenderV2 INSTANCE = new GroupShotSenderV2();

    public static void logInfo(String msg) {
        // Every log line from this sender shares the tag AIGroupShotSenderV2.
        GroupShotLogger.logInfoWithTag("AIGroupShotSenderV2", msg);
    }

    /**
     * Handles failed photo processing: for a creation a fake message is sent,
     * for a join the adding-photo state of the local message is cleared. In both
     * cases a fake message of type 17 is then inserted into the conversation.
     */
    public static void onProcessFailed(ShortVideoPublishArgs shootWay, String convId,
                                        boolean thumbitUri, boolean fileUri,
                                        String localMsgId, String localPreviewUrl) {
        if (shootWay instanceof CreateData) {
            logInfo(StringBuilderUtils.buildString(
                    StringBuilderUtils.newBuilder()
                            .append("onProcessFailed for creation. uuid=").append(localMsgId)
                            .append(". inserting fake message.")));
            FakeMessageSender.sendFakeMessage(localMsgId, convId);
        } else {
            // Any args type other than CreateData or JoinData throws here, so no fake message is
            // inserted for it.
            if (!(shootWay instanceof JoinData)) {
                throw new UnmatchedBranchException();
            }
            logInfo(StringBuilderUtils.buildString(
                    StringBuilderUtils.newBuilder()
                            .append("onProcessFailed for join. uuid=").append(localMsgId)));
            // When parsing yields null, id 0 is passed on. For example, a non-numeric local id
            // clears the state for 0L.
            Long lsp = LongParser.parseLongOrNull(localMsgId);
            long localMsgIdLong = lsp != null ? lsp : 0L;
            GroupShotMessageHelper.clearAddingPhotoState(localMsgIdLong);
        }

        FakeMsgOperatorService svcMsg = ServiceManager.get()
                .getService(FakeMsgOperatorService.class);
        FakeMsgParams params = new FakeMsgParams();
        // Each call generates a new random UUID, so repeated failures insert separate messages.
        params.uuid = UUID.randomUUID().toString();
        params.setMessageType(17);

        // Starts the IM service locator before the current context is read into the params.
        ImServiceLocator.instance.ensureStarted();
        params.setContextConfig(CurrentContextProvider.currentContext());

        // Constructor order is thumbnail flag, preview URL, file flag, matching the method's
        // parameters.
        MessageContent msg = new MessageContent(
                thumbitUri,
                localPreviewUrl,
                fileUri);
        params.userState = msg;

        // The three trailing arguments are passed as null.
        svcMsg.insertFakeMessage(convId, params, null, null, null);
    }
}
