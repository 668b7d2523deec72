/*
 * Turns incoming link mic SEI into renderer work for CommonLinkMicFeedViewManager, sharing its
 * state through the owner fields. updateSeiState stamps the owner timestamp and swaps scene data,
 * parseSei decodes raw JSON for the current renderer and resets the owner when that stamp is over
 * five seconds old, and handleLinkMicData picks or creates the renderer for the SEI scene, applies
 * the data and lays out video. Latency tracking and the owner session callback are notified along
 * the way.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicMultiGuestShareBgOptSetting;
import com.bytedance.android.livesdk.sei.LinkMicSei;
import com.bytedance.android.livesdk.sei.SeiAppData;
import com.bytedance.android.livesdk.sei.SeiDsl;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.Map;

import kotlin.Pair;

public final class LinkMicSeiHandler {
    public final CommonLinkMicFeedViewManager owner;
    public final SeiFrameInfo seiFrame;

    public LinkMicSeiHandler(CommonLinkMicFeedViewManager owner, SeiFrameInfo seiFrame) {
        this.owner = owner;
        this.seiFrame = seiFrame;
    }

    /**
     * True for every version other than 16.
     */
    public static final boolean isNotVersion16(LinkMicSeiData linkMicSeiData) {
        return linkMicSeiData.version() != 16;
    }

    public final void parseSei(SeiFrameInfo seiFrame) {
        LinkMicSei linkMicSei = null;
        try {
            // Gson returns null for a null JSON string, so a missing frame reaches the renderer as
            // null just like a parse failure.
            linkMicSei = (LinkMicSei) OutreachGsonHolder.gson.fromJson(seiFrame != null ? seiFrame.rawJson : null, LinkMicSei.class);
        } catch (Exception unused) {
            // an unparsable SEI is passed on as null
        }
        LinkMicRenderer linkMicRenderer = this.owner.currentMode;
        if (linkMicRenderer != null) {
            linkMicRenderer.onLinkMicSei(linkMicSei);
        }
        long currentTimeMillis = System.currentTimeMillis();
        CommonLinkMicFeedViewManager commonLinkMicFeedViewManager = this.owner;
        // no link mic data for more than 5 seconds
        if (currentTimeMillis - commonLinkMicFeedViewManager.timestamp > 5000L) {
            // Mode type 4 always resets; any other mode resets only when the last app data reports
            // scene 4.
            if (commonLinkMicFeedViewManager.getModeType() != 4) {
                SeiAppData seiAppData = commonLinkMicFeedViewManager.seiData;
                if (seiAppData != null && seiAppData.isScene4()) {
                    commonLinkMicFeedViewManager.resetState();
                }
            } else {
                commonLinkMicFeedViewManager.resetState();
            }
            LatencyTracker.endStageThree();
            LinkMicViewCallback linkMicViewCallback = this.owner.linkMicSession;
            if (linkMicViewCallback != null) {
                linkMicViewCallback.onAttach();
            }
        }
    }

    public final void handleLinkMicData(LinkMicSeiData data) {
        // When the shared background option is on, the frame's app data version is recorded and
        // the room id with this frame is published on the data channel keyed by PairValueHolder,
        // but only for a non-null, non-zero room id.
        if (LinkMicMultiGuestShareBgOptSetting.INSTANCE.isEnable()) {
            this.owner.appDataVersion = LinkMicSeiBuilder.getAppDataVersion(this.seiFrame);
            LinkMicFeedPackageData linkMicFeedPackageData = this.owner.feedData;
            Long l;
            if (linkMicFeedPackageData != null) {
                l = linkMicFeedPackageData.roomId;
            } else {
                l = null;
            }
            SeiFrameInfo seiFrameInfo = this.seiFrame;
            if (l != null && l.longValue() != 0L && seiFrameInfo != null) {
                DataChannelGlobal.LLILLJJLI.fG2(PairValueHolder.class, new Pair<>(l, seiFrameInfo));
            }
        }
        Map<String, Map<String, String>> extras = data.getExtras();
        if (extras != null) {
            LinkMicViewHelper.parseSeiSetting(data.getRequestId(), extras);
        }
        CommonLinkMicFeedViewManager commonLinkMicFeedViewManager = this.owner;
        SeiDsl seiDsl = data.getDsl();
        // A missing DSL falls back to scene 0; the owner may return an existing renderer or build
        // one for this scene and link state.
        LinkMicRenderer linkMicRenderer = commonLinkMicFeedViewManager.getOrCreateMode(seiDsl != null ? seiDsl.scene : 0, this.owner.linkState);
        if (linkMicRenderer != null) {
            CommonLinkMicFeedViewManager commonLinkMicFeedViewManager2 = this.owner;
            // Data is applied before layout so layoutVideo works from the new SEI; layout is
            // skipped when no video container is attached.
            linkMicRenderer.applyLinkMicData(data);
            FrameLayout frameLayout = commonLinkMicFeedViewManager2.videoContainer;
            if (frameLayout != null) {
                linkMicRenderer.layoutVideo(frameLayout, commonLinkMicFeedViewManager2.sizePair);
            }
        }
        // Only the first layout time is recorded; later calls leave a positive value untouched.
        if (LatencyTracker.firstLayoutTimeMs <= 0L) {
            LatencyTracker.firstLayoutTimeMs = System.currentTimeMillis();
        }
        LinkMicViewCallback linkMicViewCallback = this.owner.linkMicSession;
        if (linkMicViewCallback != null) {
            linkMicViewCallback.onLayoutReady();
        }
        SeiAppData seiAppData = this.owner.seiData;
        // The parse is reported as live_voice only when the stored app data is scene 2.
        if (seiAppData != null && seiAppData.isScene2()) {
            CommonLinkMicFeedViewManager commonLinkMicFeedViewManager3 = this.owner;
            MultiGuestRoomTracker.onSeiParsed(commonLinkMicFeedViewManager3.layoutController, commonLinkMicFeedViewManager3.feedData, data.getRequestId(), "live_voice");
        }
    }

    public final void updateSeiState(LinkMicSeiData data) {
        // Stamped first so parseSei's five second staleness check measures from the latest link
        // data.
        this.owner.timestamp = System.currentTimeMillis();
        SeiAppData seiAppData = this.owner.seiData;
        SeiDsl seiDsl;
        // Both flags compare the previous app data, before it is replaced below, with the new DSL
        // scene; for example stored scene 2 and DSL scene 2 sets scene2.
        boolean scene2 = seiAppData != null && seiAppData.isScene2() && (seiDsl = data.getDsl()) != null && seiDsl.scene == 2;
        SeiAppData seiAppData2 = this.owner.seiData;
        SeiDsl seiDsl2;
        boolean scene4 = seiAppData2 != null && seiAppData2.isScene4() && (seiDsl2 = data.getDsl()) != null && seiDsl2.scene == 4;
        // A match releases and clears the current renderer, so the next handleLinkMicData call has
        // the owner create a fresh one.
        if (scene2 | scene4) {
            LinkMicRenderer linkMicRenderer = this.owner.currentMode;
            if (linkMicRenderer != null) {
                linkMicRenderer.release();
            }
            this.owner.currentMode = null;
        }
        this.owner.seiData = data.getAppData();
        // Version 2 data in mode type 4 resets the owner, and with the shared background option on
        // also sets appDataVersion to -1.
        if (data.version() == 2) {
            CommonLinkMicFeedViewManager commonLinkMicFeedViewManager = this.owner;
            if (commonLinkMicFeedViewManager.getModeType() == 4) {
                commonLinkMicFeedViewManager.resetState();
                if (LinkMicMultiGuestShareBgOptSetting.INSTANCE.isEnable()) {
                    commonLinkMicFeedViewManager.appDataVersion = -1;
                }
            }
        }
    }
}
