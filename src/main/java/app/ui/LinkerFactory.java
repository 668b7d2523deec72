/*
 * Creates the native link-mic linker for a RustLinkerBiz and wires it back into that object's
 * state. invoke first fills a LinkMicConfigBuilder with user, room, app, logging, HTTP, settings
 * and task objects, registering several of them as task-queue listeners. It then registers a
 * settings provider with the native SDK, checks the required fields and builds a LinkMicConfig.
 * Next it picks a union, cross or multi linker by linkerType, creating each through a protobuf
 * ChannelConfig in a direct buffer and decoding the returned id. Finally it attaches the session
 * to the RTC holder, user manager and mic-position state, posts follow-up work, and for guests
 * schedules a timeout.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicConfig;
import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicCrossLinker;
import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicMultiLinker;
import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicRtcDispatcher;
import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.MoltenFfiLinkMicSdk;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicRustJoinChannelBlock;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.RoomLinkInfo;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

/**
 * A zero-argument function bound to one RustLinkerBiz receiver; every invoke builds a fresh linker
 * from that receiver's current fields.
 */
public final class LinkerFactory extends FunctionReferenceBase implements Function0<ILinkerDelegate> {
    @Override
    public final ILinkerDelegate invoke() {
        // The receiver is the RustLinkerBiz given to the constructor; anything else would fail
        // this cast with ClassCastException.
        RustLinkerBiz linkListState = (RustLinkerBiz) this.receiver;
        // This streamer is used twice: as the config's settingsProvider and as the streamer
        // attached to rtcHolder further down.
        InteractStreamer interactStreamer = new InteractStreamer(linkListState.room, linkListState.isHost,
                linkListState.linkerType, linkListState);

        // Linker type and role that decide which native linker gets created below
        int linkerType2 = linkListState.linkerType;
        boolean isHost2 = linkListState.isHost;

        IHostAppContext hostAppContext = ServiceLocator.get(IHostAppContext.class);

        // One handler plays three roles: task-queue listener, the biz object's streamManager, and
        // the config's linkerCallbacks.
        LinkMicMessageHandler messageHandler = new LinkMicMessageHandler(linkListState);

        // Register handler as a task-queue listener
        linkListState.taskQueue.addListener(messageHandler);
        linkListState.streamManager = messageHandler;

        LinkMicConfigBuilder configBuilder = new LinkMicConfigBuilder();

        // userId from IUserService
        configBuilder.userId = UserService.getInstance().user().getCurrentUserId();
        configBuilder.isHost = linkListState.isHost;

        // roomInfo: live room ID, owner ID, mode, and net mode
        Room room = linkListState.room;
        int liveRoomMode = room.liveRoomMode;
        // Maps raw room modes 0–4 to Normal, Obs, Media, Audio and Screen, and 6 and 7 to
        // LiveStudio and LiveVoice. Anything else, 5 included, becomes Normal. For example, 6
        // yields LiveStudio, whose intoInt is 5, so the raw number is not preserved.
        RoomMode roomModeEnum = liveRoomMode != 0
                ? liveRoomMode != 1
                ? liveRoomMode != 2
                ? liveRoomMode != 3
                ? liveRoomMode != 4
                ? liveRoomMode != 6 ? liveRoomMode != 7 ? RoomMode.Normal : RoomMode.LiveVoice : RoomMode.LiveStudio
                : RoomMode.Screen : RoomMode.Audio : RoomMode.Media : RoomMode.Obs : RoomMode.Normal;
        LinkMicRoomInfo roomInfo = new LinkMicRoomInfo(
                room.getId(),
                room.getOwnerUserId(),
                roomModeEnum,
                room.netMode
        );
        configBuilder.roomInfo = roomInfo;

        // appInfo: appId, liveId, channel from IHostAppContext
        LinkMicAppInfo appInfo = new LinkMicAppInfo(
                hostAppContext.appId(),
                hostAppContext.liveId(),
                hostAppContext.getChannel()
        );
        configBuilder.appInfo = appInfo;

        LinkMicStatusProvider eventBus = linkListState.logger;
        // The biz logger feeds two objects: this log sink, stored in the eventBus slot, and the
        // HTTP client below.
        configBuilder.eventBus = new LinkMicLogSink(eventBus);

        LinkHttpClient linkHttpClient = new LinkHttpClient(eventBus);

        // Register linkHttpClient as a task-queue listener too
        linkListState.taskQueue.addListener(linkHttpClient);
        // The config's logger slot holds the HTTP client, which is also a task-queue listener and
        // one of the required fields checked later.
        configBuilder.logger = linkHttpClient;

        LinkMicMessageRegistry linkerCallbacks = messageHandler;
        configBuilder.linkerCallbacks = linkerCallbacks;

        CompositeTimerListener rtcSession = linkListState.rtcSession;
        RtcSettingsContext rtcSettingsContext = new RtcSettingsContext(rtcSession);

        // Register rtcSettingsContext as a task-queue listener
        linkListState.taskQueue.addListener(rtcSettingsContext);
        // The RTC settings context wraps the biz rtcSession; it is a task-queue listener as well
        // as the config's rtcSettings.
        configBuilder.rtcSettings = rtcSettingsContext;

        configBuilder.settingsProvider = interactStreamer;

        boolean isHost = linkListState.isHost;
        RoomCallback roomCallback = new RoomCallback(linkListState);
        SettingsStore settingsStore = new SettingsStore();
        // linkerOwner combines the host flag, a room callback bound to this biz and a fresh
        // SettingsStore.
        configBuilder.linkerOwner = new RoomSettingsProvider(isHost, roomCallback, settingsStore);

        // Register the settings reader with the native SDK as its settings provider
        SettingsValueReader settingsValueReader = new SettingsValueReader();
        // The message pairs a fixed constant with the handle that CallbackRegistry.register
        // returns for the wrapped settings reader, so the native side receives a handle rather
        // than the Java object.
        ProviderMessage message = new ProviderMessage(
            new MoltenFfiInstanceMsg(
                6452906720779386986L,
                CallbackRegistry.INSTANCE.register(new ProtoEncoderHolder(settingsValueReader))
            )
        );

        // Encode message to protobuf bytes
        ProtoAdapter<ProviderMessage> adapter = ProviderMessage.ADAPTER;
        // Encoding follows one pattern used throughout: size the message, allocate a direct buffer
        // of exactly that many bytes, and encode only when the size is positive. A zero-size
        // message is sent as an empty direct buffer.
        int messageSize = adapter.encodedSize(message);
        ByteBuffer messageBuffer = messageSize > 0
                ? ByteBuffer.allocateDirect(messageSize)
                : ByteBuffer.allocateDirect(0);
        if (messageSize > 0) {
            try {
                message.encode(new ByteBufferOutput(messageBuffer));
            } catch (IOException e) {
                // Encoding failures are rethrown unchecked, aborting linker creation before
                // anything native is set up.
                throw new RuntimeException(e);
            }
        }

        // Runs before any native linker is created in this method, so the settings provider is
        // already registered when the linker is built.
        MoltenFfiLinkMicSdk.MoltenFfiNativeSetSettingsProviderX8193175361753388272(messageBuffer);

        // extraHandler: leave channel task for linkerType=2,
        // join channel task for linkerType=4 + isHost + LinkMicRustJoinChannelBlock enabled
        ChannelTaskHandler extraHandler = null;
        int linkerType = linkListState.linkerType;
        // Examples: linkerType 2 gets a leave-channel handler. Type 4 gets a join-channel handler
        // only for a host with LinkMicRustJoinChannelBlock enabled. A type-4 guest, or any other
        // type, leaves extraHandler null.
        if (linkerType == 2) {
            extraHandler = new LeaveChannelTaskHandler(linkListState);
        } else if (linkerType == 4 && linkListState.isHost && LinkMicRustJoinChannelBlock.INSTANCE.enable()) {
            extraHandler = new JoinChannelTaskHandler(linkListState);
        }
        configBuilder.extraHandler = extraHandler;

        QosEventReporter delegate = new LinkerDelegateWrapper(new GetStateAction(linkListState));
        configBuilder.delegate = delegate;

        // Only these six slots are checked; eventBus, rtcSettings, delegate and extraHandler pass
        // through as they are, and extraHandler is often null.
        if (configBuilder.roomInfo == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        if (configBuilder.appInfo == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        if (configBuilder.logger == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        if (configBuilder.linkerCallbacks == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        if (configBuilder.settingsProvider == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        if (configBuilder.linkerOwner == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        LinkMicConfig linkMicConfig = new LinkMicConfig(
                configBuilder.userId,
                configBuilder.isHost,
                configBuilder.roomInfo,
                configBuilder.appInfo,
                configBuilder.eventBus,
                configBuilder.rtcSettings,
                configBuilder.logger,
                configBuilder.linkerCallbacks,
                configBuilder.settingsProvider,
                configBuilder.linkerOwner,
                configBuilder.delegate,
                configBuilder.extraHandler
        );
        // The config is kept on the biz object, and its native handle goes into every
        // ChannelConfig below.
        linkListState.linkMicConfig = linkMicConfig;

        // Read before creation; this same stored id goes into the ChannelConfig and is checked
        // again after the session exists.
        long linkerId = linkListState.linkerId;

        LinkMicStatusProvider statusProvider = linkListState.logger;
        CopyOnWriteArrayList<LinkerStateListener> stateListeners = linkListState.stateChangedListeners;
        RustLinkStateListener streamerBridge = new RustLinkStateListener(linkListState, statusProvider, stateListeners);
        // The state listener is saved as the scheduler and also turned into the cookie carried by
        // the ChannelConfig.
        linkListState.scheduler = streamerBridge;

        boolean assertEnabled = AssertSettingHolder.enabled;
        // True only when tracking is initialized and not pending; it affects only the log text.
        boolean linkerDelegateFlag = !TrackerInitializer.pending
                && TrackerInitializer.initialized;

        ILinkerDelegate session;

        // linkerType 0 takes the union path, 4 the multi path, and every other value the cross
        // path.
        if (linkerType2 != 0) {
            if (linkerType2 != 4) {
                // Produces text such as "linkerDelegate[true] -> crossLinker[host]" under the tag
                // CrossLinker[Biz].
                TrackerLogger.log(6,
                        "linkerDelegate[" + linkerDelegateFlag + "] -> crossLinker["
                                + (isHost2 ? "host" : "guest") + ']',
                        "CrossLinker[Biz]");

                Object channelConfigAdapter = ChannelConfig.ADAPTER;
                Long configPtr = linkMicConfig.getHandle();
                Long linkerIdWrapped = linkerId;
                MoltenFfiInstanceMsg cookie = LinkMicModelConverter.callNativeWithSeat(streamerBridge);
                // ChannelConfig carries the config handle, the stored linker id and the listener
                // cookie to the native create call.
                Message<ChannelConfig, ChannelConfigBuilder> channelConfig = new ChannelConfig(configPtr, linkerIdWrapped, cookie);

                // Encode ChannelConfig to protobuf bytes
                int configSize = ((ProtoAdapter<ChannelConfig>) channelConfigAdapter).encodedSize((ChannelConfig) channelConfig);
                ByteBuffer configBuffer = configSize > 0
                        ? ByteBuffer.allocateDirect(configSize)
                        : ByteBuffer.allocateDirect(0);
                if (configSize > 0) {
                    try {
                        ((Message) channelConfig).encode(new ByteBufferOutput(configBuffer));
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }

                // The native call returns a buffer holding an encoded LinkerResult, or null.
                ByteBuffer result = MoltenFfiLinkMicSdk.MoltenFfiNativeCreateCrossLinkerX7963575520721795653(configBuffer);

                // Decode the created linker's id from the result
                InputStream resultInputStream = result == null
                        ? new ByteArrayInputStream(new byte[0])
                        : new ByteBufferInputStream(result);

                Long decodedId;
                try {
                    LinkerResult retLong = LinkerResult.ADAPTER.decode(resultInputStream);
                    decodedId = retLong.ret;
                } catch (Exception e) {
                    ViewUtils.logException(e);
                    try {
                        LinkerResult retLong = LinkerResult.ADAPTER.decode(new byte[0]);
                        decodedId = retLong.ret;
                    } catch (IOException ioException) {
                        throw new RuntimeException(ioException);
                    }
                }
                // Freed only after decoding, because the input stream reads straight from this
                // native buffer.
                if (result != null) {
                    MoltenFfiLinkMicSdk.freeNativeMemory(result);
                }

                // Unboxing the decoded Long throws NullPointerException if ret is null, for
                // example when the result was empty.
                long rustLinkerId = decodedId;
                LinkMicCallbackHandle handle = new LinkMicCallbackHandle(rustLinkerId);
                LinkMicCrossLinker linkerToWrap = new LinkMicCrossLinker(handle);
                // The id becomes a callback handle, then a cross linker, then the ILinkerDelegate
                // session, tagged with the host flag.
                session = new CrossLinkerImpl(linkerToWrap, isHost2);
            } else {
                // Same creation steps as the cross path, but through the multi-linker native call
                // and MultiLinkerResult.
                TrackerLogger.log(6,
                        "linkerDelegate[" + linkerDelegateFlag + "] -> multiLinker["
                                + (isHost2 ? "host" : "guest") + ']',
                        "MultiLinker[Biz]");

                Object channelConfigAdapter = ChannelConfig.ADAPTER;
                Long configPtr = linkMicConfig.getHandle();
                Long linkerIdWrapped = linkerId;
                MoltenFfiInstanceMsg cookie = LinkMicModelConverter.callNativeWithSeat(streamerBridge);
                Message<ChannelConfig, ChannelConfigBuilder> channelConfig = new ChannelConfig(configPtr, linkerIdWrapped, cookie);

                int configSize = ((ProtoAdapter<ChannelConfig>) channelConfigAdapter).encodedSize((ChannelConfig) channelConfig);
                ByteBuffer configBuffer = configSize > 0
                        ? ByteBuffer.allocateDirect(configSize)
                        : ByteBuffer.allocateDirect(0);
                if (configSize > 0) {
                    try {
                        ((Message) channelConfig).encode(new ByteBufferOutput(configBuffer));
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }

                ByteBuffer result = MoltenFfiLinkMicSdk.MoltenFfiNativeCreateMultiLinkerX4274693072174059669(configBuffer);

                InputStream resultInputStream = result == null
                        ? new ByteArrayInputStream(new byte[0])
                        : new ByteBufferInputStream(result);

                Long decodedId;
                try {
                    MultiLinkerResult retLong = MultiLinkerResult.ADAPTER.decode(resultInputStream);
                    decodedId = retLong.ret;
                } catch (Exception e) {
                    ViewUtils.logException(e);
                    try {
                        MultiLinkerResult retLong = MultiLinkerResult.ADAPTER.decode(new byte[0]);
                        decodedId = retLong.ret;
                    } catch (IOException ioException) {
                        throw new RuntimeException(ioException);
                    }
                }
                if (result != null) {
                    MoltenFfiLinkMicSdk.freeNativeMemory(result);
                }

                long rustLinkerId = decodedId;
                LinkMicCallbackHandle handle = new LinkMicCallbackHandle(rustLinkerId);
                LinkMicMultiLinker linkerToWrap = new LinkMicMultiLinker(handle);
                // Unlike the other two paths, this one wraps the native linker in MultiLinkerImpl.
                session = new MultiLinkerImpl(linkerToWrap, isHost2);
            }
        } else {
            // Union path for linkerType 0: a separate native create call, LinkerResult decoding
            // and the same free-after-decode order.
            TrackerLogger.log(6,
                    "linkerDelegate[" + linkerDelegateFlag + "] -> unionLinker["
                            + (isHost2 ? "host" : "guest") + ']',
                    "UnionLinker[Biz]");

            Object channelConfigAdapter = ChannelConfig.ADAPTER;
            Long configPtr = linkMicConfig.getHandle();
            Long linkerIdWrapped = linkerId;
            MoltenFfiInstanceMsg cookie = LinkMicModelConverter.callNativeWithSeat(streamerBridge);
            Message<ChannelConfig, ChannelConfigBuilder> channelConfig = new ChannelConfig(configPtr, linkerIdWrapped, cookie);

            int configSize = ((ProtoAdapter<ChannelConfig>) channelConfigAdapter).encodedSize((ChannelConfig) channelConfig);
            ByteBuffer configBuffer = configSize > 0
                    ? ByteBuffer.allocateDirect(configSize)
                    : ByteBuffer.allocateDirect(0);
            if (configSize > 0) {
                try {
                    ((Message) channelConfig).encode(new ByteBufferOutput(configBuffer));
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }

            ByteBuffer result = MoltenFfiLinkMicSdk.MoltenFfiNativeCreateUnionLinkerX4942385341459599814(configBuffer);

            InputStream resultInputStream = result == null
                    ? new ByteArrayInputStream(new byte[0])
                    : new ByteBufferInputStream(result);

            Long decodedId;
            try {
                LinkerResult retLong = LinkerResult.ADAPTER.decode(resultInputStream);
                decodedId = retLong.ret;
            } catch (Exception e) {
                ViewUtils.logException(e);
                try {
                    LinkerResult retLong = LinkerResult.ADAPTER.decode(new byte[0]);
                    decodedId = retLong.ret;
                } catch (IOException ioException) {
                    throw new RuntimeException(ioException);
                }
            }
            if (result != null) {
                MoltenFfiLinkMicSdk.freeNativeMemory(result);
            }

            long rustLinkerId = decodedId;
            LinkMicCallbackHandle handle = new LinkMicCallbackHandle(rustLinkerId);
            // The union linker's id is wrapped in the cross-linker types, so types 0 and cross
            // share CrossLinkerImpl.
            LinkMicCrossLinker linkerToWrap = new LinkMicCrossLinker(handle);
            session = new CrossLinkerImpl(linkerToWrap, isHost2);
        }

        // Attach the new linker's RTC dispatcher to the streamer
        SessionRtcHolder rtcShim = linkListState.rtcHolder;
        // The dispatcher comes from whichever session was created above.
        LinkMicRtcDispatcher rtcDispatcher = session.getRtcDispatcher();
        LinkMicALogger.iWithSource(rtcShim.requestContext,
                "RustRtcEngine",
                "[attach] rtcDispatcher=" + rtcDispatcher,
                null,
                null);

        // The streamer is stored before being read back, so the null check after it only guards a
        // non-null assignment.
        rtcShim.streamer = interactStreamer;
        InteractStreamer streamerBridgeHolder = rtcShim.streamer;
        if (streamerBridgeHolder != null) {
            streamerBridgeHolder.rtcDispatcher = rtcDispatcher;
            LinkEventListener rtcClient = streamerBridgeHolder.linkState.rtcClient;
            // mixStreamHelper is set only when the biz rtcClient implements
            // MixStreamEventListener; otherwise it keeps its prior value.
            if (rtcClient instanceof MixStreamEventListener) {
                streamerBridgeHolder.mixStreamHelper = (MixStreamEventListener) rtcClient;
            }
        }

        MapCallbackInvoker streamerBridge2 = new MapCallbackInvoker(linkListState);
        // The mic-position state holds the new session together with a map callback bound to this
        // biz.
        linkListState.micPositionHolder = new LinkMicSessionState(session, streamerBridge2);

        LinkUserManager linkRoleInfo = linkListState.linkUserManager;
        boolean linkerDelegate2 = linkListState.isHost;
        IdleStateCheck idleStateCheck = new IdleStateCheck(linkListState);
        // The user manager gets the session, role and idle check together, so they stay consistent
        // for this linker.
        linkRoleInfo.session = session;
        linkRoleInfo.isHost = linkerDelegate2;
        linkRoleInfo.idleCheck = idleStateCheck;

        UpdateModeratorAbilityAction updateModeratorAbilityAction = new UpdateModeratorAbilityAction(linkListState);
        // Posted rather than run inline, so the moderator update happens after invoke returns.
        TrionesThreadHandler.instance.post(new EventRunnable(updateModeratorAbilityAction));

        long previousLinkerId = linkListState.linkerId;
        // Only a positive stored id counts as an earlier link; for example 0 skips it. The
        // rtcClient must also be non-null before it is told that user disconnected.
        if (previousLinkerId > 0L) {
            LinkEventListener rtcClient = linkListState.rtcClient;
            if (rtcClient != null) {
                rtcClient.onUserDisconnected(linkListState.linkerId);
            }
        }

        SessionNotifyTask onPreAudioRoute = new SessionNotifyTask(linkListState);
        // Queued to the main thread, so it may run after the session is returned.
        LiveUtilsKt.runOnMainThread(onPreAudioRoute);

        // Guests schedule a timeout on the session using the room's channel and linker mode
        if (!linkListState.isHost) {
            RoomLinkInfo linkMicInfo = linkListState.room.getLinkMicInfo();
            // Falls back to 0 when the room has no link-mic info or no channel info.
            long channelId = (linkMicInfo != null && linkMicInfo.channelInfo != null)
                    ? linkMicInfo.channelInfo.groupChannelId
                    : 0L;

            // Use the room's linker mode if present, otherwise derive it from LinkerMode.Unknown
            int linkerMode;
            RoomLinkInfo linkMicInfoForMode = linkListState.room.getLinkMicInfo();
            if (linkMicInfoForMode != null) {
                linkerMode = linkMicInfoForMode.linkerMode;
            } else {
                LinkerMode lm = LinkerMode.Unknown;
                // Without room link info, LinkerMode.Unknown's ordinal is looked up in
                // linkerModeMap: 1 gives 2, 2 gives 1, 3 gives 3, and any other value gives 0.
                linkerMode = 2;
                switch (LinkmicSwitchMaps.linkerModeMap[lm.ordinal()]) {
                    case 1:
                        break;
                    case 2:
                        linkerMode = 1;
                        break;
                    case 3:
                        linkerMode = 3;
                        break;
                    default:
                        linkerMode = 0;
                        break;
                }
            }
            // The timeout is tagged as coming from the room model, using the channel id and mode
            // worked out above.
            session.scheduleTimeout(channelId, linkerMode, OutsideUpdateSource.RoomModel);
        }

        return session;
    }

    public LinkerFactory(RustLinkerBiz linkerBiz) {
        // Binds the receiver and records the target's name and signature for the function
        // reference; the numeric arguments are passed through unchanged.
        super(0, linkerBiz, RustLinkerBiz.class, "createLinker",
                "createLinker()Lcom/bytedance/android/livesdk/comp/impl/linkcore/impl/rust/linkmic/ILinkerDelegate;", 0);
    }
}
