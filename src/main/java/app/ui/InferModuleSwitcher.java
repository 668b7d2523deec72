/*
 * Replaces a room's active inference module with a screenshot-based module when a settings switch
 * allows it, and reports each replacement. A switch method stops the current module and reads its
 * scene key and instant flag. It then installs the new module, and startCurrentModule starts it.
 * recordSwitch then sorts the change into a switch type and passes a DurationRecord to the
 * reporter. The old module's details must be read before currentModule is overwritten.
 * currentModule, cloudFlag and switchCount are mutable state shared by these methods, and the
 * static helpers send separate analytics events.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.game.GameBroadcastFusionIdFixedTimeSetting;
import com.bytedance.android.livesdk.livesetting.game.GameRestRecognitionLiveSetting;
import com.bytedance.android.livesdk.livesetting.game.VirtualSexualFunctionSwitcherSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.ILiveGameService;

import java.util.Map;

public final class InferModuleSwitcher {
    /**
     * Module now receiving frames; null until the first switch, and each switch method overwrites
     * it.
     */
    public InferModule currentModule;
    public int switchCount;
    public int fallbackCount;
    public int restoreCount;
    /**
     * Read by startCurrentModule and recordSwitch: together with a module's cloud-only and instant
     * flags, it decides whether a module starts and how a switch is classified.
     */
    public boolean cloudFlag;
    public final Room room;
    public int retryCount;
    public final GameRecognitionReporter reporter;
    public final FusionTagHolder stateHolder;

    public InferModuleSwitcher(Room room) {
        this.room = room;
        this.retryCount = 2;
        // The reporter is tagged with the event name and the room id; a null room reports id 0.
        this.reporter = new GameRecognitionReporter("dynamic_model_modify", room != null ? room.getId() : 0L);
        // The controller gets this switcher, and the holder's state is attached to every switch
        // report.
        this.stateHolder = new FusionTagHolder(new PlayerStateController(this));
    }

    /**
     * Sends one fusion-id event with the module's scene, the given id and the configured fixed
     * delay; putValue takes the value first and the key second.
     */
    public static void reportFusionId(InferModule module, String bestRootId) {
        String strScene = module.scene();
        EventLogBuilder eventLogBuilderCreateEvent = LiveEventFactory.createEvent("livesdk_client_intelligent_fusion_id");
        eventLogBuilderCreateEvent.putValue(strScene, "scene");
        eventLogBuilderCreateEvent.putValue(bestRootId, "fusion_id");
        eventLogBuilderCreateEvent.putValue(GameBroadcastFusionIdFixedTimeSetting.INSTANCE.getValue(), "delay_time");
        eventLogBuilderCreateEvent.send();
    }

    /**
     * Each metric the game service returns as null becomes an empty string, so the event carries
     * both cpu_speed and mem_usage keys.
     */
    public static void reportOffload(String scene, boolean offload) {
        Object objMK = ServiceLocator.get(ILiveGameService.class).MK("cpu_speed");
        String string = objMK != null ? objMK.toString() : null;
        if (string == null) {
            string = "";
        }
        Object objMK2 = ServiceLocator.get(ILiveGameService.class).MK("mem_usage");
        String string2 = objMK2 != null ? objMK2.toString() : null;
        String str = string2 != null ? string2 : "";
        EventLogBuilder eventLogBuilderCreateEvent = LiveEventFactory.createEvent("livesdk_client_intelligent_offload");
        eventLogBuilderCreateEvent.putValue(scene, "scene");
        eventLogBuilderCreateEvent.putValue(offload, "offload");
        eventLogBuilderCreateEvent.putValue(string, "cpu_speed");
        eventLogBuilderCreateEvent.putValue(str, "mem_usage");
        eventLogBuilderCreateEvent.send();
    }

    /**
     * Does nothing when the rest-recognition setting is off or the gap screenshot module is
     * already current, so calling it again leaves the running module alone.
     */
    public final void switchToDynamic(Room room) {
        if (GameRestRecognitionLiveSetting.INSTANCE.getValue().enableFunction) {
            Map<String, Object> map = AppSettingsProxy.commonParams;
            if (this.currentModule instanceof GapTimeScreenshotModule) {
                return;
            }
            // The record's base time is the switch start; part1 is marked once the old module has
            // stopped, and part2 once the new one has started.
            DurationRecord durationRecord = new DurationRecord(System.currentTimeMillis());
            InferModule inferModule = this.currentModule;
            if (inferModule != null) {
                inferModule.notifyStop();
            }
            InferModule inferModule2 = this.currentModule;
            // Old scene key, falling back to "unknow" when there is no module or no key.
            String sceneKey = inferModule2 != null ? inferModule2.getSceneKey() : null;
            if (sceneKey == null) {
                sceneKey = "unknow";
            }
            durationRecord.markPart1(System.currentTimeMillis());
            InferModule inferModule3 = this.currentModule;
            // The old module's instant flag must be captured here, because recordSwitch compares
            // it with the new module's.
            boolean zIsInstant = inferModule3 != null && inferModule3.isInstant();
            this.currentModule = null;
            this.currentModule = new GapTimeScreenshotModule(room);
            startCurrentModule(durationRecord);
            // Must run after startCurrentModule, since it reads the new currentModule to get the
            // new scene key and instant flag.
            recordSwitch(durationRecord, sceneKey, zIsInstant);
            GameRecognitionReporter gameRecognitionReporter = this.reporter;
            if (gameRecognitionReporter != null) {
                // Model name is the service's key for the gap scene with "_dynamic" appended.
                gameRecognitionReporter.modelName = StringBuilderUtils.build(StringBuilderUtils.obtain()
                        .append(ServiceLocator.get(ILiveGameService.class).o82(SceneType.KEY_GAP)).append("_dynamic"));
            }
        }
    }

    /**
     * Same stop, start and report sequence as switchToDynamic, gated by a different setting and
     * targeting the virtual sexual screenshot module; it returns early when that module is already
     * current.
     */
    public final void switchToVirtualSexual(Room room) {
        if (VirtualSexualFunctionSwitcherSetting.INSTANCE.isEnable()) {
            Map<String, Object> map = AppSettingsProxy.commonParams;
            if (this.currentModule instanceof VirtualSexualScreenshotModule) {
                return;
            }
            DurationRecord durationRecord = new DurationRecord(System.currentTimeMillis());
            InferModule inferModule = this.currentModule;
            if (inferModule != null) {
                inferModule.notifyStop();
            }
            InferModule inferModule2 = this.currentModule;
            String sceneKey = inferModule2 != null ? inferModule2.getSceneKey() : null;
            if (sceneKey == null) {
                sceneKey = "unknow";
            }
            durationRecord.markPart1(System.currentTimeMillis());
            InferModule inferModule3 = this.currentModule;
            boolean zIsInstant = inferModule3 != null && inferModule3.isInstant();
            this.currentModule = null;
            this.currentModule = new VirtualSexualScreenshotModule(room);
            startCurrentModule(durationRecord);
            recordSwitch(durationRecord, sceneKey, zIsInstant);
            GameRecognitionReporter gameRecognitionReporter = this.reporter;
            if (gameRecognitionReporter != null) {
                gameRecognitionReporter.modelName = StringBuilderUtils.build(StringBuilderUtils.obtain()
                        .append(ServiceLocator.get(ILiveGameService.class).o82(SceneType.SEXUAL)).append("_dynamic"));
            }
        }
    }

    /**
     * Besides the existing rule, a null module is not started but still counts as a switch:
     * switchCount rises and part2 is marked.
     */
    public final void startCurrentModule(DurationRecord duration) {
        InferModule inferModule;
        // A cloud-only module is not started while the cloud flag is set.
        if (this.cloudFlag || (inferModule = this.currentModule) == null || !inferModule.isCloudOnly()) {
            InferModule inferModule2 = this.currentModule;
            if (inferModule2 != null && inferModule2.isCloudOnly()) {
                return;
            }
        }
        InferModule inferModule3 = this.currentModule;
        if (inferModule3 != null) {
            inferModule3.notifyStart();
        }
        this.switchCount++;
        duration.markPart2();
    }

    /**
     * Switch type, traced through the branches, with old and new meaning the instant flags. With
     * cloudFlag set: neither instant gives CLOUD_2_CLIENT, both give CLOUD_2_CLOUD, only new gives
     * CLIENT_2_CLOUD, only old stays CLIENT_2_CLIENT. Without it: only new instant gives
     * CLIENT_2_CLOUD, everything else CLIENT_2_CLIENT. A null current module counts as not
     * instant.
     */
    public final void recordSwitch(DurationRecord duration, String oldModel, boolean oldIsInstant) {
        String value = ModelSwitchType.CLIENT_2_CLIENT.getValue();
        decide:
        {
            if (this.cloudFlag) {
                InferModule inferModule = this.currentModule;
                if ((inferModule == null || !inferModule.isInstant()) && !oldIsInstant) {
                    value = ModelSwitchType.CLOUD_2_CLIENT.getValue();
                    break decide;
                }
            }
            InferModule inferModule2;
            if (this.cloudFlag && (inferModule2 = this.currentModule) != null && inferModule2.isInstant()) {
                if (oldIsInstant) {
                    value = ModelSwitchType.CLOUD_2_CLOUD.getValue();
                    break decide;
                }
            } else if (oldIsInstant) {
                break decide;
            }
            InferModule inferModule3 = this.currentModule;
            if (inferModule3 != null && inferModule3.isInstant()) {
                value = ModelSwitchType.CLIENT_2_CLOUD.getValue();
            }
        }
        InferModule inferModule4 = this.currentModule;
        String newModel;
        // New model key falls back to "unknow" like the old one, so the report never carries a
        // null name.
        if (inferModule4 == null || (newModel = inferModule4.getSceneKey()) == null) {
            newModel = "unknow";
        }
        // These fields are filled just before reporting because recordModelSwitch reads them from
        // the record.
        duration.scene = value;
        duration.newModel = newModel;
        duration.oldModel = oldModel;
        GameRecognitionReporter gameRecognitionReporter = this.reporter;
        if (gameRecognitionReporter != null) {
            gameRecognitionReporter.recordModelSwitch(duration, null, "dynamic_model_modify", this.stateHolder.state, false);
        }
    }
}
