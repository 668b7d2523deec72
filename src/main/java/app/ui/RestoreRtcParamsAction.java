/*
 * Undoes a split-on-RTC parameter change by rebuilding capture and clip settings from values the
 * session stored earlier, pushing them to the live stream as one JSON params string, and then
 * clearing the stored values. It reads the session's origin and temp clip pairs and its capture
 * and fps pairs, builds a Resolution around them, turns that into keys under a PushBase object,
 * applies them, notifies the event listener and finally turns off the stream's downgrading.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.api.linkcore.model.Resolution;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.RtcParams;
import com.google.gson.n;

import X._0mlQ;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RestoreRtcParamsAction extends _0mlQ implements Function0<Unit> {
    public final LiveStreamBase liveStream;

    public final LinkMicSession session;

    public RestoreRtcParamsAction(LinkMicSession linkMicSession, LiveStreamBase liveStreamBase) {
        super(0);
        this.session = linkMicSession;
        this.liveStream = liveStreamBase;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Clip size comes from the origin pair first, then the temp pair, and is (0, 0) when
        // neither was stored.
        Pair<Integer, Integer> pair = this.session.originClipResolution;
        if (pair == null) {
            pair = this.session.tempClipResolution;
            if (pair == null) {
                pair = new Pair<>(0, 0);
            }
        }
        // The fps pair is read with its first element as the minimum and its second as the
        // maximum, and the capture pair gives width then height; missing values stay null here but
        // become 0 inside RtcParams.
        Integer originFpsMin = this.session.originCapFps != null ? this.session.originCapFps.getFirst() : null;
        Integer originFpsMax = this.session.originCapFps != null ? this.session.originCapFps.getSecond() : null;
        Integer originCapWidth = this.session.originCapResolution != null ? this.session.originCapResolution.getFirst() : null;
        Integer originCapHeight = this.session.originCapResolution != null ? this.session.originCapResolution.getSecond() : null;
        Resolution resolution = new Resolution(0, 0, 0, 0, "linkmic_grid_float_1", pair.getFirst().intValue(), pair.getSecond().intValue(), "layout_default", new RtcParams(originCapWidth == null ? 0 : originCapWidth.intValue(), originCapHeight == null ? 0 : originCapHeight.intValue(), originFpsMin == null ? 0 : originFpsMin.intValue(), originFpsMax == null ? 0 : originFpsMax.intValue(), 0, 0, 0, null));
        n jsonObject = new n();
        n jsonObject2 = new n();
        LinkMicSession linkMicSession = this.session;
        LiveStreamBase liveStreamBase = this.liveStream;
        jsonObject.LJJIFFI(1, "cap_adapted_quirks");
        if (resolution.getEffectWidth() > 0 && resolution.getEffectHeight() > 0) {
            jsonObject.LJJIFFI(resolution.getEffectWidth(), "cap_adapted_width");
            jsonObject.LJJIFFI(resolution.getEffectHeight(), "cap_adapted_height");
        }
        // The nullable values, not the zeroed RtcParams copies, decide whether each fps key is
        // sent, so an unstored fps pair adds neither key.
        if (originFpsMax != null) {
            jsonObject.LJJIFFI(originFpsMax, "videoCaptureFps");
        }
        if (originFpsMin != null) {
            jsonObject.LJJIFFI(originFpsMin, "videoCaptureMinFps");
        }
        if (resolution.getRtcParams() != null) {
            Context hostContext = DisplayUtils3.getHostContext();
            int capWidth = resolution.getRtcParams().capWidth;
            int capHeight = resolution.getRtcParams().capHeight;
            // A camera size is picked only when the option is enabled, both stored capture
            // dimensions are positive and a host context exists; the last argument is true when
            // the stream's capture device equals 1.
            if (linkMicSession.isCapResolutionOptEnabled() && capHeight > 0 && capWidth > 0 && hostContext != null) {
                CameraSize2 pickBest = CameraResolutionPicker.pickBest(capHeight, capWidth, hostContext, ((LiveCoreImpl) liveStreamBase).videoCaptureDevice == 1);
                jsonObject.LJJIFFI(pickBest.height, "videoCaptureWidth");
                jsonObject.LJJIFFI(pickBest.width, "videoCaptureHeight");
            }
        }
        // A cached fps is sent only when it is positive and the session enables effect fps.
        if (linkMicSession.videoFpsCache > 0 && linkMicSession.isEffectFpsEnabled()) {
            jsonObject.LJJIFFI(linkMicSession.videoFpsCache, "fps");
        }
        // All keys sit inside one PushBase entry, so the string given to applyParams has that
        // single top-level key.
        jsonObject2.LJJ("PushBase", jsonObject);
        String paramsJson = jsonObject2.toString();
        ((LiveCoreImpl) liveStreamBase).applyParams(paramsJson);
        LinkMicEventListener2 linkMicEventListener2 = linkMicSession.eventListener;
        if (linkMicEventListener2 != null) {
            linkMicEventListener2.notifyParamsUpdated();
        }
        // Clearing these lets the next StoreRtcParamsAction capture fresh values, since it fills
        // only empty slots; tempClipResolution is not cleared here.
        this.session.originCapResolution = null;
        this.session.originClipResolution = null;
        this.session.originCapFps = null;
        this.session.videoFpsCache = 0;
        String str = this.session.logTag;
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("split on rtc, restoreParams, ");
        builder.append(resolution);
        LinkMicALogger.log(this.session.linker.logger, str, StringBuilderUtils.buildString(builder), null, null);
        this.session.getClass();
        this.liveStream.turnOffDowngrading();
        String str2 = this.session.logTag;
        StringBuilder builder2 = StringBuilderUtils.newBuilder();
        builder2.append("turnOffEffectDowngradingStrategy result is ");
        builder2.append(0);
        LinkMicALogger.log(this.session.linker.logger, str2, StringBuilderUtils.buildString(builder2), null, null);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
