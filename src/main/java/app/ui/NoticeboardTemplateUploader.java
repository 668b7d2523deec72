/*
 * Last upload step, which announces "step 5/5" in a dialog. It receives a pair of cloud draft
 * records and storage records, and builds one SubOfficialMaterialInfo per storage record. Each
 * entry pairs the record at an index with the draft, cloud draft and locale at the same index. A
 * single playbook-preview entry ends here with an empty result. Otherwise it either updates an
 * existing template on the server, or requests a new id and continues in TemplateUploadStep with
 * the shared material type and the built list.
 */
package app.ui;

import Y.TemplateUploadStep;

import android.content.Context;

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.MultiCanvasUtils;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.IMultiGuestPlayApi;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.noticeboard.INoticeboardApi;
import com.bytedance.android.live.liveinteract.multilive.model.IdGenParams;
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardOfficialTemplateUpdateParams;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import webcast.data.multi_guest_play.SubOfficialMaterialInfo;

public final class NoticeboardTemplateUploader<T, R> implements Function3 {
    public final DraftItem2 draftItem;
    public final ShowDialogParams dialogParams;
    /**
     * This is a shared holder, so a value written in apply is visible to the caller and to
     * TemplateUploadStep.
     */
    public final IntHolder materialType;
    public final ValueBox<List<DraftItem2>> draftsRef;
    public final List<String> locales;
    public final List<String> materialIds;
    public final LiveDialogHelper uploadClient;
    public final Context context;

    public NoticeboardTemplateUploader(LiveDialogHelper var1, Context var2, ShowDialogParams var3, DraftItem2 var4, IntHolder var5, List<String> var6, ValueBox<List<DraftItem2>> var7, List<String> var8) {
        uploadClient = var1;
        context = var2;
        dialogParams = var3;
        draftItem = var4;
        materialType = var5;
        materialIds = var6;
        draftsRef = var7;
        locales = var8;
    }

    @Override
    public final Object apply(Object var1) {
        Pair pair = (Pair) var1;
        List cloudDrafts = (List) pair.getFirst();
        List tosRecords = (List) pair.getSecond();
        Logger26.info("starling_template", "step 5: start");
        this.uploadClient.showDialog(this.context, "step 5/5", "call server api...", false);
        ArrayList<SubOfficialMaterialInfo> infoList = new ArrayList<>();
        ValueBox<List<DraftItem2>> drafts = this.draftsRef;
        List<String> localeList = this.locales;
        Iterator iterator = tosRecords.iterator();
        int index = 0;

        // The loop is driven by the storage records, so drafts, cloud drafts and locales must line
        // up index for index with them.
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            // This guards against the index wrapping past Integer.MAX_VALUE into negative values.
            if (index < 0) {
                ListUtils15.throwIndexOverflow();
                throw null;
            }

            DraftTosRecord tos = (DraftTosRecord) item;
            SubOfficialMaterialInfo subInfo = new SubOfficialMaterialInfo();
            String trackSlotId = ListProtector.get(drafts.element, index).trackSlotId;
            CloudDraftRecord cloudDraft = (CloudDraftRecord) ListProtector.get(cloudDrafts, index);
            MultiCanvasUtils.instance.getClass();
            subInfo.materialInfo = MultiCanvasUtils.buildMaterialInfo(tos, trackSlotId, cloudDraft);
            subInfo.locale = ListProtector.get(localeList, index);
            subInfo.mediaNodeId = ListProtector.get(drafts.element, index).nodeUuid;
            // Only the first entry is the original content.
            subInfo.isOriginalContent = index == 0;
            infoList.add(subInfo);
            index = nextIndex;
        }

        // With exactly one entry and a dialog preview type of PLAYBOOK or PREVIEW_PLAYBOOK, no
        // request is sent and a stream holding null is returned. A null dialogParams never
        // matches.
        if (infoList.size() == 1) {
            ShowDialogParams params = this.dialogParams;
            if ((params != null ? params.previewType : null) == PreviewType.PLAYBOOK
                    || (params != null ? params.previewType : null) == PreviewType.PREVIEW_PLAYBOOK) {
                return ApiCall2.just(null);
            }
        }

        Logger26.info("starling_template", "step 5.2: start call http request");
        Long templateId = this.draftItem.noticeboardTemplateId;
        // Type 1 is chosen when material ids were given, otherwise 2. It is set before branching,
        // so both the update path and the id path see it.
        this.materialType.element = !this.materialIds.isEmpty() ? 1 : 2;
        // The update path is taken only for a non-null template id that NoticeboardTemplateManager
        // reports as known. Every other case falls through to requesting a new id.
        if (templateId != null) {
            long templateIdValue = templateId;
            NoticeboardTemplateManager.instance.getClass();
            if (NoticeboardTemplateManager.hasTemplateId(templateIdValue)) {
                ServiceLocator12.getInstance().getClass();
                INoticeboardApi api = (INoticeboardApi) ServiceLocator12.getService(INoticeboardApi.class);
                NoticeboardOfficialTemplateUpdateParams updateParams = new NoticeboardOfficialTemplateUpdateParams();
                IntHolder type = this.materialType;
                updateParams.subOfficialMaterialInfoList = infoList;
                updateParams.officialMaterialType = type.element;
                updateParams.privateStatus = 1;
                updateParams.noticeboardTemplateId = templateId;
                updateParams.updateType = 2;
                DataChannelGlobal global = DataChannelGlobal.INSTANCE;
                Room room = (Room) global.getData(RoomSetting.class);
                long roomId;
                // The room comes from RoomSetting first, then from RoomSettingB. The room id is 0
                // when neither is set.
                if (room == null && (room = (Room) global.getData(RoomSettingB.class)) == null) {
                    roomId = 0L;
                } else {
                    roomId = room.getId();
                }

                updateParams.roomId = roomId;
                return TemplateObservablesKt.unwrap(TemplateObservablesKt.loadTemplates(api.updateOfficialTemplate(updateParams), "starling_template", "createOfficialTemplate"));
            }
        }

        ServiceLocator12.getInstance().getClass();
        // New-template path: the idGen response feeds TemplateUploadStep together with the
        // material type holder and the built list.
        return TemplateObservablesKt.unwrap(TemplateObservablesKt.loadTemplates(((IMultiGuestPlayApi) ServiceLocator12.getService(IMultiGuestPlayApi.class))
                .idGen(new IdGenParams()), "starling_template", "idGen"))
                .flatMap(new TemplateUploadStep(this.materialType, infoList, 6));
    }
}
