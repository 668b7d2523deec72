/*
 * Converts the link-mic native SDK's protobuf messages into the app's model types, and creates or
 * wires native objects through the SDK's FFI entry points. The create and get methods encode a
 * small request message into a direct ByteBuffer and call a native entry point. They then decode a
 * protobuf reply that holds a native pointer, free the reply buffer and wrap the pointer in a
 * NativeLinkerHandle. The to... methods keep no state of their own: they copy fields one by one,
 * translate each protobuf enum through LinkMicEnumSwitchMaps and throw NoWhenBranchException on
 * any value without a case. Larger converters reuse smaller ones such as toLinkMicUser,
 * toUiPosition and toRtcState. The callNativeWith... methods and setLiveTrackerProvider register a
 * listener wrapper in the shared CallbackRegistry11 and pair its id with a fixed constant.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicCrossLinker;
import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicLayoutLayer;
import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicLayoutLayerConfig;
import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicLayoutQosMonitor;
import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicMultiLinker;
import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.MoltenFfiLinkMicSdk;
import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.SymphonyEngine;
import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.SymphonyEngineConfig;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Has only static methods and no fields. Each call therefore works from its arguments alone, plus
 * the shared CallbackRegistry11 and the native SDK.
 */
public final class LinkerMapper {

    /**
     * Creates a native layout layer and returns it wrapped as a LinkMicLayoutLayer. The config's
     * handle must be a NativeLinkerHandle, and its callbackId becomes the only field of the
     * ConfigMessage request. The pointer decoded from the native reply becomes the new layer's
     * handle. createLayoutQosMonitor and bindLayoutLayer later read that handle to reach the same
     * native object.
     */
    public static final LinkMicLayoutLayer createLayoutLayer(LinkMicLayoutLayerConfig config) {
        NativeHandle handle = config.handle;
        // instanceof is false both for another NativeHandle subtype and for a null handle. Either
        // case throws NoWhenBranchException before any buffer is allocated or any native call is
        // made.
        if (!(handle instanceof NativeLinkerHandle)) {
            throw new NoWhenBranchException();
        }
        // The request carries only the callback id of the config's handle. Nothing else from the
        // config reaches native code through this call.
        Message cmsg = new ConfigMessage(((NativeLinkerHandle) handle).callbackId);

        // Declared before the native call because its source depends on whether the reply buffer
        // is null.
        InputStream inStream;
        ByteBuffer buffer;
        // encodedSize gives the exact byte count the message will occupy. The direct buffer
        // allocated below is therefore filled completely by encode, with no slack. For example, a
        // size of 12 gives a 12-byte buffer.
        int size = ((ProtoAdapter) ConfigMessage.ADAPTER).encodedSize(cmsg);
        // When the message encodes to zero bytes, encode is skipped entirely and an empty direct
        // buffer of capacity 0 is sent instead. This is the same rule encodeToBuffer applies.
        if (size > 0) {
            // A direct buffer lives outside the Java heap, and that is the kind of buffer this
            // method hands to the native entry point.
            ByteBuffer direct = ByteBuffer.allocateDirect(size);
            cmsg.encode(new ProtoWriter3(direct));
            buffer = direct;
        } else {
            buffer = ByteBuffer.allocateDirect(0);
        }
        // The native call returns either a reply buffer or null. A non-null reply is released
        // through freeNativeMemory further down, and only after it has been decoded.
        ByteBuffer createResult = MoltenFfiLinkMicSdk.MoltenFfiNativeCreateLinkMicLayoutLayerX7293167023853652074(buffer);

        // A null reply is read as a zero-length stream, so the decode below works on no bytes
        // rather than dereferencing null.
        if (createResult == null) {
            inStream = new ByteArrayInputStream(new byte[0]);
        } else {
            // The stream wraps the native reply buffer itself. That buffer must therefore stay
            // valid until decoding finishes, which fixes the order of decode first, free
            // afterwards.
            inStream = new ByteBufferInputStream2(createResult);
        }
        // Holds the boxed pointer taken from the reply's ret field. It is unboxed only after the
        // reply buffer has been released.
        Long nativePointer;
        try {
            // The reply is a RetLongC message, and its ret field carries the native pointer of the
            // new layer.
            RetLongC decoded = RetLongC.ADAPTER.decode(inStream);
            nativePointer = decoded.ret;
        } catch (Exception e) {
            ViewUtils5.reportError(e);
            // The fallback decodes an empty byte array, so the pointer is whatever a zero-byte
            // RetLongC decodes to. That is the same value a null reply produces on the normal
            // path.
            RetLongC fallback = RetLongC.ADAPTER.decode(new byte[0]);
            nativePointer = fallback.ret;
        }
        // Freed only when non-null and only once decoding is over. The empty ByteArrayInputStream
        // used for a null reply owns no native memory and needs no release.
        if (createResult != null) {
            MoltenFfiLinkMicSdk.freeNativeMemory(createResult);
        }

        // Unboxes the pointer and wraps it in a fresh NativeLinkerHandle. The returned layer
        // carries that handle into every later native call made for it.
        long longValue = nativePointer.longValue();
        return new LinkMicLayoutLayer(new NativeLinkerHandle(longValue));
    }

    /**
     * Runs the same request and reply cycle as createLayoutLayer. Here the request is a
     * ConfigMessageAlt built from the SymphonyEngineConfig handle's callbackId, the native call is
     * the symphony-engine entry point, and the pointer comes from a RetLongA reply. Each native
     * call in this class has its own request and reply message types, so the pairs must stay
     * matched when the code is edited.
     */
    public static final SymphonyEngine createSymphonyEngine(SymphonyEngineConfig config) {
        NativeHandle handle = config.handle;
        // Only a NativeLinkerHandle is accepted. Any other subtype, or null, throws before
        // anything is encoded.
        if (!(handle instanceof NativeLinkerHandle)) {
            throw new NoWhenBranchException();
        }
        Message cmsg = new ConfigMessageAlt(((NativeLinkerHandle) handle).callbackId);

        InputStream inStream;
        ByteBuffer buffer;
        // Uses the same exact-size encoding: the buffer is encodedSize bytes long, or an empty
        // direct buffer when the size is 0.
        int size = ((ProtoAdapter) ConfigMessageAlt.ADAPTER).encodedSize(cmsg);
        if (size > 0) {
            ByteBuffer direct = ByteBuffer.allocateDirect(size);
            cmsg.encode(new ProtoWriter3(direct));
            buffer = direct;
        } else {
            buffer = ByteBuffer.allocateDirect(0);
        }
        // The reply follows the same contract as in createLayoutLayer: it may be null, and a
        // non-null reply must be decoded before it is freed.
        ByteBuffer createResult = MoltenFfiLinkMicSdk.MoltenFfiNativeCreateSymphonyEngineX2956287590445860956(buffer);

        if (createResult == null) {
            inStream = new ByteArrayInputStream(new byte[0]);
        } else {
            inStream = new ByteBufferInputStream2(createResult);
        }
        Long nativePointer;
        try {
            // The ret field of the RetLongA reply is the engine's native pointer.
            RetLongA decoded = RetLongA.ADAPTER.decode(inStream);
            nativePointer = decoded.ret;
        } catch (Exception e) {
            // Errors are reported and swallowed. Decoding zero bytes then supplies the fallback
            // pointer value, just as it does for a null reply.
            ViewUtils5.reportError(e);
            RetLongA fallback = RetLongA.ADAPTER.decode(new byte[0]);
            nativePointer = fallback.ret;
        }
        // Released after the decode above and never before it, because the input stream wraps this
        // buffer.
        if (createResult != null) {
            MoltenFfiLinkMicSdk.freeNativeMemory(createResult);
        }

        long longValue = nativePointer.longValue();
        // The returned engine holds the pointer inside a new NativeLinkerHandle. Each call makes a
        // new engine object.
        return new SymphonyEngine(new NativeLinkerHandle(longValue));
    }

    /**
     * Gets the QoS monitor that belongs to an existing layout layer. The layer's handle supplies
     * the callbackId for a LayoutLayerMessage. The native getter returns a RetLongE reply, and its
     * pointer is wrapped as a LinkMicLayoutQosMonitor. The flow is otherwise the same as the two
     * create methods above.
     */
    public static final LinkMicLayoutQosMonitor createLayoutQosMonitor(LinkMicLayoutLayer layer) {
        NativeHandle handle = layer.handle;
        // A layer whose handle is not a NativeLinkerHandle cannot be queried, and this call throws
        // for it.
        if (!(handle instanceof NativeLinkerHandle)) {
            throw new NoWhenBranchException();
        }
        Message cmsg = new LayoutLayerMessage(((NativeLinkerHandle) handle).callbackId);

        InputStream inStream;
        ByteBuffer buffer;
        // Encodes with the exact-size rule again; a size of 0 sends an empty direct buffer.
        int size = ((ProtoAdapter) LayoutLayerMessage.ADAPTER).encodedSize(cmsg);
        if (size > 0) {
            ByteBuffer direct = ByteBuffer.allocateDirect(size);
            cmsg.encode(new ProtoWriter3(direct));
            buffer = direct;
        } else {
            buffer = ByteBuffer.allocateDirect(0);
        }
        // This getter has the same reply contract as the create calls: it returns a buffer that
        // may be null, and that buffer is freed only after decoding.
        ByteBuffer createResult = MoltenFfiLinkMicSdk.MoltenFfiNativeGetLinkMicLayoutQosMonitorX8684528752626466555(buffer);

        if (createResult == null) {
            inStream = new ByteArrayInputStream(new byte[0]);
        } else {
            inStream = new ByteBufferInputStream2(createResult);
        }
        Long nativePointer;
        try {
            // RetLongE carries the monitor's native pointer in its ret field.
            RetLongE decoded = RetLongE.ADAPTER.decode(inStream);
            nativePointer = decoded.ret;
        } catch (Exception e) {
            // The failure is reported and not propagated. The pointer then comes from a zero-byte
            // RetLongE decode.
            ViewUtils5.reportError(e);
            RetLongE fallback = RetLongE.ADAPTER.decode(new byte[0]);
            nativePointer = fallback.ret;
        }
        // Freed after decoding, as in the other two native calls, so the stream never reads
        // released memory.
        if (createResult != null) {
            MoltenFfiLinkMicSdk.freeNativeMemory(createResult);
        }

        long longValue = nativePointer.longValue();
        // Each call returns a new monitor object, even when the native pointer matches one
        // returned earlier.
        return new LinkMicLayoutQosMonitor(new NativeLinkerHandle(longValue));
    }

    /**
     * Copies a protobuf layout model into a LayoutModel. The id, key and version pass through
     * unchanged. The windows map is rebuilt entry by entry, turning each LayoutWindow2 into a
     * LayoutWindow under the same key. The container mode and split-line flag are repacked into a
     * LayoutContainer, and layout_extra and custom_insets go through toLayoutExtra and toInsets.
     */
    public static final LayoutModel toLayoutState(LayoutModel2 c) {
        String layoutId = c.layout_id;
        String layoutKey = c.layout_key;
        long layoutVer = c.ver;

        // The map is rebuilt as a LinkedHashMap, so the result keeps the order in which the source
        // map's entries are iterated.
        Map map = c.windows;
        // The initial capacity is whatever _0Nkk.LIZIZ returns for the source size. Capacity
        // affects only resizing, not which entries end up in the map.
        int cap = _0Nkk.LIZIZ(map.size());
        LinkedHashMap resultMap = new LinkedHashMap(cap);
        // An empty windows map gives an empty result map. Each source entry produces exactly one
        // result entry.
        for (Map.Entry entry : (Iterable<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            LayoutWindow2 window = (LayoutWindow2) entry.getValue();
            // Every window field is copied positionally into the LayoutWindow constructor, and
            // only ui_pos and spot_extra are converted. The order is id, the four edges, z-order,
            // radius, business id, config id, position, spot extra, content link-mic id and spot
            // id.
            LayoutWindow windowConverted = new LayoutWindow(
                    window.id,
                    window.left,
                    window.top,
                    window.right,
                    window.bottom,
                    window.z_order,
                    window.radius,
                    window.business_id,
                    window.config_id,
                    window.ui_pos != null ? toUiPosition(window.ui_pos) : null,
                    new WindowSpotExtra(
                            window.spot_extra.multi_guest_spot_extra,
                            window.spot_extra.cohost_spot_extra,
                            window.spot_extra.multi_guest_spot_non_sei_extra
                    ),
                    window.content_link_mic_id,
                    window.spot_id
            );
            // The result holds exactly the source keys. For example, windows under keys a and b
            // produce a map with a and b, each pointing to its converted window.
            resultMap.put(key, windowConverted);
        }

        // The ratio is copied as a double, without rounding or range checks.
        double containerRatio = c.ratio;
        // link_layout_container is required: both of its fields are read with no null check, so a
        // model without it throws a NullPointerException here.
        String containerMode = c.link_layout_container.mode;
        boolean containerFlag = c.link_layout_container.has_split_line;
        // This method passes the same list reference on and does not copy it.
        List<Long> consumerList = c.consumer_list;
        // layout_extra is passed to toLayoutExtra with no null check. toLayoutExtra reads its
        // fields directly, so a model without an extra fails at this point.
        LinkMicLayoutExtra layoutExtra = toLayoutExtra(c.layout_extra);
        // custom_insets, unlike layout_extra, is optional and becomes a null insets value when it
        // is absent.
        LayoutInsets insets = c.custom_insets;
        return new LayoutModel(
                layoutId,
                layoutKey,
                layoutVer,
                resultMap,
                containerRatio,
                new LayoutContainer(containerMode, containerFlag),
                consumerList,
                layoutExtra,
                insets != null ? toInsets(insets) : null
        );
    }

    /**
     * Maps ArchType to LinkArchType. It looks up the value's ordinal in LinkMicEnumSwitchMaps and
     * switches on the case number stored there: case 1 gives Unknown, 2 gives Inner and 3 gives
     * Cross.
     */
    public static final LinkArchType toEnumFromSwitchA(ArchType value) {
        switch (LinkMicEnumSwitchMaps.$SwitchMap$app$ui$ArchType[value.ordinal()]) {
            case 1:
                return LinkArchType.Unknown;
            case 2:
                return LinkArchType.Inner;
            case 3:
                return LinkArchType.Cross;
            // Any ordinal whose looked-up case is not 1 to 3 throws NoWhenBranchException. Every
            // enum switch in this class ends in a default of this kind.
            default:
                throw new NoWhenBranchException();
        }
    }

    /**
     * Copies a content position and translates its content type through the switch map. For
     * example, a content_type whose looked-up case is 5 yields CohostQuickInviteSlot, while
     * position, link_mic_id and content_id are copied unchanged.
     */
    public static final ContentPositionEntry toContentPosition(ContentPosition2 item) {
        long pos = item.position;
        String linkMicId = item.link_mic_id;
        String contentId = item.content_id;
        // content_type is dereferenced for ordinal(), so it must be non-null.
        LinkMicContentType2 srcType = item.content_type;
        LinkMicContentType resultType;
        switch (LinkMicEnumSwitchMaps.$SwitchMap$app$ui$LinkMicContentType2[srcType.ordinal()]) {
            case 1:
                resultType = LinkMicContentType.Undefined;
                break;
            case 2:
                resultType = LinkMicContentType.Stream;
                break;
            case 3:
                resultType = LinkMicContentType.LiveStudioStreamPortrait;
                break;
            case 4:
                resultType = LinkMicContentType.LiveStudioStreamLandscape;
                break;
            case 5:
                resultType = LinkMicContentType.CohostQuickInviteSlot;
                break;
            case 6:
                resultType = LinkMicContentType.JustDance;
                break;
            // There are six recognised cases. Anything else throws instead of falling back to
            // Undefined.
            default:
                throw new NoWhenBranchException();
        }
        return new ContentPositionEntry(pos, linkMicId, contentId, resultType);
    }

    /**
     * Builds a LinkMicCoreProperties snapshot from the protobuf properties. The ids and the
     * link-state list copy through, the finish reason goes through toFinishReason, and linker_mode
     * is switched here into Unknown, Inner, Cross or Mixed.
     */
    public static final LinkMicCoreProperties toLinkStateSnapshot(LinkMicCoreProperties2 props) {
        long channelId = props.channel_id;
        long groupChannelId = props.group_channel_id;
        long rtcRoomId = props.rtc_room_id;
        String selfLinkId = props.self_link_mic_id;
        // The link-state list is handed on as the same reference; no copy is made here.
        List<Long> linkState = props.link_state;
        // The finish reason is converted before the mode switch. An unmapped finish reason
        // therefore throws first, even when the mode itself is valid.
        LinkMicFinishReason finishReason = toFinishReason(props.finish_link_mic_reason);
        LinkerModeType modeType;
        // linker_mode is required, because its ordinal is read with no null check.
        switch (LinkMicEnumSwitchMaps.$SwitchMap$app$ui$LinkerMode2[props.linker_mode.ordinal()]) {
            case 1:
                modeType = LinkerModeType.Unknown;
                break;
            case 2:
                modeType = LinkerModeType.Inner;
                break;
            case 3:
                modeType = LinkerModeType.Cross;
                break;
            case 4:
                modeType = LinkerModeType.Mixed;
                break;
            // Mixed has no counterpart in the LinkArchType mapping of toEnumFromSwitchA, so the
            // two mode mappings are not interchangeable.
            default:
                throw new NoWhenBranchException();
        }
        return new LinkMicCoreProperties(
                channelId,
                groupChannelId,
                rtcRoomId,
                selfLinkId,
                linkState,
                finishReason,
                modeType
        );
    }

    /**
     * Converts a dropped IM message. The type is switched into DroppedImType, and each of the four
     * group payloads is converted only when it is present; absent payloads stay null. Payloads are
     * filled independently of im_type, so a message that carries several payloads keeps all of
     * them.
     */
    public static final LinkMicDroppedImModel toInviteMessage(LinkMicDroppedImModel2 data) {
        long msgId = data.msg_id;
        DroppedImType imType;
        // im_type is required. Its five recognised cases cover Unknown and the four group actions.
        switch (LinkMicEnumSwitchMaps.$SwitchMap$app$ui$LinkMicDroppedImType[data.im_type.ordinal()]) {
            case 1:
                imType = DroppedImType.Unknown;
                break;
            case 2:
                imType = DroppedImType.InviteGroup;
                break;
            case 3:
                imType = DroppedImType.ReplyGroup;
                break;
            case 4:
                imType = DroppedImType.ApplyGroup;
                break;
            case 5:
                imType = DroppedImType.PermitGroup;
                break;
            default:
                throw new NoWhenBranchException();
        }
        // Each payload variable starts as null and is replaced only if its protobuf field is set.
        LinkMicImInviteGroupModel groupModel = null;
        // The invite and apply payloads are built inline from a group id and a joiner. The reply
        // and permit payloads reuse toReplyGroupModel and toPermitGroupModel, the same helpers
        // that toImMessage uses.
        if (data.invite_group_model != null) {
            long groupId = data.invite_group_model.group_channel_id;
            // The joiner is converted with no null check, so a present invite payload must carry a
            // joiner.
            LinkMicLinkUser jp = toLinkMicUser(data.invite_group_model.joiner);
            groupModel = new LinkMicImInviteGroupModel(groupId, jp);
        }
        // Reply-group conversion is delegated to a helper, so any change to it also changes the
        // full IM path.
        LinkMicImReplyGroupModel replyModel = null;
        if (data.reply_group_model != null) {
            replyModel = toReplyGroupModel(data.reply_group_model);
        }
        LinkMicImApplyGroupModel applyModel = null;
        if (data.apply_group_model != null) {
            long grp = data.apply_group_model.group_channel_id;
            // The apply payload mirrors the invite payload: group channel id first, converted
            // joiner second.
            LinkMicLinkUser jp = toLinkMicUser(data.apply_group_model.joiner);
            applyModel = new LinkMicImApplyGroupModel(grp, jp);
        }
        LinkMicImPermitGroupModel permitModel = null;
        if (data.permit_group_model != null) {
            permitModel = toPermitGroupModel(data.permit_group_model);
        }
        // The receive timestamp is a double and is copied as is; no unit conversion is applied
        // here.
        double ts = data.receive_timestamp;
        return new LinkMicDroppedImModel(
                msgId,
                imType,
                groupModel,
                replyModel,
                applyModel,
                permitModel,
                ts
        );
    }

    /**
     * Copies the five error fields positionally and translates nothing. Prompts, alert and extra
     * are passed on as the same objects.
     */
    public static final LinkMicError toErrorResult(LinkMicError2 src) {
        return new LinkMicError(
                src.err_code,
                src.err_msg,
                src.prompts,
                src.alert,
                src.extra
        );
    }

    /**
     * Maps ImMode to ImModeKind: case 1 gives Im, 2 Recharge and 3 Rts. toImMessage and both
     * group-model helpers call it, so an unmapped mode in any of them throws here.
     */
    public static final ImModeKind toLinkModeEnum(ImMode mode) {
        switch (LinkMicEnumSwitchMaps.$SwitchMap$app$ui$ImMode[mode.ordinal()]) {
            case 1:
                return ImModeKind.Im;
            case 2:
                return ImModeKind.Recharge;
            case 3:
                return ImModeKind.Rts;
            default:
                throw new NoWhenBranchException();
        }
    }

    /**
     * Converts a full link-mic IM message. It translates the type, sub-type and mode, copies the
     * business content into a byte array, and then fills each optional payload model only when its
     * protobuf field is present. Payload presence is not checked against im_type. Whatever
     * sub-messages arrive are converted, and every other payload in the returned LinkMicImModel is
     * null.
     */
    public static final LinkMicImModel toImMessage(LinkMicImModel2 proto) {
        long msgId = proto.msg_id;

        LinkMicImTypeKind typeKind;
        // There are twenty-five recognised types, from Unknown through JoinRoomDirect. For
        // example, a looked-up case of 14 gives LinkState, and a type with no case here throws.
        switch (LinkMicEnumSwitchMaps.$SwitchMap$app$ui$LinkMicImType[proto.im_type.ordinal()]) {
            case 1:
                typeKind = LinkMicImTypeKind.Unknown;
                break;
            case 2:
                typeKind = LinkMicImTypeKind.CreateChannel;
                break;
            case 3:
                typeKind = LinkMicImTypeKind.FinishChannel;
                break;
            case 4:
                typeKind = LinkMicImTypeKind.Invite;
                break;
            case 5:
                typeKind = LinkMicImTypeKind.CancelInvite;
                break;
            case 6:
                typeKind = LinkMicImTypeKind.Reply;
                break;
            case 7:
                typeKind = LinkMicImTypeKind.Apply;
                break;
            case 8:
                typeKind = LinkMicImTypeKind.CancelApply;
                break;
            case 9:
                typeKind = LinkMicImTypeKind.Permit;
                break;
            case 10:
                typeKind = LinkMicImTypeKind.Leave;
                break;
            case 11:
                typeKind = LinkMicImTypeKind.Kickout;
                break;
            case 12:
                typeKind = LinkMicImTypeKind.ListChange;
                break;
            case 13:
                typeKind = LinkMicImTypeKind.JoinDirect;
                break;
            case 14:
                typeKind = LinkMicImTypeKind.LinkState;
                break;
            case 15:
                typeKind = LinkMicImTypeKind.InviteGroup;
                break;
            case 16:
                typeKind = LinkMicImTypeKind.CancelInviteGroup;
                break;
            case 17:
                typeKind = LinkMicImTypeKind.ReplyGroup;
                break;
            case 18:
                typeKind = LinkMicImTypeKind.ApplyGroup;
                break;
            case 19:
                typeKind = LinkMicImTypeKind.CancelApplyGroup;
                break;
            case 20:
                typeKind = LinkMicImTypeKind.PermitGroup;
                break;
            case 21:
                typeKind = LinkMicImTypeKind.LeaveGroup;
                break;
            case 22:
                typeKind = LinkMicImTypeKind.GroupListChange;
                break;
            case 23:
                typeKind = LinkMicImTypeKind.PToPGroupListChange;
                break;
            case 24:
                typeKind = LinkMicImTypeKind.JoinGroupDirect;
                break;
            case 25:
                typeKind = LinkMicImTypeKind.JoinRoomDirect;
                break;
            default:
                throw new NoWhenBranchException();
        }

        LinkMicImSubType subTypeKind;
        // The sub-type is required and is limited to None plus four moderator actions.
        switch (LinkMicEnumSwitchMaps.$SwitchMap$app$ui$LinkMicImSubType2[proto.sub_type.ordinal()]) {
            case 1:
                subTypeKind = LinkMicImSubType.None;
                break;
            case 2:
                subTypeKind = LinkMicImSubType.ModeratorInvite;
                break;
            case 3:
                subTypeKind = LinkMicImSubType.ModeratorCancelInvite;
                break;
            case 4:
                subTypeKind = LinkMicImSubType.ModeratorReply;
                break;
            case 5:
                subTypeKind = LinkMicImSubType.ModeratorPermit;
                break;
            // An unmapped sub-type throws even for a message whose main type needs no sub-type.
            default:
                throw new NoWhenBranchException();
        }

        // Converted after the type and sub-type. A failure in any of the three throws before any
        // payload is examined.
        ImModeKind modeKind = toLinkModeEnum(proto.mode);
        // business_content is optional. Present content is copied into a new byte array through
        // toByteArray; absent content stays null instead of becoming an empty array.
        byte[] biz = proto.business_content != null ? proto.business_content.toByteArray() : null;
        double timestamp = proto.receive_timestamp;

        // The payload blocks below are independent, and each one is built only from its own
        // sub-message.
        LinkMicImFinishChannelModel finishChannelModelObj = null;
        // The finish-channel payload reuses toEnumFromSwitchA, so an unmapped arch type throws
        // even when every other field is valid.
        if (proto.finish_channel_model != null) {
            boolean flag = proto.finish_channel_model.interrupted_by_co_host;
            LinkArchType enumType = toEnumFromSwitchA(proto.finish_channel_model.arch_type);
            finishChannelModelObj = new LinkMicImFinishChannelModel(flag, enumType);
        }

        LinkMicImInviteModel inviteModelObj = null;
        // invitor, invitee and operator_p are all converted unconditionally, so a present invite
        // payload must carry all three users.
        if (proto.invite_model != null) {
            LinkMicLinkUser invitor = toLinkMicUser(proto.invite_model.invitor);
            LinkMicLinkUser invitee = toLinkMicUser(proto.invite_model.invitee);
            LinkMicLinkUser operatorUser = toLinkMicUser(proto.invite_model.operator_p);
            String layoutId = proto.invite_model.layout_id;
            long sceneVer = proto.invite_model.scene_version;
            inviteModelObj = new LinkMicImInviteModel(invitor, invitee, operatorUser, layoutId, sceneVer);
        }

        LinkMicImCancelInviteModel cancelInviteObj = null;
        // Both the invitor and the invitee are required whenever this payload is present.
        if (proto.cancel_invite_model != null) {
            LinkMicLinkUser invitor = toLinkMicUser(proto.cancel_invite_model.invitor);
            LinkMicLinkUser invitee = toLinkMicUser(proto.cancel_invite_model.invitee);
            cancelInviteObj = new LinkMicImCancelInviteModel(invitor, invitee);
        }

        LinkMicImReplyModel replyModelObj = null;
        // The invitee and invite_operator are both required. The agree flag is copied as is.
        if (proto.reply_model != null) {
            LinkMicLinkUser invitee = toLinkMicUser(proto.reply_model.invitee);
            LinkMicLinkUser opUser = toLinkMicUser(proto.reply_model.invite_operator);
            boolean agree = proto.reply_model.is_agree;
            replyModelObj = new LinkMicImReplyModel(invitee, opUser, agree);
        }

        LinkMicImApplyModel applyModelObj = null;
        // Only the applier is carried over from the apply payload.
        if (proto.apply_model != null) {
            LinkMicLinkUser applier = toLinkMicUser(proto.apply_model.applier);
            applyModelObj = new LinkMicImApplyModel(applier);
        }

        LinkMicImCancelApplyModel cancelApplyObj = null;
        // Has the same shape as the apply payload: only the applier, under a different model
        // class.
        if (proto.cancel_apply_model != null) {
            LinkMicLinkUser user = toLinkMicUser(proto.cancel_apply_model.applier);
            cancelApplyObj = new LinkMicImCancelApplyModel(user);
        }

        LinkMicImPermitModel permitModelObj = null;
        // Holds three users and four scalar fields, and all three users are required. The
        // constructor order is applier, permiter, operator, agree flag, scene version, layout id
        // and moderator flag.
        if (proto.permit_model != null) {
            LinkMicLinkUser applier = toLinkMicUser(proto.permit_model.applier);
            LinkMicLinkUser permiter = toLinkMicUser(proto.permit_model.permiter);
            LinkMicLinkUser opUser = toLinkMicUser(proto.permit_model.operator_p);
            boolean agree = proto.permit_model.is_agree;
            long sceneVer = proto.permit_model.scene_version;
            String layoutId = proto.permit_model.layout_id;
            boolean moderator = proto.permit_model.is_moderator_handle;
            permitModelObj = new LinkMicImPermitModel(applier, permiter, opUser, agree, sceneVer, layoutId, moderator);
        }

        LinkMicImLeaveModel leaveModelObj = null;
        // The leave payload holds the leaving user, both self-mute flags and a reason translated
        // by the 49-case switch below.
        if (proto.leave_model != null) {
            LinkMicLinkUser user = toLinkMicUser(proto.leave_model.leave_user);
            boolean video = proto.leave_model.is_self_video_mute;
            boolean audio = proto.leave_model.is_self_audio_mute;

            LeaveReason reasonEnum;
            // leave_reason is required. Case numbers 1 to 49 map one-to-one onto LeaveReason
            // values; for example, case 10 gives MaximumGuestsReached and case 21 gives RtcError.
            switch (LinkMicEnumSwitchMaps.$SwitchMap$app$ui$LeaveReasonProto[proto.leave_model.leave_reason.ordinal()]) {
                case 1:
                    reasonEnum = LeaveReason.Unknown;
                    break;
                case 2:
                    reasonEnum = LeaveReason.ClickQuickLeaveBtn;
                    break;
                case 3:
                    reasonEnum = LeaveReason.ManageViewClickLeave;
                    break;
                case 4:
                    reasonEnum = LeaveReason.LiveEnd;
                    break;
                case 5:
                    reasonEnum = LeaveReason.FeedbackV3;
                    break;
                case 6:
                    reasonEnum = LeaveReason.OnlyOneTapGoLive;
                    break;
                case 7:
                    reasonEnum = LeaveReason.GiftPanelClickLeave;
                    break;
                case 8:
                    reasonEnum = LeaveReason.ClearAllStates;
                    break;
                case 9:
                    reasonEnum = LeaveReason.OptimizeFirstEnterInList;
                    break;
                case 10:
                    reasonEnum = LeaveReason.MaximumGuestsReached;
                    break;
                case 11:
                    reasonEnum = LeaveReason.GuestPauseTimeout;
                    break;
                case 12:
                    reasonEnum = LeaveReason.AppWillTerminate;
                    break;
                case 13:
                    reasonEnum = LeaveReason.PlayPipWindow;
                    break;
                case 14:
                    reasonEnum = LeaveReason.CopyrightClickBtn;
                    break;
                case 15:
                    reasonEnum = LeaveReason.OnlyOne;
                    break;
                case 16:
                    reasonEnum = LeaveReason.GuestResetLinkmicStatus;
                    break;
                case 17:
                    reasonEnum = LeaveReason.PermitBgTimeout;
                    break;
                case 18:
                    reasonEnum = LeaveReason.ReplyFailed;
                    break;
                case 19:
                    reasonEnum = LeaveReason.JoinChannelError;
                    break;
                case 20:
                    reasonEnum = LeaveReason.PermitMessageTimeout;
                    break;
                case 21:
                    reasonEnum = LeaveReason.RtcError;
                    break;
                case 22:
                    reasonEnum = LeaveReason.AnchorOffline;
                    break;
                case 23:
                    reasonEnum = LeaveReason.RtcLost;
                    break;
                case 24:
                    reasonEnum = LeaveReason.AppliedAudioPanelClose;
                    break;
                case 25:
                    reasonEnum = LeaveReason.InvitedAudioPanelClose;
                    break;
                case 26:
                    reasonEnum = LeaveReason.AppliedVideoPanelClose;
                    break;
                case 27:
                    reasonEnum = LeaveReason.InvitedVideoPanelClose;
                    break;
                case 28:
                    reasonEnum = LeaveReason.AppliedAudioPanelTimeout;
                    break;
                case 29:
                    reasonEnum = LeaveReason.InvitedAudioPanelTimeout;
                    break;
                case 30:
                    reasonEnum = LeaveReason.AppliedVideoPanelTimeout;
                    break;
                case 31:
                    reasonEnum = LeaveReason.InvitedVideoPanelTimeout;
                    break;
                case 32:
                    reasonEnum = LeaveReason.ReplyReserveAcceptFailed;
                    break;
                case 33:
                    reasonEnum = LeaveReason.LinkMicTreeConflict;
                    break;
                case 34:
                    reasonEnum = LeaveReason.FinishReceiveLinked;
                    break;
                case 35:
                    reasonEnum = LeaveReason.FinishReceiveLinkedNew;
                    break;
                case 36:
                    reasonEnum = LeaveReason.RtcUserLeaved;
                    break;
                case 37:
                    reasonEnum = LeaveReason.FirstFrameTimeOut;
                    break;
                case 38:
                    reasonEnum = LeaveReason.CameraDeviceLost;
                    break;
                case 39:
                    reasonEnum = LeaveReason.SequenceRoomStart;
                    break;
                case 40:
                    reasonEnum = LeaveReason.ManuallyDisconnectForPerceptionCenter;
                    break;
                case 41:
                    reasonEnum = LeaveReason.MultiGuestReservation;
                    break;
                case 42:
                    reasonEnum = LeaveReason.LiveStudioMultiSourceClose;
                    break;
                case 43:
                    reasonEnum = LeaveReason.MultiGuestLayoutError;
                    break;
                case 44:
                    reasonEnum = LeaveReason.LeaveGroupWithUserClickDisconnect;
                    break;
                case 45:
                    reasonEnum = LeaveReason.LeaveGroupWithPerceptionMessage;
                    break;
                case 46:
                    reasonEnum = LeaveReason.LeaveGroupWithMicRoomStart;
                    break;
                case 47:
                    reasonEnum = LeaveReason.LeaveGroupWithDetachView;
                    break;
                case 48:
                    reasonEnum = LeaveReason.LeaveGroupWithModeSwitch;
                    break;
                case 49:
                    reasonEnum = LeaveReason.LeaveGroupWithCohostResume;
                    break;
                default:
                    // A reason whose looked-up case falls outside 1 to 49 throws. That aborts
                    // conversion of the whole IM message, not just this payload.
                    throw new NoWhenBranchException();
            }
            leaveModelObj = new LinkMicImLeaveModel(user, video, audio, reasonEnum);
        }

        LinkMicImKickoutModel kickModelObj = null;
        // The kick-out payload holds the offline user and a reason taken from nine cases.
        if (proto.kickout_model != null) {
            LinkMicLinkUser offlineUser = toLinkMicUser(proto.kickout_model.offline_user);
            KickOutReason kickReason;
            // For example, a kickout_reason whose looked-up case is 3 yields ByHost, and case 9
            // yields ByPunish.
            switch (LinkMicEnumSwitchMaps.$SwitchMap$app$ui$LinkMicKickoutReason[proto.kickout_model.kickout_reason.ordinal()]) {
                case 1:
                    kickReason = KickOutReason.Unknown;
                    break;
                case 2:
                    kickReason = KickOutReason.FirstFrameTimeout;
                    break;
                case 3:
                    kickReason = KickOutReason.ByHost;
                    break;
                case 4:
                    kickReason = KickOutReason.RtcLostConnection;
                    break;
                case 5:
                    kickReason = KickOutReason.InviteTimeout;
                    break;
                case 6:
                    kickReason = KickOutReason.ByModerator;
                    break;
                case 7:
                    kickReason = KickOutReason.AnchorRtcLostConnection;
                    break;
                case 8:
                    kickReason = KickOutReason.KickOutAllGuests;
                    break;
                case 9:
                    kickReason = KickOutReason.ByPunish;
                    break;
                default:
                    throw new NoWhenBranchException();
            }
            kickModelObj = new LinkMicImKickoutModel(offlineUser, kickReason);
        }

        LinkMicImListChange listChangeObj = null;
        // The list-change payload carries only the numeric change type, which is copied without
        // interpretation.
        if (proto.list_change_model != null) {
            long changeType = proto.list_change_model.list_change_type;
            listChangeObj = new LinkMicImListChange(changeType);
        }

        LinkMicImJoinDirectModel joinDirectObj = null;
        // The join-direct and join-room-direct payloads have the same shape but different model
        // classes, and both need a joiner.
        if (proto.join_direct_model != null) {
            LinkMicLinkUser jp = toLinkMicUser(proto.join_direct_model.joiner);
            joinDirectObj = new LinkMicImJoinDirectModel(jp);
        }

        LinkMicImJoinRoomDirectModel joinRoomDirectObj = null;
        if (proto.join_room_direct_model != null) {
            LinkMicLinkUser jp = toLinkMicUser(proto.join_room_direct_model.joiner);
            joinRoomDirectObj = new LinkMicImJoinRoomDirectModel(jp);
        }

        LinkMicImInviteGroupModel inviteGroupObj = null;
        // Built inline exactly as in toInviteMessage: group channel id and converted joiner.
        if (proto.invite_group_model != null) {
            long grp = proto.invite_group_model.group_channel_id;
            LinkMicLinkUser jp = toLinkMicUser(proto.invite_group_model.joiner);
            inviteGroupObj = new LinkMicImInviteGroupModel(grp, jp);
        }

        LinkMicImCancelInviteGroupModel cancelInviteGroupObj = null;
        if (proto.cancel_invite_group_model != null) {
            // leavers is iterated with no null check. An empty list gives an empty result, and
            // each leaver is converted in order, so result index i matches source index i.
            List leaversProto = proto.cancel_invite_group_model.leavers;
            // The list's initial capacity comes from CollectionUtils2.collectionSizeOrDefault with
            // 10 as the fallback argument. Capacity does not change the contents.
            List finalLeaversList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(leaversProto, 10));
            Iterator iter = leaversProto.iterator();
            while (iter.hasNext()) {
                LinkMicLinkUser2 user = (LinkMicLinkUser2) iter.next();
                finalLeaversList.add(toLinkMicUser(user));
            }
            // operator_user is converted after the leavers and is required.
            LinkMicLinkUser operatorUser = toLinkMicUser(proto.cancel_invite_group_model.operator_user);
            long grp = proto.cancel_invite_group_model.group_channel_id;
            cancelInviteGroupObj = new LinkMicImCancelInviteGroupModel(finalLeaversList, operatorUser, grp);
        }

        LinkMicImReplyGroupModel replyGroupObj = null;
        if (proto.reply_group_model != null) {
            // The shared helper keeps this conversion identical to the one on the dropped-IM path.
            replyGroupObj = toReplyGroupModel(proto.reply_group_model);
        }

        LinkMicImApplyGroupModel applyGroupObj = null;
        if (proto.apply_group_model != null) {
            long grp = proto.apply_group_model.group_channel_id;
            LinkMicLinkUser jp = toLinkMicUser(proto.apply_group_model.joiner);
            applyGroupObj = new LinkMicImApplyGroupModel(grp, jp);
        }

        LinkMicImCancelApplyGroupModel cancelApplyGroupObj = null;
        if (proto.cancel_apply_group_model != null) {
            // Leavers are handled the same way as for the cancel-invite-group payload: order is
            // kept, an empty list is allowed, and a null list is not.
            List leaversProto = proto.cancel_apply_group_model.leavers;
            List finalLeaversList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(leaversProto, 10));
            Iterator iter = leaversProto.iterator();
            while (iter.hasNext()) {
                LinkMicLinkUser2 user = (LinkMicLinkUser2) iter.next();
                finalLeaversList.add(toLinkMicUser(user));
            }
            LinkMicLinkUser operatorUser = toLinkMicUser(proto.cancel_apply_group_model.operator_user);
            long grp = proto.cancel_apply_group_model.group_channel_id;
            cancelApplyGroupObj = new LinkMicImCancelApplyGroupModel(finalLeaversList, operatorUser, grp);
        }

        LinkMicImPermitGroupModel permitGroupObj = null;
        if (proto.permit_group_model != null) {
            // The permit-group payload uses the shared helper, so it matches the dropped-IM path.
            permitGroupObj = toPermitGroupModel(proto.permit_group_model);
        }

        LinkMicImSelfShouldLeaveGroupModel selfLeaveGroupObj = null;
        // The self-should-leave payload holds the operator user, the group channel id and a
        // free-form leave source string.
        if (proto.self_should_leave_group_model != null) {
            LinkMicLinkUser operatorUser = toLinkMicUser(proto.self_should_leave_group_model.operator_user);
            long grp = proto.self_should_leave_group_model.group_channel_id;
            String src = proto.self_should_leave_group_model.leave_source;
            selfLeaveGroupObj = new LinkMicImSelfShouldLeaveGroupModel(operatorUser, grp, src);
        }

        ImGroupListChangeModel groupListChangeObj = null;
        // The group list change and the peer-to-peer group list change each carry only a source
        // string.
        if (proto.group_list_change_model != null) {
            String src = proto.group_list_change_model.source;
            groupListChangeObj = new ImGroupListChangeModel(src);
        }

        Imp2pGroupListChangeModel p2pListChangeObj = null;
        if (proto.p2p_group_list_change_model != null) {
            String src = proto.p2p_group_list_change_model.source;
            p2pListChangeObj = new Imp2pGroupListChangeModel(src);
        }

        LinkMicImJoinGroupDirectModel joinGroupDirectObj = null;
        // The join-group-direct payload carries only the group channel id.
        if (proto.join_group_direct_model != null) {
            long grp = proto.join_group_direct_model.group_channel_id;
            joinGroupDirectObj = new LinkMicImJoinGroupDirectModel(grp);
        }

        // The constructor takes 28 positional arguments: six header values followed by 22 payload
        // models. The payload order must stay aligned with the constructor of LinkMicImModel.
        return new LinkMicImModel(
                msgId,
                typeKind,
                subTypeKind,
                modeKind,
                biz,
                timestamp,
                finishChannelModelObj,
                inviteModelObj,
                cancelInviteObj,
                replyModelObj,
                applyModelObj,
                cancelApplyObj,
                permitModelObj,
                leaveModelObj,
                kickModelObj,
                listChangeObj,
                joinDirectObj,
                joinRoomDirectObj,
                inviteGroupObj,
                cancelInviteGroupObj,
                replyGroupObj,
                applyGroupObj,
                cancelApplyGroupObj,
                permitGroupObj,
                selfLeaveGroupObj,
                groupListChangeObj,
                p2pListChangeObj,
                joinGroupDirectObj
        );
    }

    /**
     * Converts a permit-group payload. The approver goes through toLinkMicUser, msg_mode goes
     * through toLinkModeEnum, and the remaining fields are copied. Both toInviteMessage and
     * toImMessage use it.
     */
    public static final LinkMicImPermitGroupModel toPermitGroupModel(LinkMicImPermitGroup grp) {
        LinkMicLinkUser approver = toLinkMicUser(grp.approver);
        boolean agree = grp.is_agree;
        long groupChannelId = grp.group_channel_id;
        String selfId = grp.self_group_linkmic_id;
        String targetId = grp.target_group_linkmic_id;
        ImModeKind mode = toLinkModeEnum(grp.msg_mode);
        return new LinkMicImPermitGroupModel(approver, agree, groupChannelId, selfId, targetId, mode);
    }

    /**
     * Mirrors toPermitGroupModel for the reply-group payload, with the same fields in the same
     * order but a different result type.
     */
    public static final LinkMicImReplyGroupModel toReplyGroupModel(LinkMicImReplyGroup rpl) {
        LinkMicLinkUser approver = toLinkMicUser(rpl.approver);
        boolean agree = rpl.is_agree;
        long groupChannelId = rpl.group_channel_id;
        String selfLinkId = rpl.self_group_linkmic_id;
        String targetLinkId = rpl.target_group_linkmic_id;
        ImModeKind mode = toLinkModeEnum(rpl.msg_mode);
        return new LinkMicImReplyGroupModel(approver, agree, groupChannelId, selfLinkId, targetLinkId, mode);
    }

    /**
     * Builds CompensateInfo from the extra part of a join-channel response. The anchor's new
     * layout becomes Grid or Floating, and anchor_new_fix_mic_num is translated into a
     * UserSettingShowAction.
     */
    public static final CompensateInfo toLayoutConfig(LinkMicJoinChannelRspBizExtra extra) {
        LayoutNewLayout newLayout = extra.anchor_new_layout;
        LinkMicLayoutType layoutType;
        // Only two layouts are recognised, and any other looked-up case throws.
        switch (LinkMicEnumSwitchMaps.$SwitchMap$app$ui$LayoutNewLayout[newLayout.ordinal()]) {
            case 1:
                layoutType = LinkMicLayoutType.Grid;
                break;
            case 2:
                layoutType = LinkMicLayoutType.Floating;
                break;
            default:
                throw new NoWhenBranchException();
        }
        // The field is typed as LinkMicUserSettingShowAction2 and maps to one of five actions,
        // from Checked through Close.
        LinkMicUserSettingShowAction2 remoteAction = extra.anchor_new_fix_mic_num;
        UserSettingShowAction actionEnum;
        switch (LinkMicEnumSwitchMaps.$SwitchMap$app$ui$LinkMicUserSettingShowAction2[remoteAction.ordinal()]) {
            case 1:
                actionEnum = UserSettingShowAction.Checked;
                break;
            case 2:
                actionEnum = UserSettingShowAction.NotChecked;
                break;
            case 3:
                actionEnum = UserSettingShowAction.Hide;
                break;
            case 4:
                actionEnum = UserSettingShowAction.Open;
                break;
            case 5:
                actionEnum = UserSettingShowAction.Close;
                break;
            default:
                throw new NoWhenBranchException();
        }
        return new CompensateInfo(layoutType, actionEnum);
    }

    /**
     * Translates a layout error code into a LinkMicLayoutErrorKind and pairs it with the message
     * text. Case 1, NoError, is a valid result, so the method returns a LayoutErrorInfo for that
     * code as well.
     */
    public static final LayoutErrorInfo toErrorCodeResult(LinkMicLayoutError error) {
        LinkMicLayoutErrorKind kind;
        // There are twenty-three recognised codes. For example, a code whose looked-up case is 7
        // yields QueryLayoutModelErrorDeserializeFailed.
        switch (LinkMicEnumSwitchMaps.$SwitchMap$app$ui$LinkMicLayoutErrorCode[error.code.ordinal()]) {
            case 1:
                kind = LinkMicLayoutErrorKind.NoError;
                break;
            case 2:
                kind = LinkMicLayoutErrorKind.ImApiLayoutStateInvalid;
                break;
            case 3:
                kind = LinkMicLayoutErrorKind.ImApiSpotListIsEmpty;
                break;
            case 4:
                kind = LinkMicLayoutErrorKind.ImApiLayoutKeyIsEmpty;
                break;
            case 5:
                kind = LinkMicLayoutErrorKind.SameLayoutInfo;
                break;
            case 6:
                kind = LinkMicLayoutErrorKind.NotStartFullScreen;
                break;
            case 7:
                kind = LinkMicLayoutErrorKind.QueryLayoutModelErrorDeserializeFailed;
                break;
            case 8:
                kind = LinkMicLayoutErrorKind.QueryLayoutModelErrorOutOfLifeCycle;
                break;
            case 9:
                kind = LinkMicLayoutErrorKind.QueryLayoutModelErrorFileNotFound;
                break;
            case 10:
                kind = LinkMicLayoutErrorKind.QueryLayoutModelErrorIoFailed;
                break;
            case 11:
                kind = LinkMicLayoutErrorKind.LinkLayoutLayoutKeyBlock;
                break;
            case 12:
                kind = LinkMicLayoutErrorKind.LinkLayoutKeyNotMatch;
                break;
            case 13:
                kind = LinkMicLayoutErrorKind.LinkLayoutPipelineCreateFailed;
                break;
            case 14:
                kind = LinkMicLayoutErrorKind.LinkLayoutBizContainerParamsInvalid;
                break;
            case 15:
                kind = LinkMicLayoutErrorKind.LinkLayoutEmptyLayoutContainerConfigs;
                break;
            case 16:
                kind = LinkMicLayoutErrorKind.SeiLayoutKeyIsEmpty;
                break;
            case 17:
                kind = LinkMicLayoutErrorKind.LayoutModelParamsIsInvalid;
                break;
            case 18:
                kind = LinkMicLayoutErrorKind.LayoutModelIsNone;
                break;
            case 19:
                kind = LinkMicLayoutErrorKind.LayoutModelParseFailed;
                break;
            case 20:
                kind = LinkMicLayoutErrorKind.ExtraGeckoResUpdatedFailure;
                break;
            case 21:
                kind = LinkMicLayoutErrorKind.OnlyUpdateLayoutData;
                break;
            case 22:
                kind = LinkMicLayoutErrorKind.LinkIsClose;
                break;
            case 23:
                kind = LinkMicLayoutErrorKind.LinkIsNotConnected;
                break;
            default:
                throw new NoWhenBranchException();
        }
        return new LayoutErrorInfo(kind, error.msg);
    }

    /**
     * Copies the three extra strings unchanged. The argument is dereferenced directly, so it must
     * be non-null.
     */
    public static final LinkMicLayoutExtra toLayoutExtra(LinkMicLayoutExtra2 data) {
        String multi = data.multi_guest_layout_extra;
        String cohost = data.cohost_layout_extra;
        String noSei = data.multi_guest_layout_non_sei_extra;
        return new LinkMicLayoutExtra(multi, cohost, noSei);
    }

    /**
     * Copies the four inset edges in left, top, right, bottom order, without scaling.
     */
    public static final LinkMicLayoutInsets toInsets(LayoutInsets padding) {
        return new LinkMicLayoutInsets(
                padding.left,
                padding.top,
                padding.right,
                padding.bottom
        );
    }

    /**
     * Converts a mix-stream region. The spot goes through toSpotIdentity, and position, size,
     * three z-orders and radius copy through in constructor order.
     */
    public static final LayoutRegionInfo toSpotInfo(LinkMicLayoutMixStreamRegionInfo r) {
        return new LayoutRegionInfo(
                toSpotIdentity(r.spot),
                r.content_link_mic_id,
                r.x,
                r.y,
                r.width,
                r.height,
                r.z_order_stream,
                r.z_order_round_avatar,
                r.z_order_gauss_bg,
                r.radius
        );
    }

    /**
     * Copies the rectangle edges and corner radius into a FrameRect. No values are validated or
     * reordered; for example, a right edge of 10 and a left edge of 20 pass through as they are.
     */
    public static final FrameRect toFrame(LinkMicLayoutRect rect) {
        double left = rect.left;
        double top = rect.top;
        double right = rect.right;
        double bottom = rect.bottom;
        double radius = rect.radius;
        return new FrameRect(left, top, right, bottom, radius);
    }

    /**
     * Converts a render result into a full description of the layout and a diff against the
     * previous one. The full part converts the container view, every window, the player frame and
     * the extra. The diff part converts new, updated and removed windows plus an optional
     * container view and optional extras. Both full_info and diff_info must be present.
     */
    public static final LinkMicLayoutRenderResult toLayoutChangeInfo(LayoutRenderResult src) {
        LinkMicLayoutRenderInfo2 fi = src.full_info;
        String fullKey = fi.layout_key;
        boolean hasSplit = fi.has_split_line;
        // The container view of the full info is required here, though it is optional in the diff
        // below.
        LinkMicLayoutContainerInfo viewInfo = toContainerView(fi.layout_container_view_info);

        // Windows keep their source order, and an empty list gives an empty list.
        List windowsInfo = fi.windows_info;
        List converted = new ArrayList(CollectionUtils2.collectionSizeOrDefault(windowsInfo, 10));
        Iterator iter = windowsInfo.iterator();
        while (iter.hasNext()) {
            LayoutWindowInfo2 window = (LayoutWindowInfo2) iter.next();
            converted.add(toWindowInfo(window));
        }

        // player_frame is required, because toFrame reads its fields directly.
        FrameRect frameRect = toFrame(fi.player_frame);
        String layoutId = fi.layout_id;
        // The full extra is required here, unlike the two diff extras further down.
        LinkMicLayoutExtra extraFull = toLayoutExtra(fi.layout_extra);
        LinkMicLayoutRenderInfo renderInfo = new LinkMicLayoutRenderInfo(
                fullKey,
                hasSplit,
                viewInfo,
                converted,
                frameRect,
                layoutId,
                extraFull
        );
        // The diff is converted separately from the full info and shares no objects with it.
        LinkMicLayoutDiffInfo2 ld = src.diff_info;
        String newKey = ld.layout_key;
        String oldKey = ld.old_layout_key;
        // In the diff, a missing container view becomes null instead of throwing.
        LinkMicLayoutContainerInfo newView = ld.layout_container_view_info != null ? toContainerView(ld.layout_container_view_info) : null;
        // New windows are converted with toWindowInfo in order, just like the full window list.
        List newWindowsList = ld.new_windows_info;
        List mappedNewWindows = new ArrayList(CollectionUtils2.collectionSizeOrDefault(newWindowsList, 10));
        Iterator iter2 = newWindowsList.iterator();
        while (iter2.hasNext()) {
            LayoutWindowInfo2 w = (LayoutWindowInfo2) iter2.next();
            mappedNewWindows.add(toWindowInfo(w));
        }
        List updatedList = ld.updated_windows_info;
        List mappedUpdatedList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(updatedList, 10));
        Iterator iter3 = updatedList.iterator();
        // Each updated window becomes an old/new pair, and both halves are required. The number of
        // pairs equals the source count.
        while (iter3.hasNext()) {
            LinkMicLayoutUpdatedWindowInfo2 uw = (LinkMicLayoutUpdatedWindowInfo2) iter3.next();
            LinkMicLayoutRenderWindowInfo oldWin = toWindowInfo(uw.old_window_info);
            LinkMicLayoutRenderWindowInfo newWin = toWindowInfo(uw.new_window_info);
            mappedUpdatedList.add(new LinkMicLayoutUpdatedWindowInfo(oldWin, newWin));
        }
        // Removed windows are converted the same way as new ones, so a removed window still needs
        // its view_info and extra.
        List removedList = ld.removed_windows_info;
        List mappedRemovedList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(removedList, 10));
        Iterator iter4 = removedList.iterator();
        while (iter4.hasNext()) {
            LayoutWindowInfo2 rm = (LayoutWindowInfo2) iter4.next();
            mappedRemovedList.add(toWindowInfo(rm));
        }
        // Both diff extras are optional and become null when absent.
        LinkMicLayoutExtra newExtra = ld.layout_extra != null ? toLayoutExtra(ld.layout_extra) : null;
        LinkMicLayoutExtra oldExtra = ld.old_layout_extra != null ? toLayoutExtra(ld.old_layout_extra) : null;
        LinkMicLayoutDiffInfo diffInfo = new LinkMicLayoutDiffInfo(
                newKey,
                oldKey,
                newView,
                mappedNewWindows,
                mappedUpdatedList,
                mappedRemovedList,
                newExtra,
                oldExtra
        );
        return new LinkMicLayoutRenderResult(renderInfo, diffInfo);
    }

    /**
     * Converts one render window. view_info is required and rtc_view_info is optional. The window
     * state is switched into Init, Preparing or Linked, and the online state, ui position and spot
     * extra go through their helpers.
     */
    public static final LinkMicLayoutRenderWindowInfo toWindowInfo(LayoutWindowInfo2 info) {
        String id = info.id;
        long spotId = info.spot_id;
        String contentId = info.content_link_mic_id;
        LinkMicLayoutContainerInfo mainView = toContainerView(info.view_info);
        // The RTC view is the only optional view, and it becomes null when absent.
        LinkMicLayoutContainerInfo secondView = info.rtc_view_info != null ? toContainerView(info.rtc_view_info) : null;
        LayoutRenderWindowState state;
        // There are three states. An unmapped win_state throws and aborts conversion of the whole
        // enclosing render result.
        switch (LinkMicEnumSwitchMaps.$SwitchMap$app$ui$LayoutRenderWindowStatePb[info.win_state.ordinal()]) {
            case 1:
                state = LayoutRenderWindowState.InitState;
                break;
            case 2:
                state = LayoutRenderWindowState.PreparingState;
                break;
            case 3:
                state = LayoutRenderWindowState.LinkedState;
                break;
            default:
                throw new NoWhenBranchException();
        }
        // The online state is converted before the position. An unmapped online state therefore
        // throws before ui_pos is read.
        OnlineUserState onlineState = toOnlineState(info.online_state);
        long zOrder = info.z_order;
        // Unlike in toLayoutState, ui_pos is read here with no null check, so every render window
        // must carry one.
        PosIdentityKey uiPos = toUiPosition(info.ui_pos);
        boolean self = info.is_self;
        boolean host = info.is_room_owner;
        // extra is required, and its three strings are copied into a new WindowSpotExtra.
        WindowSpotExtra extra = new WindowSpotExtra(
                info.extra.multi_guest_spot_extra,
                info.extra.cohost_spot_extra,
                info.extra.multi_guest_spot_non_sei_extra
        );
        return new LinkMicLayoutRenderWindowInfo(
                id,
                spotId,
                contentId,
                mainView,
                secondView,
                state,
                onlineState,
                zOrder,
                uiPos,
                self,
                host,
                extra
        );
    }

    /**
     * Pairs the view id with its converted frame. The frame is required.
     */
    public static final LinkMicLayoutContainerInfo toContainerView(LayoutViewInfo info) {
        return new LinkMicLayoutContainerInfo(
                info.id,
                toFrame(info.frame)
        );
    }

    /**
     * Converts a link user field by field. It translates the online state, transmit quality, RTC
     * connection state and user type, and copies ids, timestamps, flags and strings unchanged.
     * Almost every IM and state converter goes through this method, so a null user or an unmapped
     * enum here makes the whole enclosing conversion throw.
     */
    public static final LinkMicLinkUser toLinkMicUser(LinkMicLinkUser2 u) {
        long roomId = u.room_id;
        long channelId = u.channel_id;
        long uid = u.uid;
        String linkMicId = u.link_mic_id;
        long joinTimestamp = u.join_time;
        long linkedTimestamp = u.linked_time;
        boolean audioMuted = u.audio_muted_by_channel;
        boolean audioOn = u.audio_switch_on;
        boolean videoOn = u.video_switch_on;
        boolean audioOccupied = u.audio_occupied;
        // The three nested enums are converted in order: online state, then transmit quality, then
        // connection state. The first unmapped one throws.
        OnlineUserState userState = toOnlineState(u.online_user_state);
        long avatarId = u.avatar_id;
        long ownerUid = u.owner_uid;
        long ownerRoomId = u.owner_room_id;
        long ownerChannelId = u.owner_channel_id;
        NetworkQuality2 txQ = toTxQuality(u.tx_quality);
        RtcConnectionState rtcConnState = toRtcConnectionState(u.rtc_connection_state);
        String appVersion = u.app_version;
        long groupChannelId = u.group_channel_id;
        String groupLinkMicId = u.group_link_mic_id;
        UserType userTypeEnum;
        // The user type cases are 1 for Unknown, 2 for Guest and 3 for Host.
        switch (LinkMicEnumSwitchMaps.$SwitchMap$app$ui$LinkerUserType[u.user_type.ordinal()]) {
            case 1:
                userTypeEnum = UserType.Unknown;
                break;
            case 2:
                userTypeEnum = UserType.Guest;
                break;
            case 3:
                userTypeEnum = UserType.Host;
                break;
            default:
                throw new NoWhenBranchException();
        }
        // The constructor takes 21 positional arguments. The join and linked times are passed as
        // the raw longs read above, without unit conversion.
        return new LinkMicLinkUser(
                roomId,
                channelId,
                uid,
                linkMicId,
                joinTimestamp,
                linkedTimestamp,
                audioMuted,
                audioOn,
                videoOn,
                audioOccupied,
                userState,
                avatarId,
                ownerUid,
                ownerRoomId,
                ownerChannelId,
                txQ,
                rtcConnState,
                appVersion,
                groupChannelId,
                groupLinkMicId,
                userTypeEnum
        );
    }

    /**
     * Copies the list-change extra info. The optional cohost_resp_extra becomes a new byte array
     * when present and stays null otherwise.
     */
    public static final LinkMicListChangeExtraInfo toCohostResponse(LinkMicListChangeExtraInfo2 cohost) {
        long messageId = cohost.msg_id;
        long groupChannelId = cohost.group_channel_id;
        double timestamp = cohost.receive_timestamp;
        byte[] category = cohost.cohost_resp_extra != null ? cohost.cohost_resp_extra.toByteArray() : null;
        return new LinkMicListChangeExtraInfo(
                messageId,
                groupChannelId,
                timestamp,
                category
        );
    }

    /**
     * Maps a list-change source to ListChangeSource across twelve cases. For example, a looked-up
     * case of 9 gives LocalChange and 12 gives CrossLinkMicAction.
     */
    public static final ListChangeSource toImTypeEnum(LinkMicListChangeSource apply) {
        switch (LinkMicEnumSwitchMaps.$SwitchMap$app$ui$LinkMicListChangeSource[apply.ordinal()]) {
            case 1:
                return ListChangeSource.Unknown;
            case 2:
                return ListChangeSource.ListChangeIm;
            case 3:
                return ListChangeSource.GroupListChangeIm;
            case 4:
                return ListChangeSource.PToPGroupListChangeIm;
            case 5:
                return ListChangeSource.UpdateGroupUserList;
            case 6:
                return ListChangeSource.UserManagerNotify;
            case 7:
                return ListChangeSource.MigrateGroupReq;
            case 8:
                return ListChangeSource.RechargeReq;
            case 9:
                return ListChangeSource.LocalChange;
            case 10:
                return ListChangeSource.SeiListChange;
            case 11:
                return ListChangeSource.InnerLinkMicAction;
            case 12:
                return ListChangeSource.CrossLinkMicAction;
            default:
                throw new NoWhenBranchException();
        }
    }

    /**
     * Maps the log level. The cases run Verbose, Info, Debug, Warn, Error, so Info comes before
     * Debug in this numbering.
     */
    public static final LogLevel10 toLogLevel(LinkMicLogLevel applyLevel) {
        switch (LinkMicEnumSwitchMaps.$SwitchMap$app$ui$LinkMicLogLevel[applyLevel.ordinal()]) {
            case 1:
                return LogLevel10.Verbose;
            case 2:
                return LogLevel10.Info;
            case 3:
                return LogLevel10.Debug;
            case 4:
                return LogLevel10.Warn;
            case 5:
                return LogLevel10.Error;
            default:
                throw new NoWhenBranchException();
        }
    }

    /**
     * Copies the capture, effect and codec frame rates and sizes plus the business id, in that
     * order, with no scaling or validation.
     */
    public static final MediaConfigInput toMediaParam(LinkMicMediaParam param) {
        return new MediaConfigInput(
                param.cap_fps_min,
                param.cap_fps_max,
                param.cap_width,
                param.cap_height,
                param.effect_fps,
                param.effect_width,
                param.effect_height,
                param.codec_fps,
                param.codec_width,
                param.codec_height,
                param.business_id
        );
    }

    /**
     * There are three online states: Undefined, Normal and Paused.
     */
    public static final OnlineUserState toOnlineState(LinkMicOnlineUserState apply) {
        switch (LinkMicEnumSwitchMaps.$SwitchMap$app$ui$LinkMicOnlineUserState[apply.ordinal()]) {
            case 1:
                return OnlineUserState.Undefined;
            case 2:
                return OnlineUserState.Normal;
            case 3:
                return OnlineUserState.Paused;
            default:
                throw new NoWhenBranchException();
        }
    }

    /**
     * Builds a PosIdentityKey from a position type and its string value. For example, a pos_type
     * whose looked-up case is 2 gives RtcUserId, and the value string is kept as is.
     */
    public static final PosIdentityKey toUiPosition(LinkMicPosIdentity info) {
        PosIdentityType typeEnum;
        switch (LinkMicEnumSwitchMaps.$SwitchMap$app$ui$LinkMicPosIdentityType[info.pos_type.ordinal()]) {
            case 1:
                typeEnum = PosIdentityType.EmptySlot;
                break;
            case 2:
                typeEnum = PosIdentityType.RtcUserId;
                break;
            case 3:
                typeEnum = PosIdentityType.RtcStreamId;
                break;
            case 4:
                typeEnum = PosIdentityType.LiveUserId;
                break;
            default:
                throw new NoWhenBranchException();
        }
        String value = info.value;
        return new PosIdentityKey(typeEnum, value);
    }

    /**
     * Converts an outgoing HTTP request. The url and invoke id are copied, the method is limited
     * to Get or Post, and the body is copied into a new byte array.
     */
    public static final LinkMicRequest toHttpRequest(LinkMicRequest2 request) {
        String url = request.url;
        RequestMethodKind method;
        switch (LinkMicEnumSwitchMaps.$SwitchMap$app$ui$RequestMethod3[request.method.ordinal()]) {
            case 1:
                method = RequestMethodKind.Get;
                break;
            case 2:
                method = RequestMethodKind.Post;
                break;
            default:
                throw new NoWhenBranchException();
        }
        String invokeId = request.invoke_id;
        // body is read with no null check, unlike business_content in toImMessage, so every
        // request must carry a body, even an empty one.
        byte[] bodyBytes = request.body.toByteArray();
        return new LinkMicRequest(
                url,
                method,
                invokeId,
                bodyBytes
        );
    }

    /**
     * There are three connection states: Undefined, Normal and Disconnect.
     */
    public static final RtcConnectionState toRtcConnectionState(LinkMicRtcConnectionState apply) {
        switch (LinkMicEnumSwitchMaps.$SwitchMap$app$ui$LinkMicRtcConnectionState[apply.ordinal()]) {
            case 1:
                return RtcConnectionState.Undefined;
            case 2:
                return RtcConnectionState.Normal;
            case 3:
                return RtcConnectionState.Disconnect;
            default:
                throw new NoWhenBranchException();
        }
    }

    /**
     * Builds the RTC interact-stream config. Plain fields are copied, the mix-stream config and
     * media params go through their helpers, and the render view mode is switched to default or
     * single.
     */
    public static final LinkMicRtcInteractStreamConfig toRenderConfig(LinkMicRtcInteractStreamConfig2 data) {
        String appChannelType = data.app_channel_type;
        String projectKey = data.project_key;
        boolean forceGlobalApiServer = data.force_global_api_server;
        String strUid = data.str_uid;
        String ext = data.rtc_ext_info;
        // Both nested configs are required. The mix-stream config is converted first, so its
        // failures surface before those of the media params.
        LinkMicRtcMixStreamConfig streamConfig = toMixStreamConfig(data.mix_stream_config);
        MediaConfigInput mediaConfig = toMediaParam(data.media_param);
        RenderMode5 renderMode;
        switch (LinkMicEnumSwitchMaps.$SwitchMap$app$ui$RenderMode4[data.render_view_mode.ordinal()]) {
            case 1:
                renderMode = RenderMode5.RenderModeDefault;
                break;
            case 2:
                renderMode = RenderMode5.RenderModeSingle;
                break;
            default:
                throw new NoWhenBranchException();
        }
        // The optimisation flag and the layout config string are copied unchanged after the render
        // mode.
        boolean subscriptOptimization = data.enable_subscript_optimization;
        String layoutConfig = data.link_mic_layout_config;
        return new LinkMicRtcInteractStreamConfig(
                appChannelType,
                projectKey,
                forceGlobalApiServer,
                strUid,
                ext,
                streamConfig,
                mediaConfig,
                renderMode,
                subscriptOptimization,
                layoutConfig
        );
    }

    /**
     * Converts mix-stream settings: video parameters with their layout size and bitrate, audio
     * parameters with a codec switched to He or Lc, and an optional resolution block.
     */
    public static final LinkMicRtcMixStreamConfig toMixStreamConfig(MixStreamConfig streamConfig) {
        boolean syncIndependent = streamConfig.should_sync_independent_config;
        String taskId = streamConfig.server_mix_task_id;

        // mix_video_stream_config and its layout_info are read directly and must both be present.
        LinkMicRtcVideoMixStreamInfo videoInfo = new LinkMicRtcVideoMixStreamInfo(
                streamConfig.mix_video_stream_config.codec,
                streamConfig.mix_video_stream_config.b_frame,
                streamConfig.mix_video_stream_config.profile,
                streamConfig.mix_video_stream_config.fps,
                streamConfig.mix_video_stream_config.gop,
                new LayoutInfo7(
                        streamConfig.mix_video_stream_config.layout_info.width,
                        streamConfig.mix_video_stream_config.layout_info.height,
                        streamConfig.mix_video_stream_config.layout_info.bitrate
                )
        );

        LinkCodecType codec;
        // The audio codec has two cases, and the audio block itself is required.
        switch (LinkMicEnumSwitchMaps.$SwitchMap$app$ui$AudioCodecType[streamConfig.mix_audio_stream_config.codec.ordinal()]) {
            case 1:
                codec = LinkCodecType.He;
                break;
            case 2:
                codec = LinkCodecType.Lc;
                break;
            default:
                throw new NoWhenBranchException();
        }

        LinkMicRtcAudioMixStreamInfo audioInfo = new LinkMicRtcAudioMixStreamInfo(
                codec,
                streamConfig.mix_audio_stream_config.stream_audio_channels,
                streamConfig.mix_audio_stream_config.stream_audio_sample_rate,
                streamConfig.mix_audio_stream_config.stream_audio_bitrate,
                streamConfig.mix_audio_stream_config.stream_audio_aac_profile
        );

        LinkMicRtcMixStreamResolutionInfo resolutionInfo = null;
        // resolution_info is the only optional part, and its absence gives a null resolution.
        if (streamConfig.resolution_info != null) {
            double ratio = streamConfig.resolution_info.ratio;
            long width = streamConfig.resolution_info.width;
            long height = streamConfig.resolution_info.height;
            resolutionInfo = new LinkMicRtcMixStreamResolutionInfo(ratio, width, height);
        }
        return new LinkMicRtcMixStreamConfig(
                syncIndependent,
                taskId,
                videoInfo,
                audioInfo,
                resolutionInfo
        );
    }

    /**
     * Network quality uses a scale of seven values from Undefined through Down. For example, a
     * looked-up case of 4 gives Poor.
     */
    public static final NetworkQuality2 toTxQuality(RtcNetworkQuality apply) {
        switch (LinkMicEnumSwitchMaps.$SwitchMap$app$ui$RtcNetworkQuality[apply.ordinal()]) {
            case 1:
                return NetworkQuality2.Undefined;
            case 2:
                return NetworkQuality2.Excellent;
            case 3:
                return NetworkQuality2.Good;
            case 4:
                return NetworkQuality2.Poor;
            case 5:
                return NetworkQuality2.Bad;
            case 6:
                return NetworkQuality2.Vbad;
            case 7:
                return NetworkQuality2.Down;
            default:
                throw new NoWhenBranchException();
        }
    }

    /**
     * There are nine finish reasons. toLinkStateSnapshot uses this mapping.
     */
    public static final LinkMicFinishReason toFinishReason(LinkMicSdkFinishReason reason) {
        switch (LinkMicEnumSwitchMaps.$SwitchMap$app$ui$LinkMicSdkFinishReason[reason.ordinal()]) {
            case 1:
                return LinkMicFinishReason.Unknown;
            case 2:
                return LinkMicFinishReason.LeaveSelf;
            case 3:
                return LinkMicFinishReason.LeaveMsg;
            case 4:
                return LinkMicFinishReason.RoomClose;
            case 5:
                return LinkMicFinishReason.RtcError;
            case 6:
                return LinkMicFinishReason.LeaveOnlyOne;
            case 7:
                return LinkMicFinishReason.FirstFrameTimeOut;
            case 8:
                return LinkMicFinishReason.LinkedListWithoutMe;
            case 9:
                return LinkMicFinishReason.RtcLost;
            default:
                throw new NoWhenBranchException();
        }
    }

    /**
     * Copies the SEI app-data settings. The LinkMicSei2 constructor takes canvas width, app data
     * JSON, canvas height, SEI mode, regions JSON and background colour, in that order, which
     * differs from the order in which the fields are read above.
     */
    public static final LinkMicSei2 toAppDataConfig(LinkMicSei3 appData) {
        String appDataJson = appData.app_data_json_string;
        String regionsJson = appData.regions_json_string;
        long canvasWidth = appData.canvas_width;
        long canvasHeight = appData.canvas_height;
        String bg = appData.background_color;
        long seiMode = appData.app_data_sei_mode;
        return new LinkMicSei2(
                canvasWidth,
                appDataJson,
                canvasHeight,
                seiMode,
                regionsJson,
                bg
        );
    }

    /**
     * Converts a setting descriptor. The key and default value are copied and the type is switched
     * into one of five kinds. default_value is passed on without being checked against that kind.
     */
    public static final LinkMicSetting toSettingItem(LinkMicSetting2 setting) {
        String key = setting.key;
        LinkMicSettingKind kindVal;
        switch (LinkMicEnumSwitchMaps.$SwitchMap$app$ui$LinkMicSettingType[setting.k_type.ordinal()]) {
            case 1:
                kindVal = LinkMicSettingKind.Bool;
                break;
            case 2:
                kindVal = LinkMicSettingKind.Integer;
                break;
            case 3:
                kindVal = LinkMicSettingKind.Long;
                break;
            case 4:
                kindVal = LinkMicSettingKind.Float;
                break;
            case 5:
                kindVal = LinkMicSettingKind.String;
                break;
            default:
                throw new NoWhenBranchException();
        }
        return new LinkMicSetting(
                key,
                kindVal,
                setting.default_value
        );
    }

    /**
     * Copies the spot id and the three spot extras. pos_identity is optional and becomes null when
     * absent.
     */
    public static final LinkMicSpotInfo toSpotIdentity(LinkMicSpotInfo2 spot) {
        long spotId = spot.spot_id;
        PosIdentityKey uiPos = spot.pos_identity != null ? toUiPosition(spot.pos_identity) : null;
        String extra1 = spot.multi_guest_spot_extra;
        String extra2 = spot.cohost_spot_extra;
        String extra3 = spot.multi_guest_spot_non_sei_extra;
        return new LinkMicSpotInfo(
                spotId,
                uiPos,
                extra1,
                extra2,
                extra3
        );
    }

    /**
     * Converts a state model. The channel id, version and layout id copy through, and each
     * position goes through toUiPosition. Each user state is unboxed and converted, with online
     * state, RTC connection and network state translated. The sticker id, background URL and
     * wallpaper URL are copied last.
     */
    public static final LinkMicStateModel toLayoutSnapshot(LinkMicStateModel2 b) {
        long channelId = b.channel_id;
        long stateVer = b.state_version;
        String layoutId = b.layout_id;
        // Positions keep their order. ui_pos must be a non-null list.
        List positions = new ArrayList(CollectionUtils2.collectionSizeOrDefault(b.ui_pos, 10));
        Iterator iter = b.ui_pos.iterator();
        while (iter.hasNext()) {
            LinkMicPosIdentity ident = (LinkMicPosIdentity) iter.next();
            positions.add(toUiPosition(ident));
        }
        List userStatesList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(b.user_states, 10));
        Iterator iter2 = b.user_states.iterator();
        while (iter2.hasNext()) {
            LinkMicUserState2 userState = (LinkMicUserState2) iter2.next();
            // Every boxed numeric field is unboxed with longValue(), so each one must be non-null.
            // avatar alone is optional and gives a null avatar state.
            userStatesList.add(new LinkMicUserState(
                    userState.user_room_id.longValue(),
                    userState.user_id.longValue(),
                    userState.linkmic_id,
                    userState.position_type.longValue(),
                    userState.position_link_position.longValue(),
                    userState.position_link_opt.longValue(),
                    userState.linked_time_nano.longValue(),
                    toOnlineState(userState.online_user_state),
                    userState.audio_muted.longValue(),
                    userState.video_muted.longValue(),
                    toRtcConnectionState(userState.rtc_connection),
                    toTxQuality(userState.network_state),
                    userState.avatar != null
                            ? new LinkMicAvatarState(
                            userState.avatar.avatar_id.longValue()
                    )
                            : null
            ));
        }
        // The three trailing strings are copied without checks.
        String stickerId = b.share_bg_sticker_id;
        String bgUrl = b.background_url;
        String wallpaperUrl = b.wallpaper_url;
        return new LinkMicStateModel(
                channelId,
                stateVer,
                layoutId,
                positions,
                userStatesList,
                stickerId,
                bgUrl,
                wallpaperUrl
        );
    }

    /**
     * There are eleven timer types, from Apply through WaitCrossData.
     */
    public static final LinkTimerType toPushEnum(LinkMicTimerTypeProto timerType) {
        switch (LinkMicEnumSwitchMaps.$SwitchMap$app$ui$LinkMicTimerTypeProto[timerType.ordinal()]) {
            case 1:
                return LinkTimerType.Apply;
            case 2:
                return LinkTimerType.Invite;
            case 3:
                return LinkTimerType.FirstFrameInner;
            case 4:
                return LinkTimerType.FirstFrameCross;
            case 5:
                return LinkTimerType.CompensateIm;
            case 6:
                return LinkTimerType.AudienceStart;
            case 7:
                return LinkTimerType.ForwardStream;
            case 8:
                return LinkTimerType.AuxStream;
            case 9:
                return LinkTimerType.StateAggregate;
            case 10:
                return LinkTimerType.PreviewCountDown;
            case 11:
                return LinkTimerType.WaitCrossData;
            default:
                throw new NoWhenBranchException();
        }
    }

    /**
     * Copies eight RTC flags and a description string into LinkFlags in the same order. Both the
     * state-pair converter and the state-change converter use it.
     */
    public static final LinkFlags toRtcState(LinkRtcState state) {
        boolean joining = state.joining_rtc;
        boolean joined = state.joined_rtc;
        boolean pushing = state.push_stream;
        boolean forwarding = state.forward_stream;
        boolean mixing = state.mix_stream;
        boolean error = state.rtc_error;
        boolean lost = state.rtc_lost;
        boolean forwardError = state.forward_stream_error;
        String desc = state.desc;
        return new LinkFlags(
                joining,
                joined,
                pushing,
                forwarding,
                mixing,
                error,
                lost,
                forwardError,
                desc
        );
    }

    /**
     * Converts an RTC state change. The all, inner and cross link snapshots go through
     * toLinkStatePair, the new and old RTC flags go through toRtcState, and the trigger source
     * maps to one of twelve LinkRtcEvent values. All five nested messages are required.
     */
    public static final LinkRtcStateChangeContext toLinkStateChange(LinkRtcStateChangeContext2 stateCtx) {
        LinkSnapshot allState = toLinkStatePair(stateCtx.all_link_state);
        LinkSnapshot innerState = toLinkStatePair(stateCtx.inner_arch_link_state);
        LinkSnapshot crossState = toLinkStatePair(stateCtx.cross_arch_link_state);
        LinkFlags newRtc = toRtcState(stateCtx.new_rtc_state);
        LinkFlags oldRtc = toRtcState(stateCtx.old_rtc_state);

        LinkRtcEvent eventEnum;
        // For example, a trigger source whose looked-up case is 8 gives LeaveRtc. Unmapped sources
        // throw once all the snapshots are already built.
        switch (LinkMicEnumSwitchMaps.$SwitchMap$app$ui$SdkLinkRtcEvent[stateCtx.trigger_source.ordinal()]) {
            case 1:
                eventEnum = LinkRtcEvent.StartJoinRtc;
                break;
            case 2:
                eventEnum = LinkRtcEvent.OnJoinRtcSuccess;
                break;
            case 3:
                eventEnum = LinkRtcEvent.StartPushStream;
                break;
            case 4:
                eventEnum = LinkRtcEvent.StartMixStream;
                break;
            case 5:
                eventEnum = LinkRtcEvent.StartInteractStream;
                break;
            case 6:
                eventEnum = LinkRtcEvent.StartForwardStream;
                break;
            case 7:
                eventEnum = LinkRtcEvent.StopForwardStream;
                break;
            case 8:
                eventEnum = LinkRtcEvent.LeaveRtc;
                break;
            case 9:
                eventEnum = LinkRtcEvent.OnRtcError;
                break;
            case 10:
                eventEnum = LinkRtcEvent.OnRtcLost;
                break;
            case 11:
                eventEnum = LinkRtcEvent.ForwardStreamError;
                break;
            case 12:
                eventEnum = LinkRtcEvent.ForwardStreamSuccess;
                break;
            default:
                throw new NoWhenBranchException();
        }
        return new LinkRtcStateChangeContext(
                allState,
                innerState,
                crossState,
                newRtc,
                oldRtc,
                eventEnum
        );
    }

    public static final LinkSessionState toLinkStateEnum(LinkState6 state) {
        switch (LinkMicEnumSwitchMaps.$SwitchMap$app$ui$LinkState6[state.ordinal()]) {
            case 1:
                return LinkSessionState.Close;
            case 2:
                return LinkSessionState.Idle;
            case 3:
                return LinkSessionState.Wait;
            case 4:
                return LinkSessionState.Connecting;
            case 5:
                return LinkSessionState.Linked;
            default:
                throw new NoWhenBranchException();
        }
    }

    /**
     * Converts a link session state change into a LinkStateChangeContext, which can carry a
     * per-user trigger context.
     */
    public static final LinkStateChangeContext toLinkStateTrigger(LinkStateChangeContext2 ev) {
        // Create LinkSnapshot from link_state
        LinkSnapshot linkSnapshot = toLinkStatePair(ev.link_state);
        // Convert new_state
        LinkSessionState newState = toLinkStateEnum(ev.new_state);
        // Convert old_state
        LinkSessionState oldState = toLinkStateEnum(ev.old_state);
        // The 22 trigger events map one-to-one by case number; for example, case 13 gives
        // ClickLeave and case 22 gives Reset. Unmapped events throw.
        LinkEventType triggerEvent;

        // Map trigger_event to LinkEventType
        switch (LinkMicEnumSwitchMaps.$SwitchMap$app$ui$SdkLinkEvent[ev.trigger_event.ordinal()]) {
            case 1:
                triggerEvent = LinkEventType.RequestCreateChannelSuccess;
                break;
            case 2:
                triggerEvent = LinkEventType.ReceiveCreateChannelMessage;
                break;
            case 3:
                triggerEvent = LinkEventType.AudienceInitSuccess;
                break;
            case 4:
                triggerEvent = LinkEventType.RequestFinishChannelSuccess;
                break;
            case 5:
                triggerEvent = LinkEventType.ReceiveFinishChannelMessage;
                break;
            case 6:
                triggerEvent = LinkEventType.UserLinkStateTriggerToWait;
                break;
            case 7:
                triggerEvent = LinkEventType.WaitCrossDataTriggerToWait;
                break;
            case 8:
                triggerEvent = LinkEventType.UserLinkStateTriggerToConnecting;
                break;
            case 9:
                triggerEvent = LinkEventType.UserLinkStateTriggerToLinked;
                break;
            case 10:
                triggerEvent = LinkEventType.UserLeaveTriggerToConnecting;
                break;
            case 11:
                triggerEvent = LinkEventType.UserLeaveTriggerToWait;
                break;
            case 12:
                triggerEvent = LinkEventType.UserLeaveTriggerToIdle;
                break;
            case 13:
                triggerEvent = LinkEventType.ClickLeave;
                break;
            case 14:
                triggerEvent = LinkEventType.ClickLeaveGroup;
                break;
            case 15:
                triggerEvent = LinkEventType.ReceiveInnerKickOutMessage;
                break;
            case 16:
                triggerEvent = LinkEventType.ReceiveLeaveGroupMessage;
                break;
            case 17:
                triggerEvent = LinkEventType.LeaveOnlyOne;
                break;
            case 18:
                triggerEvent = LinkEventType.FirstFrameTimeout;
                break;
            case 19:
                triggerEvent = LinkEventType.LinkedListWithoutMe;
                break;
            case 20:
                triggerEvent = LinkEventType.RtcLost;
                break;
            case 21:
                triggerEvent = LinkEventType.RtcError;
                break;
            case 22:
                triggerEvent = LinkEventType.Reset;
                break;
            default:
                throw new NoWhenBranchException();
        }

        // Convert trigger_user_link_state_context if present
        ArchListener archListener = null;
        // An absent user context yields null. A present one is converted by toTriggerContext,
        // which can itself throw on any unmapped user enum.
        if (ev.trigger_user_link_state_context != null) {
            archListener = toTriggerContext(ev.trigger_user_link_state_context);
        }

        // Return the built LinkStateChangeContext
        return new LinkStateChangeContext(
                linkSnapshot,
                newState,
                oldState,
                triggerEvent,
                archListener
        );
    }

    /**
     * Pairs a session state with its RTC flags. Both state and rtc_state are required.
     */
    public static final LinkSnapshot toLinkStatePair(LinkStateModel state) {
        LinkSessionState sessionState = toLinkStateEnum(state.state);
        LinkFlags linkFlags = toRtcState(state.rtc_state);
        return new LinkSnapshot(sessionState, linkFlags);
    }

    /**
     * Has the same shape as toSettingItem but uses the V2 setting and LiveSetting types. The five
     * kinds map in the same order.
     */
    public static final LiveSetting toSettingItemV2(LinkMicSettingV2 setting) {
        LiveSettingKind kindVal;
        switch (LinkMicEnumSwitchMaps.$SwitchMap$app$ui$LiveSettingType[setting.k_type.ordinal()]) {
            case 1:
                kindVal = LiveSettingKind.Bool;
                break;
            case 2:
                kindVal = LiveSettingKind.Integer;
                break;
            case 3:
                kindVal = LiveSettingKind.Long;
                break;
            case 4:
                kindVal = LiveSettingKind.Float;
                break;
            case 5:
                kindVal = LiveSettingKind.String;
                break;
            default:
                throw new NoWhenBranchException();
        }
        return new LiveSetting(
                setting.key,
                kindVal,
                setting.default_value
        );
    }

    /**
     * Copies the switch id, source string and source id. biz_source is optional and becomes null
     * when absent.
     */
    public static final PipelineSource toSwitchSource(PipelineSource2 src) {
        long switchId = src.switch_id;
        String sourceStr = src.source_str;
        long sourceId = src.source_id;
        BizPipelineSource bizSrcObj = null;
        if (src.biz_source != null) {
            bizSrcObj = new BizPipelineSource(
                    src.biz_source.biz_source,
                    src.biz_source.biz_source_id
            );
        }
        return new PipelineSource(
                switchId,
                sourceStr,
                sourceId,
                bizSrcObj
        );
    }

    /**
     * Converts a branch-edit response. The error code and message go into a FlowResult, the new
     * root flow goes through toFlowGraph, and the new branch and state ids are copied. error and
     * new_root_flow are required.
     */
    public static final EditBranchResult toFlowNewState(FlowEditBranch response) {
        FlowResult flowResultVal = new FlowResult(
                response.error.err_code,
                response.error.err_msg
        );
        long newBranchIndex = response.new_branch_id;
        FlowState flowStateVal = toFlowGraph(response.new_root_flow);
        long latestStateId = response.new_state_id;
        return new EditBranchResult(
                flowResultVal,
                newBranchIndex,
                flowStateVal,
                latestStateId
        );
    }

    /**
     * Does the same as toFlowNewState without the branch id; error and new_root_flow are again
     * required.
     */
    public static final InsertResult toFlowUpdate(FlowEditState response) {
        FlowResult flowResultVal = new FlowResult(
                response.error.err_code,
                response.error.err_msg
        );
        FlowState flowStateVal = toFlowGraph(response.new_root_flow);
        long latestStateId = response.new_state_id;
        return new InsertResult(
                flowResultVal,
                flowStateVal,
                latestStateId
        );
    }

    /**
     * Converts a root flow. Each flow's boxed id, start and end are unboxed into a FlowSpan, and
     * each state goes through toStateNode. Both lists keep their source order.
     */
    public static final FlowState toFlowGraph(SyeRootFlow model) {
        long startId = model.start_at_flow_id;
        long minApp = model.min_app_version;
        List<SyeFlow> flowsSrc = model.flows;
        List flowSpans = new ArrayList(CollectionUtils2.collectionSizeOrDefault(flowsSrc, 10));
        Iterator flowsIt = flowsSrc.iterator();
        while (flowsIt.hasNext()) {
            SyeFlow flow = (SyeFlow) flowsIt.next();
            // All three boxed values must be non-null, because longValue() is called on each one.
            long fid = flow.id.longValue();
            long fStart = flow.start_at.longValue();
            long fEnd = flow.end_at.longValue();
            flowSpans.add(new FlowSpan(fid, fStart, fEnd));
        }
        List<State3> statesSrc = model.states;
        List mappedNodes = new ArrayList(CollectionUtils2.collectionSizeOrDefault(statesSrc, 10));
        Iterator statesIt = statesSrc.iterator();
        while (statesIt.hasNext()) {
            State3 state = (State3) statesIt.next();
            mappedNodes.add(toStateNode(state));
        }
        return new FlowState(
                flowSpans,
                mappedNodes,
                startId,
                minApp
        );
    }

    /**
     * Converts one state node that may carry task data, parallel data, both or neither. Each
     * absent block becomes null. prev, parameter, conditions and branches are passed on by
     * reference without conversion.
     */
    public static final StateSnapshot2 toStateNode(State3 node) {
        TaskStateData2 taskData = null;
        // The boxed next, end, version and min_app_version are unboxed, so each must be non-null
        // when task data is present.
        if (node.task_state_data != null) {
            taskData = new TaskStateData2(
                    node.task_state_data.next.longValue(),
                    node.task_state_data.end.booleanValue(),
                    node.task_state_data.name,
                    node.task_state_data.comment,
                    node.task_state_data.prev,
                    node.task_state_data.version.longValue(),
                    node.task_state_data.min_app_version.longValue(),
                    node.task_state_data.parameter,
                    node.task_state_data.conditions
            );
        }
        ParallelStateData2 parallelData = null;
        // The boxed next and end are unboxed here as well. Tips, conditions, auto-run mode, prev
        // and branches are passed on unchanged.
        if (node.parallel_state_data != null) {
            parallelData = new ParallelStateData2(
                    node.parallel_state_data.next.longValue(),
                    node.parallel_state_data.end.booleanValue(),
                    node.parallel_state_data.comment,
                    node.parallel_state_data.tips,
                    node.parallel_state_data.conditions,
                    node.parallel_state_data.auto_run_mode,
                    node.parallel_state_data.prev,
                    node.parallel_state_data.branches
            );
        }
        return new StateSnapshot2(
                node.id,
                node.state_type,
                taskData,
                parallelData
        );
    }

    /**
     * Copies five remote-side RTC flags and the description into a UserLinkRtcState.
     */
    public static final UserLinkRtcState toRtcEvent(UserLinkRtcState2 event) {
        boolean remoteJoined = event.remote_joined;
        boolean audioJoined = event.remote_audio_data;
        boolean videoJoined = event.remote_video_data;
        boolean firstFrameRendered = event.first_frame_render;
        boolean remoteLeaved = event.remote_leaved;
        String extraInfo = event.desc;
        return new UserLinkRtcState(
                remoteJoined,
                audioJoined,
                videoJoined,
                firstFrameRendered,
                remoteLeaved,
                extraInfo
        );
    }

    /**
     * Converts a per-user RTC change. It takes an optional user, a required user link state (uid,
     * id, state and RTC flags), new and old RTC states, and a trigger source from five events.
     */
    public static final StreamInfo toUserLinkEvent(UserLinkRtcStateChangeContext context) {
        LinkMicLinkUser userVal = null;
        if (context.user != null) {
            userVal = toLinkMicUser(context.user);
        }
        long link_mic_uid = context.user_link_state.uid;
        String link_mic_id = context.user_link_state.link_mic_id;
        // The user link state and its rtc_state are required, and its state goes through
        // toUserLinkStateEnum.
        UserLinkState state = toUserLinkStateEnum(context.user_link_state.state);
        UserLinkRtcState linkRtcState = toRtcEvent(context.user_link_state.rtc_state);
        UserLinkStateModel linkStateModel = new UserLinkStateModel(
                link_mic_uid,
                link_mic_id,
                state,
                linkRtcState
        );
        UserLinkRtcState rtcStateNew = toRtcEvent(context.new_rtc_state);
        UserLinkRtcState rtcStateOld = toRtcEvent(context.old_rtc_state);
        UserLinkRtcEvent triggerSource;

        // For example, a trigger source whose looked-up case is 4 gives OnFirstVideoFrameRender.
        // Anything outside 1 to 5 throws.
        switch (LinkMicEnumSwitchMaps.$SwitchMap$app$ui$UserLinkRtcEvent2[context.trigger_source.ordinal()]) {
            case 1:
                triggerSource = UserLinkRtcEvent.OnRemoteUserJoined;
                break;
            case 2:
                triggerSource = UserLinkRtcEvent.OnFirstAudioData;
                break;
            case 3:
                triggerSource = UserLinkRtcEvent.OnFirstVideoData;
                break;
            case 4:
                triggerSource = UserLinkRtcEvent.OnFirstVideoFrameRender;
                break;
            case 5:
                triggerSource = UserLinkRtcEvent.OnRemoteUserLeft;
                break;
            default:
                throw new NoWhenBranchException();
        }
        return new StreamInfo(
                userVal,
                linkStateModel,
                rtcStateNew,
                rtcStateOld,
                triggerSource
        );
    }

    /**
     * There are five user link states, from Idle through Linked. Both per-user converters use this
     * mapping.
     */
    public static final UserLinkState toUserLinkStateEnum(UserLinkState2 value) {
        UserLinkState mappedEnum;
        switch (LinkMicEnumSwitchMaps.$SwitchMap$app$ui$UserLinkState2[value.ordinal()]) {
            case 1:
                mappedEnum = UserLinkState.Idle;
                break;
            case 2:
                mappedEnum = UserLinkState.Request;
                break;
            case 3:
                mappedEnum = UserLinkState.Wait;
                break;
            case 4:
                mappedEnum = UserLinkState.Connecting;
                break;
            case 5:
                mappedEnum = UserLinkState.Linked;
                break;
            default:
                throw new NoWhenBranchException();
        }
        return mappedEnum;
    }

    /**
     * Converts a per-user link-state change, the context that toLinkStateTrigger attaches to its
     * result. It builds the same user link state model as toUserLinkEvent, then translates the new
     * and old states and the trigger event.
     */
    public static final ArchListener toTriggerContext(UserLinkStateChangeContext context) {
        LinkMicLinkUser userObj = null;
        if (context.user != null) {
            userObj = toLinkMicUser(context.user);
        }
        long linkUid = context.user_link_state.uid;
        String linkId = context.user_link_state.link_mic_id;
        UserLinkState mappedState = toUserLinkStateEnum(context.user_link_state.state);
        UserLinkRtcState rtcState = toRtcEvent(context.user_link_state.rtc_state);
        UserLinkStateModel userModel = new UserLinkStateModel(
                linkUid,
                linkId,
                mappedState,
                rtcState
        );
        // The new and old states use the same five-value mapping as the embedded user link state.
        UserLinkState newState = toUserLinkStateEnum(context.new_state);
        UserLinkState oldState = toUserLinkStateEnum(context.old_state);
        UserLinkStateEvent event;

        // The 58 trigger events map by case number; for example, case 37 gives
        // RequestJoinDirectSuccess and case 58 gives Reset. Any other case throws.
        switch (LinkMicEnumSwitchMaps.$SwitchMap$app$ui$LinkUserStateEvent[context.trigger_event.ordinal()]) {
            case 1:
                event = UserLinkStateEvent.None;
                break;
            case 2:
                event = UserLinkStateEvent.StartRequestInvite;
                break;
            case 3:
                event = UserLinkStateEvent.StartRequestInviteBatch;
                break;
            case 4:
                event = UserLinkStateEvent.StartRequestApply;
                break;
            case 5:
                event = UserLinkStateEvent.StartRequestInviteGroup;
                break;
            case 6:
                event = UserLinkStateEvent.StartRequestApplyGroup;
                break;
            case 7:
                event = UserLinkStateEvent.RequestInviteSuccess;
                break;
            case 8:
                event = UserLinkStateEvent.RequestInviteBatchSuccess;
                break;
            case 9:
                event = UserLinkStateEvent.RequestApplySuccess;
                break;
            case 10:
                event = UserLinkStateEvent.RequestInviteGroupSuccess;
                break;
            case 11:
                event = UserLinkStateEvent.RequestApplyGroupSuccess;
                break;
            case 12:
                event = UserLinkStateEvent.RequestInviteFailed;
                break;
            case 13:
                event = UserLinkStateEvent.RequestInviteOutOfRoom;
                break;
            case 14:
                event = UserLinkStateEvent.RequestApplyFailed;
                break;
            case 15:
                event = UserLinkStateEvent.RequestInviteGroupFailed;
                break;
            case 16:
                event = UserLinkStateEvent.RequestApplyGroupFailed;
                break;
            case 17:
                event = UserLinkStateEvent.ReceiveInviteMessage;
                break;
            case 18:
                event = UserLinkStateEvent.ReceiveApplyMessage;
                break;
            case 19:
                event = UserLinkStateEvent.ReceiveInviteGroupMessage;
                break;
            case 20:
                event = UserLinkStateEvent.ReceiveApplyGroupMessage;
                break;
            case 21:
                event = UserLinkStateEvent.RequestCancelInviteSuccess;
                break;
            case 22:
                event = UserLinkStateEvent.RequestCancelApplySuccess;
                break;
            case 23:
                event = UserLinkStateEvent.RequestCancelInviteGroupSuccess;
                break;
            case 24:
                event = UserLinkStateEvent.RequestCancelApplyGroupSuccess;
                break;
            case 25:
                event = UserLinkStateEvent.RequestReplyRefuseSuccess;
                break;
            case 26:
                event = UserLinkStateEvent.RequestReplyGroupRefuseSuccess;
                break;
            case 27:
                event = UserLinkStateEvent.RequestPermitRefuseSuccess;
                break;
            case 28:
                event = UserLinkStateEvent.RequestPermitGroupRefuseSuccess;
                break;
            case 29:
                event = UserLinkStateEvent.ReceivePermitRefuseMessage;
                break;
            case 30:
                event = UserLinkStateEvent.ReceivePermitGroupRefuseMessage;
                break;
            case 31:
                event = UserLinkStateEvent.ReceiveCancelInviteMessage;
                break;
            case 32:
                event = UserLinkStateEvent.ReceiveCancelApplyMessage;
                break;
            case 33:
                event = UserLinkStateEvent.ReceiveCancelInviteGroupMessage;
                break;
            case 34:
                event = UserLinkStateEvent.ReceiveCancelApplyGroupMessage;
                break;
            case 35:
                event = UserLinkStateEvent.ReceiveReplyRefuseMessage;
                break;
            case 36:
                event = UserLinkStateEvent.ReceiveReplyGroupRefuseMessage;
                break;
            case 37:
                event = UserLinkStateEvent.RequestJoinDirectSuccess;
                break;
            case 38:
                event = UserLinkStateEvent.ReceiveJoinDirectMessage;
                break;
            case 39:
                event = UserLinkStateEvent.ReceiveJoinGroupDirectMessage;
                break;
            case 40:
                event = UserLinkStateEvent.ReceiveJoinRoomDirectMessage;
                break;
            case 41:
                event = UserLinkStateEvent.ReceiveListChangeUserJoin;
                break;
            case 42:
                event = UserLinkStateEvent.RequestReplyAgreeSuccess;
                break;
            case 43:
                event = UserLinkStateEvent.RequestPermitAgreeSuccess;
                break;
            case 44:
                event = UserLinkStateEvent.RequestReplyGroupAgreeSuccess;
                break;
            case 45:
                event = UserLinkStateEvent.RequestPermitGroupAgreeSuccess;
                break;
            case 46:
                event = UserLinkStateEvent.ReceiveReplyAgreeMessage;
                break;
            case 47:
                event = UserLinkStateEvent.ReceivePermitAgreeMessage;
                break;
            case 48:
                event = UserLinkStateEvent.ReceiveReplyGroupAgreeMessage;
                break;
            case 49:
                event = UserLinkStateEvent.ReceivePermitGroupAgreeMessage;
                break;
            case 50:
                event = UserLinkStateEvent.ReceiveRemoteFirstFrameRender;
                break;
            case 51:
                event = UserLinkStateEvent.ReceiveRemoteAudioFrame;
                break;
            case 52:
                event = UserLinkStateEvent.AlreadyReceivedFirstFrame;
                break;
            case 53:
                event = UserLinkStateEvent.ReceiveLeaveMessage;
                break;
            case 54:
                event = UserLinkStateEvent.ReceiveListChangeUserLeave;
                break;
            case 55:
                event = UserLinkStateEvent.ReceiveLeaveGroupMessage;
                break;
            case 56:
                event = UserLinkStateEvent.ReceiveRtcKickOutMessage;
                break;
            case 57:
                event = UserLinkStateEvent.UserFsmDeleted;
                break;
            case 58:
                event = UserLinkStateEvent.Reset;
                break;
            default:
                throw new NoWhenBranchException();
        }
        return new ArchListener(
                userObj,
                userModel,
                newState,
                oldState,
                event
        );
    }

    /**
     * Wraps a QoS reporter in a NativeEventReceiver and registers it in the shared
     * CallbackRegistry11. It returns the registered id paired with a fixed constant in a
     * MoltenFfiInstanceMsg2. Each call creates and registers a new receiver object.
     */
    public static final MoltenFfiInstanceMsg2 callNativeWithQuery(QosEventReporter cb) {
        NativeEventReceiver receiverInstance = new NativeEventReceiver(cb);
        // The id returned by the registry is the only link between the message and the Java
        // receiver, so it must be the one passed on.
        long callbackId = CallbackRegistry11.INSTANCE.register(receiverInstance);
        return new MoltenFfiInstanceMsg2(
                -6271392629928226551L,
                callbackId
        );
    }

    /**
     * Has the same pattern with a LogReceiver around the event sink and its own distinct constant.
     */
    public static final MoltenFfiInstanceMsg2 callNativeWithStream(EventSinkWrapper sink) {
        LogReceiver receiverInstance = new LogReceiver(sink);
        long callbackId = CallbackRegistry11.INSTANCE.register(receiverInstance);
        return new MoltenFfiInstanceMsg2(
                2681496822077692678L,
                callbackId
        );
    }

    /**
     * Has the same pattern with a MessageDispatcher6 around the callback.
     */
    public static final MoltenFfiInstanceMsg2 callNativeWithPlayer(LinkMicCallback3 cb) {
        MessageDispatcher6 dispatcherInstance = new MessageDispatcher6(cb);
        long callbackId = CallbackRegistry11.INSTANCE.register(dispatcherInstance);
        return new MoltenFfiInstanceMsg2(
                367333646020188787L,
                callbackId
        );
    }

    /**
     * Has the same pattern with a LinkMicRpcDispatcher around the link-state listener.
     */
    public static final MoltenFfiInstanceMsg2 callNativeWithSeat(RustLinkStateListener listener) {
        LinkMicRpcDispatcher dispatcherInstance = new LinkMicRpcDispatcher(listener);
        long callbackId = CallbackRegistry11.INSTANCE.register(dispatcherInstance);
        return new MoltenFfiInstanceMsg2(
                -5559576341280102178L,
                callbackId
        );
    }

    /**
     * Has the same pattern with a ViewportMessageDispatcher around the stream player.
     */
    public static final MoltenFfiInstanceMsg2 callNativeWithLayout(LayoutStreamPlayer streamPlayer) {
        ViewportMessageDispatcher dispatcherInstance = new ViewportMessageDispatcher(streamPlayer);
        long callbackId = CallbackRegistry11.INSTANCE.register(dispatcherInstance);
        return new MoltenFfiInstanceMsg2(
                -4498150518300827973L,
                callbackId
        );
    }

    /**
     * Has the same pattern with a LayoutMessageDispatcher around the mix-stream service.
     */
    public static final MoltenFfiInstanceMsg2 callNativeWithSpot(MixStreamService mixService) {
        LayoutMessageDispatcher dispatcherInstance = new LayoutMessageDispatcher(mixService);
        long callbackId = CallbackRegistry11.INSTANCE.register(dispatcherInstance);
        return new MoltenFfiInstanceMsg2(
                -6897971079404391416L,
                callbackId
        );
    }

    /**
     * Registers an EventDispatcher18 around the reporter and wraps the resulting id message in a
     * ProviderWrapper. It encodes the wrapper with the exact-size rule and passes it to the native
     * setter. No reply is read and nothing is freed here.
     */
    public static final void setLiveTrackerProvider(RustTrackerEventReporter reporter) {
        EventDispatcher18 dispatcher18 = new EventDispatcher18(reporter);
        long callbackId = CallbackRegistry11.INSTANCE.register(dispatcher18);
        MoltenFfiInstanceMsg2 instanceMsg = new MoltenFfiInstanceMsg2(
                -8950620936925558871L,
                callbackId
        );
        Message wrapper = new ProviderWrapper(instanceMsg);
        ByteBuffer buffer;
        // Encodes with the exact-size rule once more; a size of 0 sends an empty direct buffer.
        int size = ((ProtoAdapter) ProviderWrapper.ADAPTER).encodedSize(wrapper);
        if (size > 0) {
            ByteBuffer allocated = ByteBuffer.allocateDirect(size);
            wrapper.encode(new ProtoWriter3(allocated));
            buffer = allocated;
        } else {
            buffer = ByteBuffer.allocateDirect(0);
        }
        // Any return value of the native setter is not used.
        MoltenFfiLinkMicSdk.MoltenFfiNativeSetLiveTrackerProviderX8936323554065951647(buffer);
    }

    /**
     * Generic form of the sizing rule. A positive size gets a direct buffer that block fills
     * through a ProtoWriter3; zero or a negative size returns an empty direct buffer without
     * running block. For example, expectedSize 0 returns a buffer of capacity 0 and block never
     * runs.
     */
    public static final ByteBuffer encodeToBuffer(int expectedSize, Function1<? super OutputStream, Unit> block) {
        if (expectedSize > 0) {
            ByteBuffer byteBuffer = ByteBuffer.allocateDirect(expectedSize);
            block.invoke(new ProtoWriter3(byteBuffer));
            return byteBuffer;
        } else {
            return ByteBuffer.allocateDirect(0);
        }
    }

    /**
     * Sends the layout layer's handle id to native code together with the multi-linker and
     * cross-linker handles. A null multiLinker or crossLinker leaves the matching LinkerConfig
     * field null.
     */
    public static final void bindLayoutLayer(LinkMicMultiLinker multiLinker, LinkMicCrossLinker crossLinker, LinkMicLayoutLayer layer) {
        // The multi linker's pointer is a primitive that is boxed here. The cross linker's handle
        // is already a Long and is passed on as is.
        Long multiHandle = multiLinker != null ? Long.valueOf(multiLinker.getNativePointer()) : null;
        Long crossHandle = crossLinker != null ? crossLinker.getNativeHandle() : null;
        NativeHandle handle = layer.handle;
        // The layer must be backed by a NativeLinkerHandle. Otherwise binding throws before
        // anything is encoded or sent.
        if (!(handle instanceof NativeLinkerHandle)) {
            throw new NoWhenBranchException();
        }
        Message cmsg = new LinkerConfig(
                multiHandle,
                crossHandle,
                ((NativeLinkerHandle) handle).callbackId
        );

        ByteBuffer buffer;
        // Encodes with the exact-size rule; zero bytes sends an empty direct buffer.
        int size = ((ProtoAdapter) LinkerConfig.ADAPTER).encodedSize(cmsg);
        if (size > 0) {
            ByteBuffer direct = ByteBuffer.allocateDirect(size);
            cmsg.encode(new ProtoWriter3(direct));
            buffer = direct;
        } else {
            buffer = ByteBuffer.allocateDirect(0);
        }

        // The binding call's return value is not used, and no reply buffer is handled here.
        MoltenFfiLinkMicSdk.MoltenFfiNativeBindLayoutLayerX8611694447510072457(buffer);
    }
}
