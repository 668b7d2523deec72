/*
 * Runs one of two deferred tasks chosen by $t, reading inputs from l0 to l4, whose types differ
 * per task. Case 0 polls an editor's playback position every 50 ms and fires a callback once when
 * the position enters a track slot's time range. Case 1 handles a fetched template asset: it hides
 * the loading state, converts the first asset into a cut-same item, builds a new shooting context
 * from TemplateShootParams, opens the MV chooser and reports an event. It calls
 * AlbumNavigator.onLoadFailed when the response or asset is missing or cannot be converted.
 */
package Y;

import album.AlbumNavigator;

import app.ui.BooleanHolder;
import app.ui.CombineEffectTask;
import app.ui.CreationIdUtils;
import app.ui.EditorBridge;
import app.ui.EmptyList2;
import app.ui.EventParams7;
import app.ui.EventTracker36;
import app.ui.ExceptionFilter;
import app.ui.ListUtils17;
import app.ui.MvChooseEntryType;
import app.ui.MvTemplateNavigator;
import app.ui.RecordMobParams;
import app.ui.TemplateShootParams;
import app.ui.TraceLogger;
import app.ui.TranslationCacheChecker;
import app.ui.ValueBox;
import app.ui.ViewUtils5;
import app.ui.WorkspaceFactory3;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.autocut.AutoCutHelper;
import com.ss.android.ugc.aweme.creative.model.CreativeFlowData;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem;
import com.ss.android.ugc.aweme.shortvideo.CameraComponentModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData;
import com.ss.android.ugc.effectmanager.effect.model.Asset;
import com.ss.android.ugc.effectmanager.effect.model.AssetItemModel;
import com.ss.android.ugc.effectmanager.effect.model.net.AssetItemResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

public class ARunnableS5S0500000_7 implements Runnable {
    public final int $t;
    public Object l0;
    public Object l1;
    public Object l2;
    public Object l3;
    public Object l4;

    /**
     * The last argument is the task selector. For case 0 the objects are the CombineEffectTask, a
     * done flag, the editor, the slot and the callback. For case 1 they are the asset response,
     * the activity, the shoot params, a ValueBox and a BooleanHolder.
     */
    public ARunnableS5S0500000_7(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.$t = i;
        this.l0 = obj;
        this.l1 = obj2;
        this.l2 = obj3;
        this.l3 = obj4;
        this.l4 = obj5;
    }

    public static final void run$0(ARunnableS5S0500000_7 aRunnableS5S0500000_7) {
        TraceLogger.begin("TemplateCombineEffectTaskV0@393c.seekToSlot$1");
        try {
            aRunnableS5S0500000_7.seekToSlot();
        } catch (Throwable th) {
            // A throwable is dropped only when shouldSwallow accepts it; otherwise it propagates
            // and the end call is skipped.
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("TemplateCombineEffectTaskV0@393c.seekToSlot$1");
    }

    public static final void run$1(ARunnableS5S0500000_7 aRunnableS5S0500000_7) {
        TraceLogger.begin("RecordServiceImpl@35b4.startReusePugcTemplateAlbum$3$onSuccess$1");
        try {
            aRunnableS5S0500000_7.launchTemplateShoot();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("RecordServiceImpl@35b4.startReusePugcTemplateAlbum$3$onSuccess$1");
    }

    public final void seekToSlot() {
        // A cancelled task or an already set done flag ends the polling, so a posted run arriving
        // after the callback fired does nothing.
        if (((CombineEffectTask) this.l0).isCancelled() || ((BooleanHolder) this.l1).element) {
            return;
        }
        // The range check is inclusive at both ends: with a slot from 1000 to 3000, positions 1000
        // and 3000 both trigger. Setting the flag right after the call limits the callback to a
        // single invocation.
        if (((EditorBridge) this.l2).getCurrentPosition() >= ((NLETrackSlot) this.l3).getStartTime() && ((EditorBridge) this.l2).getCurrentPosition() <= ((NLETrackSlot) this.l3).getEndTime()) {
            ((Function0) this.l4).invoke();
            ((BooleanHolder) this.l1).element = true;
            return;
        }
        // Check again in 50 ms.
        ViewUtils5.postDelayed(50L, ((CombineEffectTask) this.l0).handler, this);
    }

    public final void launchTemplateShoot() {
        CutsameDataItem cutsameDataItem;
        List map;
        Asset asset;
        // Loading is hidden before any check, so the failure paths below also leave it hidden.
        AlbumNavigator.hideLoading((Activity) this.l1, (ValueBox) this.l3, (BooleanHolder) this.l4, false);
        AssetItemResponse assetItemResponse = (AssetItemResponse) this.l0;
        if (assetItemResponse != null) {
            AssetItemModel data = assetItemResponse.getData();
            if (data != null) {
                List<Asset> asset_list = data.getAsset_list();
                // Only the first asset of the list is used; a null response, data or list, or a
                // missing first asset, leads to the failure call at the end.
                if (asset_list != null && (asset = ListUtils17.firstOrNull(asset_list)) != null) {
                    AutoCutHelper.INSTANCE.getClass();
                    cutsameDataItem = AutoCutHelper.toCutsameDataItem(asset);
                    // A failed conversion reports failure and returns before any context is built.
                    if (cutsameDataItem == null) {
                        AlbumNavigator.onLoadFailed((Activity) this.l1);
                        return;
                    }
                    List<String> hashtag = asset.getBusiness_extra().getHashtag();
                    // Hashtags are copied and kept only where TranslationCacheChecker.isAllowed
                    // accepts them; a null or empty list gives EmptyList2.INSTANCE.
                    if (hashtag != null && !hashtag.isEmpty()) {
                        ArrayList arrayList = new ArrayList();
                        List<String> hashtag2 = asset.getBusiness_extra().getHashtag();
                        if (hashtag2 == null) {
                            hashtag2 = EmptyList2.INSTANCE;
                        }
                        arrayList.addAll(hashtag2);
                        map = new ArrayList();
                        for (Object obj : arrayList) {
                            TranslationCacheChecker.INSTANCE.getClass();
                            if (TranslationCacheChecker.isAllowed((String) obj)) {
                                map.add(obj);
                            }
                        }
                    } else {
                        map = EmptyList2.INSTANCE;
                    }
                    Activity activity = (Activity) this.l1;
                    TemplateShootParams templateShootParams = (TemplateShootParams) this.l2;
                    // Each launch gets a new context and CreativeInfo. The workspace is created
                    // from that CreativeInfo, and its creation id is copied to the base creative
                    // info so both refer to the same creation.
                    ShortVideoContext shortVideoContext = new ShortVideoContext(new CameraComponentModel(0));
                    CreativeInfo creativeInfo = new CreativeInfo();
                    shortVideoContext.cameraComponentModel.mWorkspace = WorkspaceFactory3.create(creativeInfo);
                    shortVideoContext.creativeInfo = creativeInfo;
                    shortVideoContext.getBaseCreativeInfo().setCreationId(creativeInfo.getCreationId());
                    shortVideoContext.shootWay = templateShootParams.shootWay;
                    shortVideoContext.enterFrom = templateShootParams.enterFrom;
                    shortVideoContext.enterMethod = templateShootParams.enterMethod;
                    String str = templateShootParams.schemaTag;
                    shortVideoContext.creativeModel.templateSchemaData.schemaTag = str;
                    // Filtered hashtags reach the template data only for the template_schema tag,
                    // and only when at least one passed the filter.
                    if (Objects.equals(str, "template_schema") && map != null && !map.isEmpty()) {
                        shortVideoContext.creativeModel.pugcTemplateData.hashtags = map;
                    }
                    if (templateShootParams.landingEnabled) {
                        // landingBack becomes true only for the exact string "1"; any other value,
                        // including null, gives false.
                        shortVideoContext.creativeModel.postLandingModel.landingBack = Objects.equals(templateShootParams.landingBack, "1");
                        shortVideoContext.creativeModel.postLandingModel.backUrl = templateShootParams.backUrl;
                    }
                    ShootExtraData shootExtraData = templateShootParams.shootExtraData;
                    if (shootExtraData != null) {
                        CreativeFlowData creativeFlowData = shortVideoContext.creativeFlowData;
                        if (creativeFlowData != null) {
                            creativeFlowData.setShootExtraData(shootExtraData);
                        }
                    }
                    CreationIdUtils.putCreativeInfo(new Bundle(), creativeInfo);
                    // The template_schema tag also picks the H5 entry type; every other tag,
                    // including null, uses OTHER.
                    if (Objects.equals(templateShootParams.schemaTag, "template_schema")) {
                        MvTemplateNavigator.startMvChoose(activity, shortVideoContext, cutsameDataItem, true, MvChooseEntryType.H5);
                    } else {
                        MvTemplateNavigator.startMvChoose(activity, shortVideoContext, cutsameDataItem, true, MvChooseEntryType.OTHER);
                    }
                    HashMap hashMap = new HashMap();
                    ShootExtraData shootExtraData2 = templateShootParams.shootExtraData;
                    if (shootExtraData2 != null) {
                        // Event parameters start from a copy of the "shoot" entry of the mob
                        // params when it exists, else from an empty map. They are added after
                        // last_group_id and a dual_camera_support value of 0.
                        Map shootParams = (Map) shootExtraData2.getMobParams().get("shoot");
                        if (shootParams != null) {
                            hashMap = new HashMap(shootParams);
                        }
                    }
                    EventParams7 eventParams = new EventParams7();
                    eventParams.putString("last_group_id", templateShootParams.lastGroupId);
                    eventParams.putInt(0, "dual_camera_support");
                    eventParams.putAll(hashMap);
                    String str2 = shortVideoContext.shootWay;
                    // Null shoot way and enter-from values are reported as empty strings;
                    // lastGroupId fills two fields of the mob params.
                    if (str2 == null) {
                        str2 = "";
                    }
                    String str3 = shortVideoContext.enterFrom;
                    EventTracker36.INSTANCE.report(new RecordMobParams(shortVideoContext.getCreationId(), str2, str3 != null ? str3 : "", templateShootParams.lastGroupId, templateShootParams.lastGroupId, null, null), eventParams, null);
                    return;
                }
            }
        }
        AlbumNavigator.onLoadFailed((Activity) this.l1);
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.$t + "_" + super.toString();
    }
}
