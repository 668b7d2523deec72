/*
 * Turns the result map of a finished game probe into a game Gear. applyBitrateConfigs stores the
 * bitrate table. selectGear reads the response behind an AdaptiveProbeRequest and scans its
 * "adaptive_results" list. It returns a Gear for the first entry whose "success" is 1, and records
 * the status and gear identifier on the request's ProbeFailure. createGear builds a Gear straight
 * from an integer level, with no probe data.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.ttlivestreamer.livestreamv2.videoquality.probe.model.select.BwProbeBaseGearSelectConfig;
import com.ss.ttlivestreamer.livestreamv2.videoquality.probe.model.select.BwProbeGameGearSelectConfig;
import com.ss.ttlivestreamer.livestreamv2.videoquality.strategycenter.model.BitrateConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class GameAdaptiveGearService implements GearProber {
    /**
     * Set by applyBitrateConfigs; selectGear and createGear here do not read it.
     */
    public Map<String, BitrateConfig> bitrateConfigs;

    @Override
    final public void applyBitrateConfigs(
            BwProbeBaseGearSelectConfig config,
            Map<String, BitrateConfig> bitrateConfigs) {
        // A config of the wrong type is only logged: the map is still stored and nothing is
        // thrown.
        if (!BwProbeGameGearSelectConfig.class.isInstance(config)) {
            ProbeLog.logError("GameAdaptiveGearService", "initConfig error type");
        }
        this.bitrateConfigs = bitrateConfigs;
    }

    @Override
    public Gear selectGear(ProbeRequest request) {
        // This cast is unchecked and runs outside the try block, so any other ProbeRequest type
        // throws ClassCastException to the caller.
        AdaptiveProbeRequest adaptiveRequest = (AdaptiveProbeRequest) request;
        ProbeFailure failure = adaptiveRequest.probeResult;

        // Starting from an empty map lets a missing response fall through to the no-results
        // branch, which sets status 4. If resultMap itself is null, the lookup below throws and is
        // caught as status 3.
        Map<String, Object> adaptiveResult = new HashMap<>();
        ProbeResponse source = adaptiveRequest.probe.getResponse();
        if (source != null) {
            adaptiveResult = source.resultMap;
        }

        try {
            Object results = adaptiveResult.get("adaptive_results");
            if (results instanceof ArrayList) {
                // Entries are tried in order, and the first successful one returns. Each failing
                // entry overwrites gearResultStatus, so after a loop with no success the status
                // reflects the last entry.
                for (Object result : (ArrayList) results) {
                    if (result instanceof HashMap) {
                        HashMap<String, Object> resultMap = (HashMap<String, Object>) result;
                        Object successObject = resultMap.get("success");
                        Object errorCodeObject = resultMap.get("error_code");
                        // -1 stands for an absent success field, so only an explicit 1 counts as
                        // success.
                        int success = -1;
                        if (successObject != null) {
                            success = CastIntegerProtector.parseInt(successObject.toString());
                        }

                        if (successObject != null && success == 1) {
                            Object videoQualityIdentifierObj = resultMap.get("gear_identifier");
                            if (videoQualityIdentifierObj != null && failure != null) {
                                failure.gearIdentifier = videoQualityIdentifierObj.toString();
                            }

                            Object gameLevelObj = resultMap.get("gear_level");
                            Gear gear = new Gear();

                            // With no gear_level, the Gear is returned with no level set and
                            // gearResultStatus is not changed.
                            if (gameLevelObj != null) {
                                int level = CastIntegerProtector.parseInt(gameLevelObj.toString());
                                SdkKeySource gameLevel = SdkKeySource.levelIntToGameLevel(level);
                                // A level that maps to LEVEL_GAME_DEFAULT is kept off the Gear and
                                // marked status 5, but a Gear is still returned.
                                if (gameLevel != SdkKeySource.LEVEL_GAME_DEFAULT) {
                                    gear.gameLevel = gameLevel;
                                    if (failure != null) {
                                        failure.gearResultStatus = 1;
                                    }
                                } else if (failure != null) {
                                    failure.gearResultStatus = 5;
                                }
                            }
                            return gear;
                        } else if (failure != null) {
                            int errorCode = 0;
                            if (errorCodeObject != null) {
                                errorCode = CastIntegerProtector.parseInt(errorCodeObject.toString());
                            }
                            // A nonzero error_code on the entry is copied as the status; 0 or a
                            // missing code becomes 2.
                            if (errorCode != 0) {
                                failure.gearResultStatus = errorCode;
                            } else {
                                failure.gearResultStatus = 2;

                            }
                        }
                    } else if (failure != null) {
                        // A non-map entry, like a missing or non-list results value below, reports
                        // the response's own error code when it is nonzero, else 4.
                        if (source != null && source.errorCode != 0) {
                            failure.gearResultStatus = source.errorCode;
                        } else {
                            failure.gearResultStatus = 4;

                        }
                    }
                }
            } else if (failure != null) {
                if (source != null && source.errorCode != 0) {
                    failure.gearResultStatus = source.errorCode;
                } else {
                    failure.gearResultStatus = 4;

                }
            }
        } catch (Exception e) {
            ProbeLog.logError("GameAdaptiveGearService", "adaptiveGearSelect error:" + e);
            // Any exception from parsing or casting ends the scan with status 3 and a null Gear.
            if (failure != null) {
                failure.gearResultStatus = 3;

            }
        }
        // Reached when no entry succeeded; callers get null, and the reason is only in
        // failure.gearResultStatus.
        return null;
    }

    @Override
    public Gear createGear(int gearLevel) {
        Gear gear = new Gear();
        // No range check is made: the integer goes straight through levelIntToGameLevel.
        gear.gameLevel = SdkKeySource.levelIntToGameLevel(gearLevel);
        return gear;
    }
}
