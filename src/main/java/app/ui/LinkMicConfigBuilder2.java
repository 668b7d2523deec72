/*
 * A mutable holder for the twelve values of a LinkMicInitParams, filled field by field by
 * LinkMicConfigAdapter.decode or by newBuilder. build turns them into the message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicConfigBuilder2 extends Message.Builder<LinkMicInitParams, LinkMicConfigBuilder2> {
    public LinkMicAppInfo2 appInfo;
    public ProtoPair bizProvider;
    public Boolean isAnchor;
    public ProtoPair logHandler;
    public ProtoPair messageCenter;
    public ProtoPair rtcProvider;
    public LinkMicLiveRoom roomModel;
    public Long selfUid;
    public ProtoPair timer;
    /**
     * httpClient starts null like the other fields, but build requires it, unlike eventMonitor and
     * taskDispatcher.
     */
    public ProtoPair httpClient = null;
    public ProtoPair eventMonitor = null;
    public ProtoPair taskDispatcher = null;

    @Override // com.squareup.wire.Message.Builder
    public final LinkMicInitParams build() {
        Long l = this.selfUid;
        // Ten fields are required, and eventMonitor and taskDispatcher are the only ones left out
        // of the check. When any required field is null, every checked value is passed with its
        // name for reporting, and build never returns normally.
        if (l == null || this.isAnchor == null || this.roomModel == null || this.appInfo == null || this.logHandler == null || this.timer == null || this.httpClient == null || this.messageCenter == null || this.rtcProvider == null || this.bizProvider == null) {
            EmptyListHolder.missingRequiredFields(l, "self_uid", this.isAnchor, "is_anchor", this.roomModel, "room_model", this.appInfo, "app_info", this.logHandler, "log_handler", this.timer, "timer", this.httpClient, "http_client", this.messageCenter, "message_center", this.rtcProvider, "rtc_provider", this.bizProvider, "biz_provider");
            throw null;
        }
        // The unknown fields collected through addUnknownField are attached to the new message.
        return new LinkMicInitParams(this.selfUid, this.isAnchor, this.roomModel, this.appInfo, this.logHandler, this.timer, this.httpClient, this.messageCenter, this.rtcProvider, this.bizProvider, this.eventMonitor, this.taskDispatcher, buildUnknownFields());
    }
}
