/*
 * Collects per-frame recognition results into three comma-separated text buffers and a batch of
 * DurationRecords, then sends them together as one monitoring event. report is the entry point: it
 * stores the record, lets each record method append when the result's scene type matches, and
 * flushes once ten records are held or a flush is forced, after which the map and all buffers
 * start empty. scores gets one number per entry, results a scene label and subResults a
 * kill-source label; KEY_GAP and hero samples skip subResults, and KEY_GAP also skips results. The
 * record methods hold the instance lock only when report calls them.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.game.GameKeytimeRecognitionLiveSetting;
import com.bytedance.android.livesdk.livesetting.game.GameRestRecognitionLiveSetting;
import com.bytedance.android.livesdk.livesetting.game.VirtualSexualRecognitionGamesOptSetting;
import com.bytedance.android.livesdk.model.GameTag;
import com.bytedance.android.livesdk.userservice.UserService;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameRecognitionReporter {
    public final long roomId;
    public StringBuilder scores;
    public StringBuilder results;
    public StringBuilder subResults;
    /**
     * Keys are duration_index_N, where N is the map size at insertion, so within one batch they
     * count up from 0 without collisions.
     */
    public final HashMap<String, DurationRecord> durations;
    public String modelName;

    public GameRecognitionReporter(String model, long room) {
        this.modelName = model;
        this.roomId = room;
        this.durations = new HashMap<>();
        this.scores = new StringBuilder("");
        this.results = new StringBuilder("");
        this.subResults = new StringBuilder("");
    }

    /**
     * Handles only KEY_TIME results. The modelOpt setting picks the six-score or eight-score
     * layout, and an array shorter than that layout appends nothing to any buffer. Frames that
     * pass a kill, victory or defeat check go to the two specific recorders; every other frame is
     * logged with its NON_TIME score as noneTime and noneKill.
     */
    public final void recordTimeSample(GameHostAiResult result) {
        if (result == null || result.sceneType != SceneType.KEY_TIME) {
            return;
        }
        if (GameKeytimeRecognitionLiveSetting.INSTANCE.getValue().modelOpt) {
            if (result.scores.length < 6) {
                return;
            }
            // Both recorders are called and each appends only when its own check passes, so a
            // frame that is both a kill and a victory adds two entries.
            if (RecognitionScoreChecks.isAnyKeyEvent6(result.scores)) {
                recordKillSample(result);
                recordVictoryOrDefeat(result);
                return;
            }
            this.scores.append(StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append(result.scores[FeatureIndex6.NON_TIME.getIdx()]).append(',')));

            this.results.append("noneTime,");
            this.subResults.append("noneKill,");
            return;
        }

        if (result.scores.length < 8) {
            return;
        }
        if (RecognitionScoreChecks.isKillFrame8(result.scores) || RecognitionScoreChecks.isVictoryFrame8(result.scores) || RecognitionScoreChecks.isDefeatFrame8(result.scores)) {
            recordKillSample(result);
            recordVictoryOrDefeat(result);
        } else {
            this.scores.append(StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append(result.scores[FeatureIndex8.NON_TIME.getIdx()]).append(',')));

            this.results.append("noneTime,");
            this.subResults.append("noneKill,");
        }
    }

    /**
     * Appends one kill entry for a KEY_TIME frame that passes the kill check of the active layout;
     * any other frame appends nothing.
     */
    public final void recordKillSample(GameHostAiResult result) {
        if (result == null || result.sceneType != SceneType.KEY_TIME) {
            return;
        }
        if (GameKeytimeRecognitionLiveSetting.INSTANCE.getValue().modelOpt) {
            if (result.scores.length < 6) {
                return;
            }
            if (!RecognitionScoreChecks.isKillFrame6(result.scores)) {
                return;
            }
            // The six-score layout has no single kill score, so the logged value is the sum of the
            // three source scores, e.g. 0.2 + 0.5 + 0.1 gives 0.8.
            this.scores.append(StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append(result.scores[FeatureIndex6.SELF_KILL.getIdx()] + result.scores[FeatureIndex6.TEAMMATE_KILL.getIdx()] + result.scores[FeatureIndex6.ENEMY_KILL.getIdx()]).append(',')));

            this.results.append("killTime,");
            // Self wins over teammate and enemy is the fallback; isKillFrame6 already required one
            // source check to pass, so reaching enemy means the enemy check passed.
            this.subResults.append(StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append(RecognitionScoreChecks.isSelfKillFrame6(result.scores) ? "self" : RecognitionScoreChecks.isTeammateKillFrame6(result.scores) ? "teammate" : "enemy").append(',')));
        } else {
            if (result.scores.length < 8) {
                return;
            }
            if (!RecognitionScoreChecks.isKillFrame8(result.scores)) {
                return;
            }
            // The eight-score layout logs its own KILL_TIME score instead of a sum.
            this.scores.append(StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append(result.scores[FeatureIndex8.KILL_TIME.getIdx()]).append(',')));

            this.results.append("killTime,");
            this.subResults.append(StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append(RecognitionScoreChecks.isSelfKillFrame8(result.scores) ? "self" : RecognitionScoreChecks.isTeammateKillFrame8(result.scores) ? "teammate" : "enemy").append(',')));
        }
    }

    /**
     * Needs both an MLBB_HERO result and a record; the score and name come from the record's hero,
     * not from the result, and nothing is written to subResults.
     */
    public final void recordHeroScore(GameHostAiResult result, DurationRecord record) {
        if (result == null || record == null || result.sceneType != SceneType.MLBB_HERO) {
            return;
        }
        float score = record.hero.heroScore;
        this.scores.append(StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append(score).append(',')));

        // A score strictly above the result's threshold logs the fixed label AaaNoHero instead of
        // the name: with threshold 0.5, a score of 0.7 logs AaaNoHero and 0.5 logs the hero name.
        this.results.append(score > result.threshold ? "AaaNoHero" : record.hero.heroName).append(',');
    }

    // Buffers the sample and sends the collected batch once ten durations are stored or a flush is forced.
    public final synchronized void report(DurationRecord record, GameHostAiResult result, String scene, String gameName, boolean force) {
        try {
            // Without a result the event reports a threshold of 1.0.
            float threshold = result != null ? result.threshold : 1.0f;
            // The index is read before the put, so the first record of a batch gets
            // duration_index_0 and the tenth gets duration_index_9, which brings the size to ten
            // and triggers the flush below.
            int index = this.durations.size();
            if (record != null) {
                this.durations.put(StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("duration_index_").append(index)), record);
            }
            // Each recorder checks the scene type itself and returns on null or a mismatch, so
            // only the recorder for this result's scene type appends anything.
            recordSexualScene(result);
            recordTimeSample(result);
            // KEY_GAP results add only their confidence to scores, with no label in results or
            // subResults.
            if (result != null && result.sceneType == SceneType.KEY_GAP) {
                this.scores.append(StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append(result.confidence).append(',')));
            }
            recordHeroScore(result, record);
            Map<String, Object> map = SharedParams.values;
            // A forced flush with no stored records sends nothing and keeps the buffered text for
            // the next batch.
            if (!this.durations.isEmpty() && (this.durations.size() >= 10 || force)) {
                // Drops the trailing comma, so 0.9,0.1, is sent as 0.9,0.1.
                if (this.scores.length() > 0) {
                    this.scores.deleteCharAt(this.scores.length() - 1);
                }
                // The two label buffers lose their trailing comma only on the ten-record flush; a
                // forced flush sends them with it.
                if (this.results.length() > 0 && !force) {
                    this.results.deleteCharAt(this.results.length() - 1);
                }
                if (this.subResults.length() > 0 && !force) {
                    this.subResults.deleteCharAt(this.subResults.length() - 1);
                }
                MonitorEvent monitorEvent = EventFactory.createEvent("livesdk_client_intelligent_online_performance");
                monitorEvent.putValue(scene, "scene");
                monitorEvent.putValue(this.modelName, "model_name");
                monitorEvent.putFloat(threshold, "model_threshold");
                monitorEvent.putValue(this.roomId, "room_id");
                monitorEvent.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
                monitorEvent.putValue(this.scores.toString(), "model_score");
                monitorEvent.putValue(this.results.toString(), "scene_result");
                monitorEvent.putValue(this.subResults.toString(), "scene_result_sub");

                // When any of these three settings is on, the caller's gameName is sent; otherwise
                // game_name is the id of the screen-record topic's game tag, or an empty string
                // when there is no tag or id.
                boolean canUseTag = GameRestRecognitionLiveSetting.INSTANCE.getValue().enableFunction || VirtualSexualRecognitionGamesOptSetting.INSTANCE.getValue() || GameKeytimeRecognitionLiveSetting.INSTANCE.getValue().modelFusionTagOpt;
                if (canUseTag) {
                    monitorEvent.putValue(gameName, "game_name");
                } else {
                    GameTag tag = GameTopicInfo.SCREEN_RECORD.getGameTag();
                    Long id = tag != null ? tag.id : null;
                    monitorEvent.putValue(id != null ? id.toString() : "", "game_name");
                }

                // Adds one JSON string per stored record under its duration_index_N key;
                // full_duration is summed again here from the three parts.
                for (Map.Entry<String, DurationRecord> entry : this.durations.entrySet()) {
                    String entryKey = entry.getKey();
                    JSONObject json = new JSONObject()
                        .put("part1_duration", entry.getValue().part1Duration)
                        .put("part2_duration", entry.getValue().part2Duration)
                        .put("part3_duration", entry.getValue().part3Duration)
                        .put("full_duration", entry.getValue().part1Duration + entry.getValue().part2Duration + entry.getValue().part3Duration)
                        .put("kill_time", Float.valueOf(entry.getValue().killStats.killTime))
                        .put("victory_time", Float.valueOf(entry.getValue().killStats.victoryTime))
                        .put("defeat_time", Float.valueOf(entry.getValue().killStats.defeatTime))
                        .put("none_time", Float.valueOf(entry.getValue().killStats.noneTime))
                        .put("teammate_kill", Float.valueOf(entry.getValue().killStats.teammateKill))
                        .put("enemy_kill", Float.valueOf(entry.getValue().killStats.enemyKill))
                        .put("none_kill", Float.valueOf(entry.getValue().killStats.noneKill))
                        .put("self_kill", Float.valueOf(entry.getValue().killStats.selfKill))
                        .put("scene", entry.getValue().scene)
                        .put("new_model", entry.getValue().newModel)
                        .put("old_model", entry.getValue().oldModel)
                        .put("hero_id", entry.getValue().hero.heroId)
                        .put("hero_name", entry.getValue().hero.heroName)
                        .put("hero_score", Float.valueOf(entry.getValue().hero.heroScore));
                    monitorEvent.putValue(JsonUtils.jsonToString(json), entryKey);
                }
                monitorEvent.send();
                Map<String, Object> map1 = SharedParams.values;
                // The reset comes only after send, so an exception while building the event leaves
                // the records and text in place for a later call to flush.
                this.durations.clear();
                this.scores = new StringBuilder();
                this.results = new StringBuilder();
                this.subResults = new StringBuilder();
            }
        } catch (JSONException e) {
            // rethrown unchecked, the method declares no exceptions
            throw sneakyThrow(e);
        }
    }

    /**
     * Appends a victory or defeat entry for a KEY_TIME frame, with the same label in results and
     * subResults. Victory is checked first, so a frame passing both thresholds is logged only as
     * victory, and a frame passing neither appends nothing.
     */
    public final void recordVictoryOrDefeat(GameHostAiResult result) {
        if (result == null || result.sceneType != SceneType.KEY_TIME) {
            return;
        }
        if (GameKeytimeRecognitionLiveSetting.INSTANCE.getValue().modelOpt) {
            if (result.scores.length < 6) {
                return;
            }
            if (RecognitionScoreChecks.isVictoryFrame6(result.scores)) {
                this.results.append("VictoryTime,");
                this.subResults.append("VictoryTime,");
                this.scores.append(StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append(result.scores[FeatureIndex6.VICTORY_TIME.getIdx()]).append(',')));

            } else if (RecognitionScoreChecks.isDefeatFrame6(result.scores)) {
                this.results.append("DefeatTime,");
                this.subResults.append("DefeatTime,");
                this.scores.append(StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append(result.scores[FeatureIndex6.DEFEAT_TIME.getIdx()]).append(',')));
            }
        } else {
            if (result.scores.length < 8) {
                return;
            }
            if (RecognitionScoreChecks.isVictoryFrame8(result.scores)) {
                this.results.append("VictoryTime,");
                this.subResults.append("VictoryTime,");
                this.scores.append(StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append(result.scores[FeatureIndex8.VICTORY_TIME.getIdx()]).append(',')));
            } else if (RecognitionScoreChecks.isDefeatFrame8(result.scores)) {
                this.results.append("DefeatTime,");
                this.subResults.append("DefeatTime,");
                this.scores.append(StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append(result.scores[FeatureIndex8.DEFEAT_TIME.getIdx()]).append(',')));
            }
        }
    }

    /**
     * For SEXUAL results, logs the confidence and labels it sexual only when it is strictly above
     * the result's threshold: with threshold 0.6, a confidence of 0.6 is logged as noneTime.
     * subResults always gets noneKill.
     */
    public final void recordSexualScene(GameHostAiResult result) {
        if (result == null || result.sceneType != SceneType.SEXUAL) {
            return;
        }
        this.scores.append(StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append(result.confidence).append(',')));

        this.results.append(result.confidence > result.threshold ? "sexual," : "noneTime,");
        this.subResults.append("noneKill,");
    }

    /**
     * The cast to T is erased and T is inferred as an unchecked type at the call site, so a
     * checked JSONException leaves report without a throws clause; the RuntimeException return
     * type only lets callers write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
