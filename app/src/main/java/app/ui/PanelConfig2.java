package app.ui;

import java.util.ArrayList;

import kotlin.Pair;

/**
 * Field values are stored exactly as given. extraParams keeps the caller's list object, which can
 * still change after construction.
 */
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
    public final ArrayList<Pair<String, String>> extraParams;
    public final boolean reviewEnabled;
    public final boolean draftEnabled;
    public final boolean liveEnabled;
    public final boolean cutSameEnabled;
    public final String sourceTag;
    public final boolean retouchEnabled;
    public final boolean pkEnabled;
    /**
     * A boxed Long, so it can hold null.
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
     * The order is nine booleans, extraParams, four booleans, sourceTag, two booleans, timestamp,
     * then eight booleans. Inserting a parameter shifts every later one.
     */
    public PanelConfig2(boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, boolean z7, boolean z8, boolean z9, ArrayList arrayList, boolean z10, boolean z11, boolean z12, boolean z13, String str, boolean z14, boolean z15, Long l, boolean z16, boolean z17, boolean z18, boolean z19, boolean z20, boolean z21, boolean z22, boolean z23) {
        this.enabled = z;
        this.visible = z2;
        this.templateRestricted = z3;
        this.multiTrack = z4;
        this.captionsEnabled = z5;
        this.stickerEnabled = z6;
        this.musicEnabled = z7;
        this.filterEnabled = z8;
        this.effectsEnabled = z9;
        this.extraParams = arrayList;
        this.reviewEnabled = z10;
        this.draftEnabled = z11;
        this.liveEnabled = z12;
        this.cutSameEnabled = z13;
        this.sourceTag = str;
        this.retouchEnabled = z14;
        this.pkEnabled = z15;
        this.timestamp = l;
        this.caption = z16;
        this.ai = z17;
        this.stickerPanel = z18;
        this.templatePanel = z19;
        this.audio = z20;
        this.previewEnabled = z21;
        this.guideEnabled = z22;
        this.dismissEnabled = z23;
    }
}
