/*
 * Builds the tracking parameter set for a showcase anchor event from a video, its showcase content
 * and the entry context, and picks the show-window label from the anchor count. buildAnchorParams
 * fills a ParamsBuilder with video, author, music and anchor fields. It then looks up the anchor
 * dependency service, through the plugin or the service registry. It adds component keys only when
 * that service reports its refactor experiment as enabled. Each field read directly from the video
 * becomes null when the video is null.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils;
import com.ss.android.ugc.aweme.ecommerce.dependency.anchor.AnchorDependencyService;
import com.ss.android.ugc.aweme.ecommerce.model.ShowcaseContent;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.anchor.IAnchorDependencyService;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

import java.util.List;

public final class AnchorEventParamsBuilder {
    public static final AnchorEventParamsBuilder instance = new AnchorEventParamsBuilder();

    public static ParamsBuilder buildAnchorParams(
            String enterFrom,
            Aweme aweme,
            ShowcaseContent content,
            String enterMethod
    ) {
        // A null video gives a null anchor list, which is still passed to getMainAnchor and
        // countAnchorItems below.
        List<AnchorCommonStruct> anchors = aweme != null ? aweme.getAnchors() : null;
        AnchorCommonStruct struct = AnchorBizUtils.INSTANCE.getMainAnchor(anchors);
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("enter_method", enterMethod);
        // putObject and putInt take the value first and the key second, the reverse of
        // putSanitized.
        paramsBuilder.putObject(aweme != null ? aweme.getAwemeRawAd() : null, "ad_id");
        paramsBuilder.putSanitized("enter_from", enterFrom);
        paramsBuilder.putSanitized("author_id", aweme != null ? AwemeExtKt.getAuthorUid(aweme) : null);
        paramsBuilder.putSanitized("music_id", MusicIdUtils.getMusicId(aweme));
        paramsBuilder.putSanitized("group_id", aweme != null ? aweme.getAid() : null);
        paramsBuilder.putSanitized("request_id", aweme != null ? aweme.getRequestId() : null);
        // The anchor and main-anchor fields both come from the same showcase content, so anchor_id
        // equals main_anchor_id and anchor_name equals main_anchor_name.
        paramsBuilder.putSanitized("anchor_id", content != null ? content.getGroupId() : null);
        paramsBuilder.putSanitized("anchor_name", content != null ? content.getGroupTitle() : null);
        // The anchor type is always the showcase type, whatever the video's anchors contain.
        AnchorType2 type = AnchorType2.ANCHOR_SHOWCASE;
        paramsBuilder.putSanitized("anchor_type", type.getTYPENAME());
        paramsBuilder.putSanitized("main_anchor_id", content != null ? content.getGroupId() : null);
        paramsBuilder.putSanitized("main_anchor_name", content != null ? content.getGroupTitle() : null);
        paramsBuilder.putSanitized("main_anchor_type", type.getTYPENAME());
        // multi_anchor is fixed at 0 even when anchor_number below counts more than one anchor.
        paramsBuilder.putInt(0, "multi_anchor");
        AnchorTrackHelper2 helper = AnchorTrackHelper2.INSTANCE;
        int number = helper.countAnchorItems(anchors);
        paramsBuilder.putInt(number, "anchor_number");
        // 通过插件或服务注册表获取服务
        IECommerceHostService service;
        // With the plugin switch on, the service is created through the plugin. Its creation is
        // reported with the start time, the interface name, the created class name (null on
        // failure) and a success flag. Otherwise the registry returns the registered instance.
        if (MonsterPluginSwitch.isEnabled()) {
            ServiceRegistry.INSTANCE.ensureInitialized();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            service = AnchorDependencyService.createIAnchorDependencyServicebyMonsterPlugin(false);
            ServiceCreateMonitor.reportCreate(elapsedRealtime, 1, IAnchorDependencyService.class.getName(),
                    service != null ? service.getClass().getName() : null, service != null);
        } else {
            ServiceRegistry.INSTANCE.ensureInitialized();
            service = ServiceRegistry.services.getService(IAnchorDependencyService.class);
        }
        IAnchorDependencyService anchorService = (IAnchorDependencyService) service;
        // A missing service counts as the experiment being off, so the component keys are left
        // out.
        boolean useNewComponent = anchorService != null && anchorService.getAnchorMobRefactorExpEnable();
        if (useNewComponent) {
            // Both keys read the main anchor's component key; a null main anchor puts null for
            // both.
            String componentKey = struct != null ? struct.getComponentKey() : null;
            paramsBuilder.putSanitized("component_key", componentKey);
            String mainKey = struct != null ? struct.getComponentKey() : null;
            paramsBuilder.putString("main_component_key", mainKey);
        }
        
        return paramsBuilder;
    }

    /**
     * Returns the single-anchor label only when ShowcaseHelper reports a single anchor, and the
     * multi-anchor label in every other case.
     */
    public static String getShowWindowType(Aweme aweme) {
        String value;
        if (!ShowcaseHelper.INSTANCE.isSingleAnchor(aweme)) {
            value = "video_shop_showwindow_multi_anchor";
        } else {
            value = "video_shop_showwindow_single_anchor";
        }
        return value;
    }
}
