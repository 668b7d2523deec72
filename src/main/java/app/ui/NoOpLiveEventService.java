/*
 * An inert implementation of the live event outer service in which every method body is empty or
 * returns a constant. Every boolean query returns false, so callers that gate on them take the
 * disabled path. Callback parameters are never invoked, so code waiting on any callback from this
 * implementation receives none. setLiveEventShieldConfirmValue stores nothing, so the matching
 * getter stays false after any set.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.tux.sheet.BaseSheet;
import com.ss.android.ugc.aweme.liveevent.ILiveEventOuterService;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import webcast.api.room.PreviewTimeReportResponse;

public final class NoOpLiveEventService implements ILiveEventOuterService {
    @Override public boolean getLiveEventShieldConfirmValue() { return false; }
    @Override public void setLiveEventShieldConfirmValue(boolean b) {}
    /**
     * Neither function1 nor function0 is called here, and inviteLiveEventUser likewise never calls
     * its two Function0 arguments.
     */
    @Override public void getLiveEventUser(Context context, long id, LifecycleOwner lifecycleOwner, Function1<? super Pair<? extends List<Long>, ? extends List<String>>, Unit> function1, Function0<Unit> function0) {}
    @Override public void inviteLiveEventUser(Context context, long id, List<Long> list, LifecycleOwner lifecycleOwner, Function0<Unit> function0, Function0<Unit> function02) {}
    @Override public void startStoryEditFromLiveEvent(Context context, String str, String str2, Number number, String str3) {}
    /**
     * Callers get null here, and also from getStoryStickerBgColor, getLiveEventSchemaInGroupChat
     * and reportPaidEventPreviewTime, so those results need a null check.
     */
    @Override public Bitmap createTopBottomGradientBitmap(int i, int i2) { return null; }
    @Override public Object getStoryStickerBgColor(ImageModel imageModel, ResultContinuation<? super Pair<Integer, Integer>> continuation) { return null; }
    @Override public boolean getAnchorManagerABConfigIfFullRollout() { return false; }
    @Override public boolean getAnchorManagerABConfigWithSubParam(String str) { return false; }
    @Override public boolean enableCreateLiveEventInGroupChat() { return false; }
    @Override public String getLiveEventSchemaInGroupChat() { return null; }
    @Override public boolean enableAnchorPeriodicLiveEvent() { return false; }
    /**
     * The create and list schema getters return an empty string rather than null, unlike the group
     * chat schema getter above.
     */
    @Override public String getLiveEventCreateSchema() { return ""; }
    @Override public String getLiveEventListSchema() { return ""; }
    @Override public boolean getLiveEventSimplifyCreateEnable() { return false; }
    @Override public boolean getPublishPageCreationEnable() { return false; }
    @Override public void reportLinkMicRelatedEvent(String str, Map<String, String> map) {}
    @Override public Observable4<ExtraBaseResponse<PreviewTimeReportResponse.ResponseData>> reportPaidEventPreviewTime(long j, long j2) { return null; }
    @Override public void openLiveEventSparkContainer(Context context, String str, String str2) {}
    @Override public void openLiveEventBgMaskSparkContainer(Context context, String str, String str2) {}
    /**
     * All four sheet callbacks are ignored, and no dialog is shown.
     */
    @Override public void showLiveEventSelectionDialog(Context context, String str, boolean z, float f, int i, Function2<? super BaseSheet, ? super Integer, Unit> function2, Function2<? super BaseSheet, ? super Integer, Unit> function22, Function2<? super BaseSheet, ? super Integer, Unit> function23, Function1<? super BaseSheet, Unit> function1) {}
}
