/*
 * Resumption frame for GroupChatNetworkApi.getManagementPageSettings: on completion it records the
 * delivered value and calls the method again with itself.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.network.GroupChatNetworkRequestApi", f = "GroupChatNetworkRequestApi.kt", l = {48}, m = "getManagementPageSettings")
public final class GroupChatGetManagementPageSettingsContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final GroupChatNetworkApi api;

    public GroupChatGetManagementPageSettingsContinuation(GroupChatNetworkApi groupChatNetworkApi, Continuation<? super GroupChatGetManagementPageSettingsContinuation> continuation) {
        super((Continuation) continuation);
        this.api = groupChatNetworkApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section opens for this re-entry only and closes once the call returns or
        // suspends.
        TraceLogger.begin("GroupChatNetworkRequestApi@53d2.getManagementPageSettings$1");
        this.result = obj;
        // Setting the sign bit marks the frame as resumed.
        this.label |= Integer.MIN_VALUE;
        // The result may be the final settings or the suspension marker; either is returned as is.
        Object managementPageSettings = this.api.getManagementPageSettings(null, this);
        TraceLogger.end("GroupChatNetworkRequestApi@53d2.getManagementPageSettings$1");
        return managementPageSettings;
    }
}
