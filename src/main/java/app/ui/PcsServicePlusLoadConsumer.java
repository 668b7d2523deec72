/*
 * Handles a loaded SMB preview response for the audience service-plus toolbar. It caches the
 * response through the PCS service, reads it back from whichever bio cache the design setting
 * selects, and uses the cached meta to show or hide the toolbar view and to publish the comment
 * detector state. It then records display and course flags from the fresh response in the room
 * feature store, and shows the moderator guide when pin info is present. The TraceLogger begin and
 * end calls bracket the method body.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.api.SMBCourse;
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService;
import com.bytedance.android.livesdk.comp.api.pcs.data.event.SmbCommentDetectorState;
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveSmbServiceBioDesignOptSetting;
import com.bytedance.android.livesdk.dataChannel.PcsAudienceShoppingIconVisibleChannel;
import com.bytedance.android.livesdk.livesetting.broadcast.LivePcsFixBusinessIconConflictSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.List;

import kotlin.Pair;

import webcast.api.sub.PreviewDisplay;
import webcast.api.sub.SMBPreviewResponse;

public final class PcsServicePlusLoadConsumer<T> implements ResultConsumer {

    /**
     * Cache key values used when storing the response; the read below uses the presenter's room
     * instead.
     */
    public final String roomId;
    public final String secAnchorId;
    public final String enterFrom;
    public final AudienceServicePlusBehavior presenter;

    public PcsServicePlusLoadConsumer(String roomId, String secAnchorId, String enterFrom, AudienceServicePlusBehavior presenter) {
        this.roomId = roomId;
        this.secAnchorId = secAnchorId;
        this.enterFrom = enterFrom;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object result) {
        TraceLogger.begin("PcsToolbarAudienceServicePlusBehavior@acda.onLoad$2");
        BaseResponse response = (BaseResponse) result;

        // If the service or its PcsService is missing, nothing is cached, and the reads below see
        // only entries cached earlier.
        IPcsService service = ServiceLocator.get(IPcsService.class);
        if (service != null) {
            PcsService pcsService = service.getPcsService();
            if (pcsService != null) {
                pcsService.cacheSmbPreview(roomId, secAnchorId, (SMBPreviewResponse.ResponseData) response.data, enterFrom);
            }
        }

        Pair<SMBPreviewResponse.ResponseData, PcsServiceBioCacheMeta> cachedResult;
        AudienceServicePlusBehavior toolbar = presenter;
        if (LiveSmbServiceBioDesignOptSetting.INSTANCE.useNewBioPage()) {
            User owner = toolbar.room != null ? toolbar.room.getOwner() : null;
            // The read key comes from presenter.room, not from this consumer's roomId and
            // secAnchorId. The freshly cached entry is therefore found only when both name the
            // same owner and room, and a null room yields null keys.
            BioPageCacheEntry cached = (BioPageCacheEntry) SecondaryItemAdapter.INSTANCE.get(owner != null ? owner.getSecUid() : null, toolbar.room == null ? null : String.valueOf(toolbar.room.getId()));
            SMBPreviewResponse.ResponseData data = cached != null ? cached.data : null;
            // The meta is obtained through lazyMeta rather than stored directly on the entry.
            PcsServiceBioCacheMeta meta = cached != null ? (PcsServiceBioCacheMeta) cached.lazyMeta.getValue() : null;
            cachedResult = new Pair<>(data, meta);
        } else {
            User owner = toolbar.room != null ? toolbar.room.getOwner() : null;
            BioDisplayInfo cached = (BioDisplayInfo) BioItemAdapter.INSTANCE.get(owner != null ? owner.getSecUid() : null, toolbar.room == null ? null : String.valueOf(toolbar.room.getId()));
            SMBPreviewResponse.ResponseData data = cached != null ? cached.responseData : null;
            PcsServiceBioCacheMeta meta = cached != null ? cached.cacheMeta : null;
            cachedResult = new Pair<>(data, meta);
        }

        SMBPreviewResponse.ResponseData previewData = (SMBPreviewResponse.ResponseData) cachedResult.getFirst();
        PcsServiceBioCacheMeta cacheMeta = cachedResult.getSecond();
        Pair<String, Long> schemaAndSkuCount = new Pair<String, Long>(
                cacheMeta != null ? cacheMeta.dmCapsuleSchema : null,
                cacheMeta != null ? cacheMeta.activeSkuCount : null
        );

        String dmCapsuleSchema = (String) schemaAndSkuCount.getFirst();
        Long activeSkuCount = (Long) schemaAndSkuCount.getSecond();

        boolean hasActiveSku;
        boolean hasDmCapsuleSchema;
        // Both flags need activeSkuCount above 0. For example, a count of 2 with a blank schema
        // gives hasActiveSku true and hasDmCapsuleSchema false, while a null meta gives both
        // false.
        if (activeSkuCount != null && activeSkuCount > 0L) {
            hasActiveSku = true;
            hasDmCapsuleSchema = StringHelper.isNotBlank(dmCapsuleSchema);
        } else {
            hasActiveSku = false;
            hasDmCapsuleSchema = false;
        }

        if (hasActiveSku) {
            // With conflict handling on, the toolbar is shown only when the shopping icon channel
            // reports the product icon hidden. If checkConflict fails or the channel value is
            // null, the visibility is left as it was.
            if (LivePcsFixBusinessIconConflictSetting.INSTANCE.getValue()) {
                DataChannel dataChannel = DataChannelGlobal.INSTANCE;
                Pair conflictResolution = (Pair) dataChannel.get(PcsAudienceShoppingIconVisibleChannel.class);
                boolean canShowServiceToolbar = ServiceIconConflictsResolution.checkConflict(conflictResolution, "PcsToolbarAudienceServicePlusBehavior", "updateServicePlusIconStateAndDetector", toolbar.room);
                if (canShowServiceToolbar && conflictResolution != null) {
                    boolean productIconIsVisible = (Boolean) conflictResolution.getSecond();
                    ToolbarView toolbarView = toolbar.toolbarView;
                    if (toolbarView != null) {
                        toolbarView.setVisibility(productIconIsVisible ? View.GONE : View.VISIBLE);
                    }
                }
            } else {
                ToolbarView toolbarView2 = toolbar.toolbarView;
                if (toolbarView2 != null) {
                    toolbarView2.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // No active SKUs, or no cached meta, hides the toolbar.
            ToolbarView toolbarViewHidden = toolbar.toolbarView;
            if (toolbarViewHidden != null) {
                toolbarViewHidden.setVisibility(View.GONE);
            }
        }

        PreviewDisplay displaySwitch = previewData != null ? previewData.displaySwitch : null;
        DataChannel dataChannel = toolbar.dataChannel;
        if (dataChannel != null) {
            // The detector state's first value is 170 when a schema exists, otherwise 0. The third
            // value is true only for a suggested question with exactly one active SKU in the
            // cached data.
            dataChannel.put(SmbCommentDetectorState.class, new ActiveState(
                    hasDmCapsuleSchema ? 170 : 0,
                    dmCapsuleSchema,
                    displaySwitch != null && displaySwitch.hasSuggestedQuestion && displaySwitch.activeSkuCount == 1L
            ));
        }

        SmbFeatureStore roomFeature = SmbRoomFeature.INSTANCE;
        // From here the flags read the fresh response rather than the cached copy, and
        // response.data is assumed non-null.
        SMBPreviewResponse.ResponseData responseData = (SMBPreviewResponse.ResponseData) response.data;

        PreviewDisplay displaySwitch2 = responseData.displaySwitch;
        roomFeature.setFeature("smb_anchor_dm_show_status", displaySwitch2 != null && displaySwitch2.hasSuggestedQuestion);

        SMBPreviewResponse.ResponseData responseData2 = (SMBPreviewResponse.ResponseData) response.data;
        PreviewDisplay displaySwitch3 = responseData2.displaySwitch;
        roomFeature.setFeature("smb_anchor_form_show_status", displaySwitch3 != null && displaySwitch3.hasForm);

        SMBPreviewResponse.ResponseData responseData3 = (SMBPreviewResponse.ResponseData) response.data;
        List<SMBCourse> courseList = responseData3.courseList;
        // The course count is 0 when courseList is null.
        roomFeature.setFeature("smb_viewer_service_bio_course_count", courseList != null ? courseList.size() : 0);

        SMBPreviewResponse.ResponseData responseData4 = (SMBPreviewResponse.ResponseData) response.data;
        // Pin info triggers the moderator guide with the presenter's room and data channel.
        if (responseData4.smbServicePinInfo != null) {
            AudienceServicePlusBehavior behavior = presenter;
            behavior.showModeratorGuide(behavior.room, behavior.dataChannel);
        }

        TraceLogger.end("PcsToolbarAudienceServicePlusBehavior@acda.onLoad$2");
    }
}
