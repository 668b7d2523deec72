/*
 * Scene listener that drives PlayRecordManagerV2. A START event begins recording for the named
 * ability. An END event finishes the matching PlayRecordV2 and drops it from the manager's records
 * map.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.ability.recordv2.PlayRecordManagerV2;

public final class PlayRecordEventHandler implements SceneListener {
    public final PlayRecordManagerV2 recordManager;

    public PlayRecordEventHandler(PlayRecordManagerV2 playRecordManagerV2) {
        this.recordManager = playRecordManagerV2;
    }

    @Override
    public final void onSceneChanged(AbilityState2 abilityState2, String str) {
        switch (abilityState2) {
            case START:
                this.recordManager.startRecord(str);
                return;
            case END: {
                PlayRecordManagerV2 playRecordManagerV2 = this.recordManager;
                // Throws if the manager is null.
                playRecordManagerV2.getClass();
                AbilityManager abilityManager = AbilityManagerProvider.getAbilityManager();
                // The end proceeds unless isFalse holds for the validity answer, which is null
                // when no ability manager is available.
                if (!LiveUtilsKt.isFalse(abilityManager != null ? Boolean.valueOf(abilityManager.isAbilityValid(str)) : null)) {
                    PlayRecordV2 playRecordV2 = playRecordManagerV2.records.get(str);
                    if (playRecordV2 != null) {
                        // Only a running record is stopped and logged; updateLog runs after
                        // isRunning is cleared, so it takes the end-time path and may report a
                        // span.
                        if (playRecordV2.isRunning) {
                            LinkMicALogger.iWithDefaults(12, PlayKeyUtils.buildPlayKey(87, "PlayRecordManagerV2"), "endRecord Real: " + str, null, null);
                            LinkMicALogger.iWithDefaults(12, PlayKeyUtils.buildPlayKey(41, "PlayRecordV2"), "end, ability=" + playRecordV2.ability, null, null);
                            playRecordV2.isRunning = false;
                            playRecordV2.updateLog();
                        }
                        // The record is removed whether or not it was running, and an ability with
                        // no record is ignored.
                        playRecordManagerV2.records.remove(str);
                        return;
                    }
                    return;
                }
                LinkMicALogger.w(PlayKeyUtils.buildPlayKey(82, "PlayRecordManagerV2"), "endRecord invalidate ability " + str, null, null);
                return;
            }
            default:
                // Any state other than START or END throws.
                throw new NoBranchMatchedError();
        }
    }
}
