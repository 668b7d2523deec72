/*
 * Immutable carrier for a pre-schedule stream, its adaptive tuning settings and two bitrate config
 * maps keyed by string. The constructor takes raw Maps and assigns them unchecked, so the fields
 * point at the caller's map objects.
 */
package app.ui;

import com.ss.ttlivestreamer.livestreamv2.videoquality.strategycenter.model.BitrateConfig;

import java.util.Map;

import webcast.api.creator.PreScheduleStream;

public final class PreScheduleBundle {
  public final PreScheduleStream stream;
  public final AdaptiveTuning adaptiveTuning;
  public final Map<String, BitrateConfig> bitrateConfigs;
  public final Map<String, BitrateConfig> fallbackBitrateConfigs;

  public PreScheduleBundle(PreScheduleStream stream, AdaptiveTuning adaptiveTuning, Map bitrateConfigs, Map fallbackBitrateConfigs) {
    this.stream = stream;
    this.adaptiveTuning = adaptiveTuning;
    this.bitrateConfigs = bitrateConfigs;
    this.fallbackBitrateConfigs = fallbackBitrateConfigs;
  }
}
