/*
 * Chooses a BitrateSample either by gear number or by a ProbeRequest. applyBitrateConfigs supplies
 * the probe config and the string-keyed bitrate configs.
 */
package app.ui;

import com.ss.ttlivestreamer.livestreamv2.videoquality.probe.model.select.BwProbeBaseGearSelectConfig;
import com.ss.ttlivestreamer.livestreamv2.videoquality.strategycenter.model.BitrateConfig;

import java.util.Map;

public interface GearSelector {

    BitrateSample selectByLevel(int gear);

    void applyBitrateConfigs(BwProbeBaseGearSelectConfig config, Map<String, BitrateConfig> configMap);

    BitrateSample selectByRequest(ProbeRequest request);
}
