/*
 * Immutable Wire protobuf message holding the inputs for a link-mic setup: the caller's uid, an
 * is_anchor flag, the live room, app info, and MoltenFfiInstanceMsg2 values in fields such as
 * log_handler, timer and http_client. Ten fields are required. The two others, event_monitor and
 * task_dispatcher, are optional and may be null. Encoding goes through the static ADAPTER, and
 * newBuilder copies every field into a LinkMicConfigBuilder2 so that a changed copy can be built.
 * equals, hashCode and toString all treat the two optional fields as nullable.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicInitParams extends Message<LinkMicInitParams, LinkMicConfigBuilder2> {
    /**
     * Shared adapter passed to the superclass by every instance, so all encoding of this message
     * goes through LinkMicConfigAdapter.
     */
    public static final ProtoAdapter<LinkMicInitParams> ADAPTER = new LinkMicConfigAdapter();
    public static final Boolean DEFAULT_IS_ANCHOR = Boolean.FALSE;
    public static final Long DEFAULT_SELF_UID = 0L;
    public static final long serialVersionUID = 0;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED, tag = 2)
    public final Boolean is_anchor;

    @WireField(adapter = "link_mic_sdk.proto.LinkMicAppInfo#ADAPTER", label = WireField.Label.REQUIRED, tag = 4)
    public final LinkMicAppInfo2 app_info;

    @WireField(adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER", label = WireField.Label.REQUIRED, tag = 10)
    public final MoltenFfiInstanceMsg2 biz_provider;

    /**
     * Optional field that may be null. It is left out of toString when null and is compared and
     * hashed as nullable.
     */
    @WireField(adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER", tag = 11)
    public final MoltenFfiInstanceMsg2 event_monitor;

    @WireField(adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER", label = WireField.Label.REQUIRED, tag = 7)
    public final MoltenFfiInstanceMsg2 http_client;

    @WireField(adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER", label = WireField.Label.REQUIRED, tag = 5)
    public final MoltenFfiInstanceMsg2 log_handler;

    @WireField(adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER", label = WireField.Label.REQUIRED, tag = 8)
    public final MoltenFfiInstanceMsg2 message_center;

    @WireField(adapter = "link_mic_sdk.proto.LinkMicLiveRoom#ADAPTER", label = WireField.Label.REQUIRED, tag = 3)
    public final LinkMicLiveRoom room_model;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long self_uid;

    /**
     * Optional, like event_monitor.
     */
    @WireField(adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER", tag = 12)
    public final MoltenFfiInstanceMsg2 task_dispatcher;

    @WireField(adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER", label = WireField.Label.REQUIRED, tag = 6)
    public final MoltenFfiInstanceMsg2 timer;

    @WireField(adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER", label = WireField.Label.REQUIRED, tag = 9)
    public final MoltenFfiInstanceMsg2 rtc_provider;

    /**
     * Convenience constructor with no unknown fields; it passes ByteString.EMPTY to the full
     * constructor. Arguments run in tag order 1 to 12: self_uid, is_anchor, room_model, app_info,
     * log_handler, timer, http_client, message_center, rtc_provider, biz_provider, event_monitor,
     * task_dispatcher.
     */
    public LinkMicInitParams(Long l, Boolean bool, LinkMicLiveRoom linkMicLiveRoom, LinkMicAppInfo2 linkMicAppInfo2, MoltenFfiInstanceMsg2 moltenFfiInstanceMsg2, MoltenFfiInstanceMsg2 moltenFfiInstanceMsg22, MoltenFfiInstanceMsg2 moltenFfiInstanceMsg23, MoltenFfiInstanceMsg2 moltenFfiInstanceMsg24, MoltenFfiInstanceMsg2 moltenFfiInstanceMsg25, MoltenFfiInstanceMsg2 moltenFfiInstanceMsg26, MoltenFfiInstanceMsg2 moltenFfiInstanceMsg27, MoltenFfiInstanceMsg2 moltenFfiInstanceMsg28) {
        this(l, bool, linkMicLiveRoom, linkMicAppInfo2, moltenFfiInstanceMsg2, moltenFfiInstanceMsg22, moltenFfiInstanceMsg23, moltenFfiInstanceMsg24, moltenFfiInstanceMsg25, moltenFfiInstanceMsg26, moltenFfiInstanceMsg27, moltenFfiInstanceMsg28, ByteString.EMPTY);
    }

    /**
     * The final ByteString carries unknown fields read during decoding, so they survive a decode
     * and re-encode. Values are stored exactly as given, with no null check here.
     */
    public LinkMicInitParams(Long l, Boolean bool, LinkMicLiveRoom linkMicLiveRoom, LinkMicAppInfo2 linkMicAppInfo2, MoltenFfiInstanceMsg2 moltenFfiInstanceMsg2, MoltenFfiInstanceMsg2 moltenFfiInstanceMsg22, MoltenFfiInstanceMsg2 moltenFfiInstanceMsg23, MoltenFfiInstanceMsg2 moltenFfiInstanceMsg24, MoltenFfiInstanceMsg2 moltenFfiInstanceMsg25, MoltenFfiInstanceMsg2 moltenFfiInstanceMsg26, MoltenFfiInstanceMsg2 moltenFfiInstanceMsg27, MoltenFfiInstanceMsg2 moltenFfiInstanceMsg28, ByteString byteString) {
        super(ADAPTER, byteString);
        this.self_uid = l;
        this.is_anchor = bool;
        this.room_model = linkMicLiveRoom;
        this.app_info = linkMicAppInfo2;
        this.log_handler = moltenFfiInstanceMsg2;
        this.timer = moltenFfiInstanceMsg22;
        this.http_client = moltenFfiInstanceMsg23;
        this.message_center = moltenFfiInstanceMsg24;
        this.rtc_provider = moltenFfiInstanceMsg25;
        this.biz_provider = moltenFfiInstanceMsg26;
        this.event_monitor = moltenFfiInstanceMsg27;
        this.task_dispatcher = moltenFfiInstanceMsg28;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicInitParams)) {
            return false;
        }
        LinkMicInitParams linkMicInitParams = (LinkMicInitParams) obj;
        // Unknown fields are compared first, then every required field with a direct equals call.
        // Only the two optional fields go through ListUtils15.nullableEquals, since they may be
        // null.
        return unknownFields().equals(linkMicInitParams.unknownFields()) && this.self_uid.equals(linkMicInitParams.self_uid) && this.is_anchor.equals(linkMicInitParams.is_anchor) && this.room_model.equals(linkMicInitParams.room_model) && this.app_info.equals(linkMicInitParams.app_info) && this.log_handler.equals(linkMicInitParams.log_handler) && this.timer.equals(linkMicInitParams.timer) && this.http_client.equals(linkMicInitParams.http_client) && this.message_center.equals(linkMicInitParams.message_center) && this.rtc_provider.equals(linkMicInitParams.rtc_provider) && this.biz_provider.equals(linkMicInitParams.biz_provider) && ListUtils15.nullableEquals(this.event_monitor, linkMicInitParams.event_monitor) && ListUtils15.nullableEquals(this.task_dispatcher, linkMicInitParams.task_dispatcher);
    }

    @Override
    public final LinkMicConfigBuilder2 newBuilder() {
        // Copies each field and the unknown fields, so building the copy unchanged gives an equal
        // message. A field added to the class must also be copied here.
        LinkMicConfigBuilder2 linkMicConfigBuilder2 = new LinkMicConfigBuilder2();
        linkMicConfigBuilder2.selfUid = this.self_uid;
        linkMicConfigBuilder2.isAnchor = this.is_anchor;
        linkMicConfigBuilder2.roomModel = this.room_model;
        linkMicConfigBuilder2.appInfo = this.app_info;
        linkMicConfigBuilder2.logHandler = this.log_handler;
        linkMicConfigBuilder2.timer = this.timer;
        linkMicConfigBuilder2.httpClient = this.http_client;
        linkMicConfigBuilder2.messageCenter = this.message_center;
        linkMicConfigBuilder2.rtcProvider = this.rtc_provider;
        linkMicConfigBuilder2.bizProvider = this.biz_provider;
        linkMicConfigBuilder2.eventMonitor = this.event_monitor;
        linkMicConfigBuilder2.taskDispatcher = this.task_dispatcher;
        linkMicConfigBuilder2.addUnknownFields(unknownFields());
        return linkMicConfigBuilder2;
    }

    public final String toString() {
        // Each field is appended with a leading ", name=" separator. The first two characters are
        // then replaced by the prefix and its opening brace, so ", self_uid=7, is_anchor=true,
        // ..." becomes the prefix followed by "{self_uid=7, is_anchor=true, ...}".
        StringBuilder sb = new StringBuilder();
        sb.append(", self_uid=");
        sb.append(this.self_uid);
        sb.append(", is_anchor=");
        sb.append(this.is_anchor);
        sb.append(", room_model=");
        sb.append(this.room_model);
        sb.append(", app_info=");
        sb.append(this.app_info);
        sb.append(", log_handler=");
        sb.append(this.log_handler);
        sb.append(", timer=");
        sb.append(this.timer);
        sb.append(", http_client=");
        sb.append(this.http_client);
        sb.append(", message_center=");
        sb.append(this.message_center);
        sb.append(", rtc_provider=");
        sb.append(this.rtc_provider);
        sb.append(", biz_provider=");
        sb.append(this.biz_provider);
        // Optional fields appear only when set.
        if (this.event_monitor != null) {
            sb.append(", event_monitor=");
            sb.append(this.event_monitor);
        }
        if (this.task_dispatcher != null) {
            sb.append(", task_dispatcher=");
            sb.append(this.task_dispatcher);
        }
        sb.replace(0, 2, "FuncParamsX9750604dcf45e7ac{");
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        int hashCode;
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
        // message whose hash really is 0 therefore recomputes it on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Starting from the unknown fields, each step multiplies the running total by 37 and adds
        // the next field's hash, in tag order. Int overflow simply wraps.
        int hashCode2 = ((((((((((unknownFields().hashCode() * 37 + this.self_uid.hashCode()) * 37 + this.is_anchor.hashCode()) * 37 + this.room_model.hashCode()) * 37 + this.app_info.hashCode()) * 37 + this.log_handler.hashCode()) * 37 + this.timer.hashCode()) * 37 + this.http_client.hashCode()) * 37 + this.message_center.hashCode()) * 37 + this.rtc_provider.hashCode()) * 37 + this.biz_provider.hashCode()) * 37;
        MoltenFfiInstanceMsg2 moltenFfiInstanceMsg2 = this.event_monitor;
        // A null optional field contributes 0 to the hash.
        int i2 = 0;
        if (moltenFfiInstanceMsg2 != null) {
            hashCode = moltenFfiInstanceMsg2.hashCode();
        } else {
            hashCode = 0;
        }
        int i3 = (hashCode2 + hashCode) * 37;
        MoltenFfiInstanceMsg2 moltenFfiInstanceMsg22 = this.task_dispatcher;
        if (moltenFfiInstanceMsg22 != null) {
            i2 = moltenFfiInstanceMsg22.hashCode();
        }
        int i4 = i3 + i2;
        // Stores the result so later calls return it directly.
        this.hashCode = i4;
        return i4;
    }
}
