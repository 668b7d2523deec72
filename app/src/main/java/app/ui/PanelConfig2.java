/*
 * Immutable bundle of panel feature flags, a list of string pairs, a source tag and an optional
 * timestamp, all filled by one positional constructor. PanelGateUtils.isTemplateAllowed reads
 * templateRestricted from it.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.Pair;

public final class PanelConfig2 {
    public final boolean enabled;
    public final boolean visible;
    public final boolean templateRestricted;
    public final boolean multiTrack;
    public final boolean captionsEnabled;
    public final boolean stickerEnabled;
    public final boolean musicEnabled;
    public final boolean filterEnabled;
    public final boolean effectsEnabled;
    /**
     * Key/value string pairs. The constructor keeps the caller's list reference as given, so later
     * changes to that list show here even though the field is final.
     */
    public final ArrayList<Pair<String, String>> extraParams;
    public final boolean reviewEnabled;
    public final boolean draftEnabled;
    public final boolean liveEnabled;
    public final boolean cutSameEnabled;
    public final String sourceTag;
    public final boolean retouchEnabled;
    public final boolean pkEnabled;
    /**
     * Boxed Long, so it may be null; unboxing it without a check would throw.
     */
    public final Long timestamp;
    public final boolean caption;
    public final boolean ai;
    public final boolean stickerPanel;
    public final boolean templatePanel;
    public final boolean audio;
    public final boolean previewEnabled;
    public final boolean guideEnabled;
    public final boolean dismissEnabled;

    /**
     * Takes all 26 values positionally, in field order. Because most of them are booleans,
     * swapping two arguments still compiles. The raw ArrayList is assigned to the typed field
     * unchecked, so its element types are not verified here.
     */
    public PanelConfig2(boolean enabled, boolean visible, boolean templateRestricted, boolean multiTrack, boolean captionsEnabled, boolean stickerEnabled, boolean musicEnabled, boolean filterEnabled, boolean effectsEnabled, ArrayList extraParams, boolean reviewEnabled, boolean draftEnabled, boolean liveEnabled, boolean cutSameEnabled, String sourceTag, boolean retouchEnabled, boolean pkEnabled, Long timestamp, boolean caption, boolean ai, boolean stickerPanel, boolean templatePanel, boolean audio, boolean previewEnabled, boolean guideEnabled, boolean dismissEnabled) {
        this.enabled = enabled;
        this.visible = visible;
        this.templateRestricted = templateRestricted;
        this.multiTrack = multiTrack;
        this.captionsEnabled = captionsEnabled;
        this.stickerEnabled = stickerEnabled;
        this.musicEnabled = musicEnabled;
        this.filterEnabled = filterEnabled;
        this.effectsEnabled = effectsEnabled;
        this.extraParams = extraParams;
        this.reviewEnabled = reviewEnabled;
        this.draftEnabled = draftEnabled;
        this.liveEnabled = liveEnabled;
        this.cutSameEnabled = cutSameEnabled;
        this.sourceTag = sourceTag;
        this.retouchEnabled = retouchEnabled;
        this.pkEnabled = pkEnabled;
        this.timestamp = timestamp;
        this.caption = caption;
        this.ai = ai;
        this.stickerPanel = stickerPanel;
        this.templatePanel = templatePanel;
        this.audio = audio;
        this.previewEnabled = previewEnabled;
        this.guideEnabled = guideEnabled;
        this.dismissEnabled = dismissEnabled;
    }
}
