/*
 * Sets up a dual-device RTC session for a live room and tracks its state. initRtc builds an RTC
 * engine config and serializes it to JSON. It then fills a mix-stream config (push URL, role,
 * resolution, mix size) and asks the LiveClientProvider taken from clientData to create an RTC
 * client. Once a client exists, the same call joins the channel, starts pushing, starts the
 * interaction once, and sends a layout config carrying size, fps and bitrate. computeMixSize
 * derives the frame size from the live core's settings, while creation results and client errors
 * flow into rtcStateSubject and rtcCodeSubject. Within this class the session fields are filled
 * only by initRtc, so it must run before liveClient or rtcClient hold anything.
 */
package app.ui;

import android.util.Log;

import com.bytedance.android.live.livepullstream.api.IPullStreamService;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveStreamEnableUrlListSetting;
import com.bytedance.android.livesdk.livesetting.game.GameDualDeviceAdaptiveSetting;
import com.bytedance.android.livesdk.model.message.linkcore.ByteRTCExtInfo;
import com.bytedance.android.livesdk.model.message.linkcore.RTCBitRateMap;
import com.bytedance.android.livesdk.model.message.linkcore.RTCEngineConfig;
import com.bytedance.android.livesdk.model.message.linkcore.RTCExtraInfo;
import com.bytedance.android.livesdk.model.message.linkcore.RTCInfoExtra;
import com.bytedance.android.livesdk.model.message.linkcore.RTCMixBase;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.StreamUrl;
import com.bytedance.android.livesdkapi.depend.model.live.StreamUrlExtra;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.bpea.basics.CertProviderManagerKt;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.google.gson.k;
import com.google.gson.n;
import com.google.gson.p;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class DualDeviceRtcManager {

    /**
     * Built once in the constructor from the parts "[Engine]" and "DualDeviceRtc"; most log calls
     * in this class use it.
     */
    public final String logTag;

    /**
     * May be null; every read of it in this class is null-checked, falling back to an empty app
     * id, no push URL, and the lower resolution of each pair.
     */
    public final Room room;
    /**
     * Selects the anchor path in computeMixSize and whether initRtc looks up a push URL; the mix
     * role itself is chosen by clientData.mixInfo, not by this flag.
     */
    public final boolean isAnchor;

    /**
     * Supplies the live client, mix info and label supplier read by initRtc; when null, no client
     * is created and the later steps are skipped while rtcClient stays null.
     */
    public final DualDeviceRtcClientData clientData;

    /**
     * Copied from clientData in initRtc; while null, computeMixSize returns 0 x 0.
     */
    public LiveClientProvider liveClient;

    /**
     * Session returned by createRtcClient, possibly null; each later step in initRtc checks it
     * before use.
     */
    public LiveRtcClient rtcClient;

    public String rtcUserId;

    /**
     * Holds -1 until initRtc runs, then the parsed room id, or 0 if parsing failed.
     */
    public long rtcRoomId;

    /**
     * Makes startInteract at most once per manager; it is set before the call and nothing in this
     * class resets it.
     */
    public boolean interactStarted;

    /**
     * Created for each non-null session and installed as its error callback, forwarding into the
     * two subjects below.
     */
    public RtcStateObserver rtcStateObserver;

    /**
     * Starts at RtcStateIdle; initRtc pushes RtcErrorState with the create code, or RtcReadyState
     * when that code is 0.
     */
    public final BehaviorSubject2<RtcState> rtcStateSubject;

    /**
     * Starts at 0; it is handed to rtcStateObserver and nothing else in this class writes it.
     */
    public final BehaviorSubject2<Integer> rtcCodeSubject;

    /**
     * Passed to createRtcClient as the listener; its single callback does nothing.
     */
    public final NoOpRtcListener rtcListener;

    /**混流高度，大于 0 时优先使用*/
    public int mixHeight;

    /**
     * Returns the mix frame size from the live core's settings, or 0 x 0 when the client, core or
     * settings are missing. The anchor uses scene-1 values, with computeScaledHeight as width and
     * computeAlignedHeight as height, then rescales any height of 2000 or more to width 1080,
     * keeping the ratio: 1440 x 2560 gives ratio 1.7777778 and becomes 1080 x 1920. The non-anchor
     * path returns the scene-0 input and output values unscaled. mixHeight is not read here.
     */
    public final MixSize computeMixSize() {
        MixSize resultSize = new MixSize();
        if (this.liveClient == null) {
            // 直播引擎未初始化，返回默认尺寸(0,0)
            return resultSize;
        }
        LiveCoreEngine liveCore = null;
        if (this.liveClient != null) {
            liveCore = this.liveClient.getLiveCore();
        }
        // A core that is not a LiveStreamBase is handled like a missing one.
        LiveStreamBase liveStreamBase = liveCore instanceof LiveStreamBase ? (LiveStreamBase) liveCore : null;
        if (liveStreamBase == null) {
            // 直播引擎未初始化，返回默认尺寸(0,0)
            return resultSize;
        }
        LiveStreamBuilder liveConfig = liveStreamBase.getLiveSettings();
        if (liveConfig == null) {
            // 未获取到直播配置，返回默认尺寸(0,0)
            return resultSize;
        }
        if (!this.isAnchor) {
            // 非主播端：使用场景 0 的尺寸
            int inputHeight = liveConfig.computeInputHeight(0);
            resultSize.width = inputHeight;
            resultSize.height = liveConfig.computeOutputHeight(0);
            return resultSize;
        }
        // 主播端：使用场景 1 的尺寸
        int scaledWidth = liveConfig.computeScaledHeight(1);
        resultSize.width = scaledWidth;
        int alignedHeight = liveConfig.computeAlignedHeight(1);
        resultSize.height = alignedHeight;
        if (alignedHeight >= 2000) {
            // 高度过大（>=2000）时将宽设为 1080，同时保持宽高比
            float aspectRatio = (float) resultSize.height / resultSize.width;
            resultSize.width = 1080;
            // The cast truncates toward zero, so the height can come out up to one pixel short.
            resultSize.height = (int) (1080 * aspectRatio);
        }
        return resultSize;
    }

    /**
     * Only stores its arguments and seeds the state; no RTC work happens until initRtc.
     */
    public DualDeviceRtcManager(Room room, boolean isAnchor, DualDeviceRtcClientData clientData) {
        this.room = room;
        this.isAnchor = isAnchor;
        this.clientData = clientData;
        this.logTag = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("[Engine]")
                .append("DualDeviceRtc"));
        this.rtcRoomId = -1L;
        // Seeding both subjects gives them a value before any client exists.
        this.rtcStateSubject = BehaviorSubject2.of(RtcStateIdle.INSTANCE);
        this.rtcCodeSubject = BehaviorSubject2.of(0);
        this.rtcListener = new NoOpRtcListener();
    }

    /**
     * Debug-logs the message under the given tag; the manager argument is not used.
     */
    public static void logWithTag(DualDeviceRtcManager manager, String message, String tag) {
        LinkMicALogger.d(tag, message, null, null);
    }

    /**
     * Does the whole setup in one pass: engine config and JSON, mix config, client creation, then
     * join, push, interact and layout update. Each step after creation acts only when rtcClient is
     * non-null, so a missing client reduces the rest to log lines.
     */
    public final void initRtc(String userId, String rtcToken, String roomIdStr, String appId) {
        long roomId = 0;
        try {
            // A parse failure is logged and leaves roomId at 0, which then becomes rtcRoomId and
            // the channel id.
            roomId = CastLongProtector.parseLong(roomIdStr);
        } catch (Exception e) {
            Logger20.error(this.logTag, Log.getStackTraceString(e));
        }

        String rtcAppId = "";
        // An explicit appId wins; otherwise the room's rtcAppId is used, and an empty string when
        // the room or its id is null.
        if (appId == null) {
            if (this.room != null) {
                String roomAppId = this.room.rtcAppId;
                if (roomAppId == null) {
                    roomAppId = "";
                }

                rtcAppId = roomAppId;
            }
        } else {
            rtcAppId = appId;
        }

        this.rtcUserId = userId;
        this.rtcRoomId = roomId;
        // Fixed session parameters: business id, four bitrate tiers from 400000 to 1000000, 15
        // fps, a mix base of 1200000, and fixed ext and extra values.
        RTCExtraInfo rtcExtraInfo = new RTCExtraInfo(null, null, null, 0, null, null, null, null, null, 0);
        RTCEngineConfig config = new RTCEngineConfig(null, null, null, 0L);
        config.rtcAppId = rtcAppId;
        config.rtcUserId = userId;
        config.rtcToken = rtcToken;
        config.rtcChannelId = roomId;
        rtcExtraInfo.config = config;
        rtcExtraInfo.rtcBusinessId = "game_linkmic_main";
        rtcExtraInfo.rtcBitRateMap = new RTCBitRateMap(400000, 600000, 800000, 1000000);
        rtcExtraInfo.rtcFps = 15;
        rtcExtraInfo.rtcMixBase = new RTCMixBase(1200000);
        rtcExtraInfo.byteRtcExtInfo = new ByteRTCExtInfo(1);
        rtcExtraInfo.rtcInfoExtra = new RTCInfoExtra("3");

        // 将 RTC 配置对象转为 JSON 字符串
        long channelId = this.rtcRoomId;

        String extraInfo;
        try {
            String configJson = JsonUtils12.toJson(rtcExtraInfo);

            JSONObject configObject = new JSONObject(configJson);
            JSONObject realConfig = configObject.optJSONObject("live_rtc_engine_config");
            // When the serialized object has no live_rtc_engine_config, the JSON passes through
            // unchanged.
            if (realConfig != null) {
                // Overwrites rtc_channel_id with the decimal string of the channel id, so 123456
                // becomes "123456".
                realConfig.put("rtc_channel_id", String.valueOf(channelId));
                configObject.put("live_rtc_engine_config", realConfig);
            }

            extraInfo = ViewUtils5.toJsonString(configObject);
        } catch (Exception e) {
            Logger20.error("DataConverterUtil", Log.getStackTraceString(e));
            extraInfo = "";
        }

        // Logged after conversion, so a failed parse shows up as rtcRoomId 0.
        Logger20.info(this.logTag, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("rtcExtraInfo = ").append(rtcExtraInfo)));
        Logger20.info(this.logTag, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("rtcAppId = ").append(rtcAppId)));
        Logger20.info(this.logTag, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("rtcUserId = ").append(this.rtcUserId)));
        Logger20.info(this.logTag, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("rtcRoomId = ").append(this.rtcRoomId)));


        // 从暂存数据中提取 LiveClientProvider
        if (this.clientData == null) {
            LinkMicALogger.e(this.logTag, "[initRtc] onRtcEngineTurnOn is null", null, null);
        } else {
            // Replaced on every call, even with null, so later computeMixSize calls see the new
            // provider.
            this.liveClient = this.clientData.liveClient;
            if (this.liveClient == null) {
                LinkMicALogger.e(this.logTag, "[initRtc] liveClient is null", null, null);
            } else {
                // 构建混流配置（ColorConfig），设置应用信息、连麦模式等
                ColorConfig2 mixStreamConfig = new ColorConfig2();
                mixStreamConfig.context = DisplayUtils3.getHostContext();
                mixStreamConfig.sourceType = 5;
                mixStreamConfig.channel = ServiceLocator26.get(IHostAppContext.class).getChannel();
                mixStreamConfig.appId = String.valueOf(ServiceLocator26.get(IHostAppContext.class).appId());
                mixStreamConfig.versionName = ServiceLocator26.get(IHostAppContext.class).getVersionName();
                mixStreamConfig.autoRecover = true;
                // The experiment flag picks the link-mic mode here and again decides below how the
                // mix size is computed.
                if (GameDualDeviceAdaptiveSetting.INSTANCE.isExperimentGroup()) {
                    mixStreamConfig.linkMicMode = LinkMicMode2.GAME_DUAL_DEVICE;
                } else {
                    mixStreamConfig.linkMicMode = LinkMicMode2.MULTI_GUEST;
                }
                mixStreamConfig.mirror = false;
                mixStreamConfig.autoPlay = true;

                // Only the anchor looks up a push URL; for a guest, setPushUrl is not called.
                if (this.isAnchor) {
                    String pushUrl;
                    // With the URL-list setting on, the first entry of pushUrlList is used, or
                    // null when the list is absent or empty; otherwise the single pushUrl field is
                    // used.
                    if (LiveStreamEnableUrlListSetting.INSTANCE.enable()) {
                        // 开启推流地址列表：取第一个推流地址
                        if (this.room != null) {
                            StreamUrl streamUrl = this.room.getStreamUrl();
                            if (streamUrl != null) {
                                List<String> pushUrlList = streamUrl.pushUrlList;
                                if (pushUrlList != null) {
                                    Iterator<String> iterator = pushUrlList.iterator();
                                    pushUrl = iterator.hasNext() ? iterator.next() : null;
                                } else {
                                    pushUrl = null;
                                }
                            } else {
                                pushUrl = null;
                            }
                        } else {
                            pushUrl = null;
                        }
                    } else {
                        if (this.room != null) {
                            StreamUrl streamUrl = this.room.getStreamUrl();
                            if (streamUrl != null) {
                                pushUrl = streamUrl.pushUrl;
                            } else {
                                pushUrl = null;
                            }
                        } else {
                            pushUrl = null;
                        }
                    }

                    if (pushUrl != null) {
                        mixStreamConfig.getLayoutInfo().setPushUrl(pushUrl);
                    }
                }

                // 补充混流配置：额外信息、流 key、混流模式、标签及地址解析器
                MixInfo3 mixInfo = this.clientData.mixInfo;
                Function0<String> labelSupplier = this.clientData.labelSupplier;
                // Mixing is on exactly when clientData carries mixInfo, and this flag, not
                // isAnchor, selects the ANCHOR or GUEST role below.
                boolean isEnableMix = mixInfo != null;
                mixStreamConfig.extraInfo = extraInfo;
                mixStreamConfig.sourceType = 5;
                mixStreamConfig.streamKey = ServiceLocator26.get(IPullStreamService.class).getStreamKey();
                // Server-side mixing with fill enabled and auto switching off applies to both
                // roles.
                mixStreamConfig.mixMode = MixMode.SERVER_MIX;
                // The label is read once, at setup time.
                mixStreamConfig.label = labelSupplier.invoke();
                mixStreamConfig.fillEnabled = true;
                mixStreamConfig.autoSwitch = false;
                mixStreamConfig.urlResolver = new UrlDispatcher2(isEnableMix);

                if (isEnableMix) {
                    if (this.room != null) {
                        StreamUrlExtra extra = this.room.getStreamUrlExtraSafely();
                        VideoResolution resolution;
                        // Mixing side resolution: 480P when anchorInteractProfile is positive,
                        // else 360P; also 360P when room is null.
                        if (extra != null && extra.anchorInteractProfile > 0) {
                            resolution = VideoResolution.RESOLUTION_480P;
                        } else {
                            resolution = VideoResolution.RESOLUTION_360P;
                        }
                        mixStreamConfig.setResolution(resolution);
                    } else {
                        VideoResolution resolution = VideoResolution.RESOLUTION_360P;
                        mixStreamConfig.setResolution(resolution);
                    }

                    mixStreamConfig.role = LinkRole2.ANCHOR;
                    mixStreamConfig.interactionMode = InteractionMode.NORMAL;
                    // isEnableMix implies mixInfo is non-null, so these three reads always take
                    // the mixInfo branch.
                    mixStreamConfig.colorString = mixInfo != null ? mixInfo.streamUrl : null;
                    mixStreamConfig.tags = mixInfo != null ? mixInfo.mixStreamId : null;
                    mixStreamConfig.item = mixInfo != null ? mixInfo.itemId : null;
                    mixStreamConfig.hexColor = "#000000";
                    mixStreamConfig.mediaKind = MediaKind3.VIDEO;
                } else {
                    mixStreamConfig.role = LinkRole2.GUEST;
                    mixStreamConfig.interactionMode = InteractionMode.NORMAL;
                    mixStreamConfig.mediaKind = MediaKind3.VIDEO;
                    mixStreamConfig.needCamera = true;

                    if (this.room != null) {
                        StreamUrlExtra extra = this.room.getStreamUrlExtraSafely();
                        VideoResolution resolution;
                        // Guest side resolution: 240P for a positive audienceInteractProfile, else
                        // 180P.
                        if (extra != null && extra.audienceInteractProfile > 0) {
                            resolution = VideoResolution.RESOLUTION_240P;
                        } else {
                            resolution = VideoResolution.RESOLUTION_180P;
                        }
                        mixStreamConfig.setResolution(resolution);
                    } else {
                        VideoResolution resolution = VideoResolution.RESOLUTION_180P;
                        mixStreamConfig.setResolution(resolution);
                    }
                }

                // 应用混流配置到直播客户端，并记录日志
                LiveClientProvider provider = this.liveClient;
                LiveCoreEngine liveCore = provider != null ? provider.getLiveCore() : null;
                LiveStreamBase liveStreamBase = liveCore instanceof LiveStreamBase ? (LiveStreamBase) liveCore : null;

                // The mix config is applied to the core only when it is a LiveStreamBase, but it
                // still goes to createRtcClient below either way.
                if (liveStreamBase != null) {
                    MixConfigHelper.applyMixConfig(liveStreamBase, mixStreamConfig);
                    LayoutInfo6 layoutInfo = mixStreamConfig.getLayoutInfo();
                    logWithTag(this, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[initRtc] mixStreamConfig = ").append(layoutInfo)), logTag);
                }

                // 计算混流画面尺寸（根据实验组/非实验组区分），并应用到混流配置中
                if (GameDualDeviceAdaptiveSetting.INSTANCE.isExperimentGroup()) {
                    // 获取推流尺寸，传值给rtc引擎，用于混流视频宽高。
                    MixSize mixSize = new MixSize();
                    // Repeats the anchor path of computeMixSize for every role and lets a positive
                    // mixHeight replace the aligned height; mixHeight 2400 with width 1350 is
                    // rescaled to 1080 x 1920.
                    LiveClientProvider liveClientProvider = this.liveClient;
                    LiveCoreEngine liveCoreEngine = null;
                    if (liveClientProvider != null) {
                        liveCoreEngine = liveClientProvider.getLiveCore();
                    }
                    LiveStreamBase liveStreamBase2 = liveCoreEngine instanceof LiveStreamBase ? (LiveStreamBase) liveCoreEngine : null;
                    if (liveStreamBase2 != null) {
                        // 获取直播配置，计算推流尺寸
                        LiveStreamBuilder liveConfig = liveStreamBase2.getLiveSettings();
                        if (liveConfig != null) {

                            int x = liveConfig.computeScaledHeight(1);
                            mixSize.width = x;
                            // 已设置混流高度时优先使用，否则取推流尺寸
                            mixSize.height = mixHeight;
                            if (mixHeight <= 0) {
                                mixSize.height = liveConfig.computeAlignedHeight(1);
                            }

                            // The clamp also covers an override, so a mixHeight of 2000 or more is
                            // rescaled as well.
                            if (mixSize.height >= 2000) {
                                float aspectRatio = (float) mixSize.height / mixSize.width;
                                mixSize.width = 1080;
                                mixSize.height = (int) (1080 * aspectRatio);
                            }
                        }
                    }
                    // A zero or negative side means the size could not be read, so setSize is
                    // skipped.
                    if (mixSize.width > 0 && mixSize.height > 0) {
                        LayoutInfo6 layoutInfo = mixStreamConfig.getLayoutInfo();
                        if (layoutInfo != null) {
                            layoutInfo.setSize(mixSize.width, mixSize.height);
                        }
                    }
                    Logger20.info(this.logTag, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("mix size width = ").append(mixSize.width).append(",height = ").append(mixSize.height)));
                } else {
                    // Defers to computeMixSize, so non-anchors get the unclamped scene-0 size and
                    // mixHeight is ignored.
                    MixSize mixSize = this.computeMixSize();
                    if (mixSize.width > 0 && mixSize.height > 0) {
                        LayoutInfo6 layoutInfo = mixStreamConfig.getLayoutInfo();
                        if (layoutInfo != null) {
                            layoutInfo.setSize(mixSize.width, mixSize.height);
                        }
                    }
                    Logger20.info(this.logTag, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("mix size width = ").append(mixSize.width).append(",height = ").append(mixSize.height)));
                }


                // 创建rtcclient实例；
                LiveClientProvider clientProvider = this.liveClient;
                LiveRtcClient createdClient;

                if (clientProvider != null) {
                    // The result carries both a status code and a session; the session is kept
                    // even when the code is non-zero, as long as it is non-null.
                    EncodingSession result = clientProvider.createRtcClient(mixStreamConfig, this.rtcListener);
                    if (result != null) {
                        int code = result.code;
                        if (code != 0) {
                            this.rtcStateSubject.onNext(new RtcErrorState(code));
                            Logger20.error(this.logTag, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("create rtc client result = ").append(result.code)));
                        } else {
                            this.rtcStateSubject.onNext(RtcReadyState.INSTANCE);
                        }

                        createdClient = result.session;
                        if (createdClient != null) {
                            // A fresh observer per session forwards the client's errors into both
                            // subjects.
                            this.rtcStateObserver = new RtcStateObserver(this.rtcStateSubject, this.rtcCodeSubject);
                            createdClient.setErrorCallback(new DualDeviceRtcCallback(this.rtcStateObserver));
                        }
                    } else {
                        createdClient = null;
                    }
                } else {
                    createdClient = null;
                }

                // Overwrites any previous client, also with null when creation failed or there is
                // no provider.
                this.rtcClient = createdClient;
                if (createdClient == null) {
                    LinkMicALogger.e(this.logTag, "[initRtc] rtcClient is null", null, null);
                } else {
                    LiveClientProvider currentProvider = this.liveClient;
                    LiveCoreEngine currentCore;
                    if (currentProvider != null) {
                        currentCore = currentProvider.getLiveCore();
                    } else {
                        currentCore = null;
                    }

                    // The event sink is installed only after a client was created.
                    if (currentCore instanceof LiveStreamBase) {
                        ((LiveStreamBase) currentCore).setEventSink(new DefaultEventSink());
                    }
                }
            }
        }

        // 加入房间；
        StringBuilder joinBuilder = StringBuilderUtils.newBuilder();
        LiveRtcClient rtcClient = this.rtcClient;

        // Join, push and interact run in this order, each only when rtcClient is non-null; the
        // hashCode in each log line tells sessions apart.
        logWithTag(this, StringBuilderUtils.build(joinBuilder.append("[startJoinChannel]").append(rtcClient != null ? rtcClient.hashCode() : null)), logTag);
        LiveRtcClient rtcClient1 = this.rtcClient;
        if (rtcClient1 != null) {
            rtcClient1.joinChannel2();
        }

        logWithTag(this, "[startInteract]", logTag);
        StringBuilder pushBuilder = StringBuilderUtils.newBuilder();
        LiveRtcClient rtcClient2 = this.rtcClient;
        logWithTag(this, StringBuilderUtils.build(pushBuilder.append("[startPushData]").append(rtcClient2 != null ? rtcClient2.hashCode() : null)), logTag);
        LiveRtcClient rtcClient3 = this.rtcClient;
        if (rtcClient3 != null) {
            rtcClient3.startPushData();
        }

        StringBuilder mixBuilder = StringBuilderUtils.newBuilder();
        LiveRtcClient rtcClient4 = this.rtcClient;

        logWithTag(this, StringBuilderUtils.build(mixBuilder.append("[startMixInteractStream]").append(rtcClient4 != null ? rtcClient4.hashCode() : null)), logTag);

        if (this.interactStarted) {
            logWithTag(this, "already startInteract", logTag); // 已开启互动
        } else {
            LiveRtcClient rtcClient5 = this.rtcClient;
            if (rtcClient5 != null) {
                // The flag is set before the call, so even if startInteract throws, a later
                // initRtc will not retry it.
                this.interactStarted = true;
                rtcClient5.startInteract(CertProviderManagerKt.findCert("bpea-game_mirror_wired_cast", 1476788233));
            }
        }

        LiveRtcClient rtcClient6 = this.rtcClient;
        if (rtcClient6 != null) {
            p parser = new p();
            // extraInfo is parsed again so the video parameters join the same config; if the parse
            // gives null, only the mute and camera calls below run.
            k json = GsonProtectorUtils.parse(parser, extraInfo);
            if (json != null) {
                n layoutJson = json.LJIILIIL();
                // Size comes from computeMixSize, not from the experiment branch above, so a
                // mixHeight override does not reach this layout.
                MixSize mixSize = this.computeMixSize();
                LiveClientProvider currentProvider = this.liveClient;
                LiveCoreEngine currentCore;
                if (currentProvider != null) {
                    currentCore = currentProvider.getLiveCore();
                } else {
                    currentCore = null;
                }

                Pair<Integer, Integer> pair = null;
                if (currentCore instanceof LiveStreamBase) {
                    LiveStreamBuilder liveConfig = ((LiveStreamBase) currentCore).getLiveSettings();
                    if (liveConfig != null) {
                        pair = new Pair<Integer, Integer>(liveConfig.getPushType(), liveConfig.getEncodeLevel());
                    }
                }

                // Without live settings the pair defaults to 2000 and 15, which gives bitrate_kbps
                // 2 and fps 15 after the division below.
                if (pair == null) {
                    pair = new Pair<Integer, Integer>(2000, 15);
                }

                // Matches the 1200000 given to RTCMixBase above, expressed in kbps.
                int videoBitrateKbps = 1200;
                int width = mixSize.width;
                int height = mixSize.height;
                // Integer division by 1000 truncates, so a first value of 2500000 yields 2500.
                int bitRateKbps = pair.getFirst() / 1000;
                int fps = pair.getSecond();
                n videoParamJson = new n();
                // Builds the live_rtc_video_param block: mode 1, mix type 2, the mix bitrate, and
                // a server-defined width, height, fps and bitrate, and the whole config then goes
                // to updateLayoutConfig as one string.
                videoParamJson.LJJIFFI(1, "rtc_video_param_mode");
                videoParamJson.LJJIFFI(2, "rtc_mix_type");
                n rtcMixJson = new n();
                rtcMixJson.LJJIFFI(videoBitrateKbps, "video_bitrate_kbps");
                videoParamJson.LJJ("rtc_mix_param", rtcMixJson);
                n definedJson = new n();
                definedJson.LJJIFFI(width, "width");
                definedJson.LJJIFFI(height, "height");
                definedJson.LJJIFFI(fps, "fps");
                definedJson.LJJIFFI(bitRateKbps, "bitrate_kbps");
                videoParamJson.LJJ("rtc_video_param_server_define", definedJson);
                layoutJson.LJJ("live_rtc_video_param", videoParamJson);
                rtcClient6.updateLayoutConfig(layoutJson.toString());
                StringBuilder message = StringBuilderUtils.newBuilder();
                message.append("updateRtcExtInfo").append(" width = ").append(mixSize.width).append(",height = ").append(mixSize.height);
                LinkMicALogger.e(this.logTag, StringBuilderUtils.build(message), null, null);
                StringBuilder message2 = StringBuilderUtils.newBuilder();
                message2.append("updateRtcExtInfo").append(" bit_rate = ").append(pair.getFirst().intValue()).append(",fps = ").append(pair.getSecond().intValue());
                LinkMicALogger.e(this.logTag, StringBuilderUtils.build(message2), null, null);
            }
            // Runs for any non-null client, even when the layout step was skipped, leaving video
            // muted with the camera enabled.
            rtcClient6.setVideoMuted(true);
            rtcClient6.setCameraEnabled(true);
        }

    }
}
