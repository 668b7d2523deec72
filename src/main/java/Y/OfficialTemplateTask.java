/*
 * Holds two steps of a logged, multi-step template publishing flow, chosen by type; the untyped
 * fields are cast differently per step. Type 1 maps an indexed draft item to an ApiCall2. It also
 * updates a progress dialog, passes item 0 through and builds a translation-capture task for each
 * later item. Type 0 receives a pair of cloud-draft and storage record lists and builds one
 * material entry per storage record. It sets the material type in a shared IntHolder, then updates
 * the existing template when its id is known, or else requests a new id and continues with
 * TemplateUploadStep.
 */
package Y;

import app.ui.ApiCall2;
import app.ui.CloudDraftRecord;
import app.ui.DraftItem2;
import app.ui.DraftRenderSource;
import app.ui.DraftTosRecord;
import app.ui.IntHolder;
import app.ui.LiveDialogHelper;
import app.ui.ListUtils16;
import app.ui.Logger26;
import app.ui.NoticeboardEditorView;
import app.ui.NoticeboardTemplateManager;
import app.ui.ResultMapper4;
import app.ui.RoomSetting;
import app.ui.RoomSettingB;
import app.ui.ServiceLocator12;
import app.ui.StringBuilderUtils;
import app.ui.TemplateObservablesKt;
import app.ui.TranslationCaptureTask;
import app.ui.ValueBox;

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
import java.util.List;

import kotlin.Pair;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import webcast.data.multi_guest_play.SubOfficialMaterialInfo;

public class OfficialTemplateTask implements ResultMapper4 {
    /**
     * Type 1 casts this to the dialog Context; type 0 casts it to the DraftItem2 that may carry a
     * template id.
     */
    public Object context;
    /**
     * Type 1 reads it as the list of DraftItem2; type 0 writes the chosen material type into it as
     * an IntHolder.
     */
    public Object items;
    /**
     * A LiveDialogHelper for type 1 and a NoticeboardEditorView for type 0.
     */
    public Object progress;
    public final int type;
    /**
     * Type 1 passes it on as a Function0; type 0 reads it as a ValueBox holding the DraftItem2
     * list, matched to records by index.
     */
    public Object bitmapHolder;
    /**
     * Type 1 passes it on as a Function2; type 0 reads it as locale strings, one per record index.
     */
    public Object locales;
    /**
     * Type 1 uses it as the DraftRenderSource; type 0 only checks whether this list is empty.
     */
    public Object parts;

    public OfficialTemplateTask(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
        this.type = i;
        this.progress = obj;
        this.context = obj2;
        this.items = obj3;
        this.parts = obj4;
        this.bitmapHolder = obj5;
        this.locales = obj6;
    }

    // Runs the mapping selected by type.
    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return uploadOfficialTemplate(this, obj);
            case 1:
                return translateDraftItem(this, obj);
            default:
                return null;
        }
    }

    public static final Object translateDraftItem(OfficialTemplateTask officialTemplateTask, Object obj) {
        IndexedValue indexedValue = (IndexedValue) obj;
        DraftItem2 draftItem2 = (DraftItem2) indexedValue.getValue();
        int i = indexedValue.getIndex();
        ((LiveDialogHelper) officialTemplateTask.progress).showDialog(
                (Context) officialTemplateTask.context,
                "step 2/5",
                StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("translating draftItem... ").append(i).append('/').append(((List) officialTemplateTask.items).size())),
                false
        );
        // Item 0 has no predecessor to compare with, so it is emitted unchanged.
        if (i == 0) {
            return ApiCall2.just(draftItem2);
        }
        Logger26.info("starling_template", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("step 2.4: updateTranslatedTextsAndCapture, textList: ").append(((DraftItem2) ListProtector.get((List) officialTemplateTask.items, i)).items)));
        // The task gets the text lists of items i - 1 and i, so for i = 2 it uses items 1 and 2.
        return ApiCall2.create(
                new TranslationCaptureTask<>(
                        draftItem2,
                        (DraftRenderSource) officialTemplateTask.parts,
                        ((DraftItem2) ListProtector.get((List) officialTemplateTask.items, i - 1)).items,
                        ((DraftItem2) ListProtector.get((List) officialTemplateTask.items, i)).items,
                        (Function0) officialTemplateTask.bitmapHolder,
                        (Function2) officialTemplateTask.locales
                )
        );
    }

    public static final Object uploadOfficialTemplate(OfficialTemplateTask officialTemplateTask, Object obj) {
        // The two lists are matched by index: cloud-draft records first, storage records second.
        Pair pair = (Pair) obj;
        List list = (List) pair.getFirst();
        List list2 = (List) pair.getSecond();
        Logger26.info("starling_template", "step 5: start");
        ((NoticeboardEditorView) officialTemplateTask.progress).host.showProgress("step 5/5", "call server api...", false);
        ArrayList arrayList = new ArrayList();
        ValueBox valueBox = (ValueBox) officialTemplateTask.bitmapHolder;
        List list3 = (List) officialTemplateTask.locales;
        int i = 0;
        // Each storage record at index i is joined with entry i of the DraftItem2 list, the
        // cloud-draft list and the locale list.
        for (Object obj2 : list2) {
            int i2 = i + 1;
            // The counter is negative only after wrapping past Integer.MAX_VALUE.
            if (i < 0) {
                ListUtils16.throwIndexOverflow();
                throw null;
            }
            DraftTosRecord draftTosRecord = (DraftTosRecord) obj2;
            SubOfficialMaterialInfo subOfficialMaterialInfo = new SubOfficialMaterialInfo();
            subOfficialMaterialInfo.materialInfo = MultiCanvasUtils.buildMaterialInfo(draftTosRecord, ((DraftItem2) ListProtector.get((List) valueBox.element, i)).trackSlotId, (CloudDraftRecord) ListProtector.get(list, i));
            subOfficialMaterialInfo.locale = (String) ListProtector.get(list3, i);
            subOfficialMaterialInfo.mediaNodeId = ((DraftItem2) ListProtector.get((List) valueBox.element, i)).nodeUuid;
            // Only the entry at index 0 is flagged as original content.
            subOfficialMaterialInfo.isOriginalContent = i == 0;
            arrayList.add(subOfficialMaterialInfo);
            i = i2;
        }
        Logger26.info("starling_template", "step 5.2: start call http request");
        DraftItem2 draftItem2 = (DraftItem2) officialTemplateTask.context;
        Long l = draftItem2.noticeboardTemplateId;
        int i3 = 1;
        if (((List) officialTemplateTask.parts).isEmpty()) {
            // The material type is 1 when parts has entries and 2 when it is empty; it goes into
            // the shared IntHolder, which TemplateUploadStep also receives.
            i3 = 2;
        }
        ((IntHolder) officialTemplateTask.items).element = i3;
        // A known template id leads to an update request with privateStatus 1 and updateType 2.
        if (l != null && NoticeboardTemplateManager.hasTemplateId(l.longValue())) {
            ServiceLocator12.getInstance();
            INoticeboardApi iNoticeboardApi = (INoticeboardApi) ServiceLocator12.getService(INoticeboardApi.class);
            NoticeboardOfficialTemplateUpdateParams noticeboardOfficialTemplateUpdateParams = new NoticeboardOfficialTemplateUpdateParams();
            int i4 = ((IntHolder) officialTemplateTask.items).element;
            noticeboardOfficialTemplateUpdateParams.subOfficialMaterialInfoList = arrayList;
            noticeboardOfficialTemplateUpdateParams.officialMaterialType = i4;
            noticeboardOfficialTemplateUpdateParams.privateStatus = 1;
            noticeboardOfficialTemplateUpdateParams.noticeboardTemplateId = l;
            noticeboardOfficialTemplateUpdateParams.updateType = 2;
            Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
            if (room == null) {
                // The room comes from RoomSetting, then from RoomSettingB; if neither has one,
                // room id 0 is sent.
                room = (Room) DataChannelGlobal.INSTANCE.get(RoomSettingB.class);
            }
            noticeboardOfficialTemplateUpdateParams.roomId = room == null ? 0L : room.getId();
            return TemplateObservablesKt.asObservable(
                    TemplateObservablesKt.loadTemplates(iNoticeboardApi.updateOfficialTemplate(noticeboardOfficialTemplateUpdateParams), "starling_template", "createOfficialTemplate")
            );
        }
        ServiceLocator12.getInstance();
        // Without a usable template id, a new id is requested and the result is passed to
        // TemplateUploadStep with the same IntHolder, the entry list and mode 2.
        return TemplateObservablesKt.asObservable(TemplateObservablesKt.loadTemplates(((IMultiGuestPlayApi) ServiceLocator12.getService(IMultiGuestPlayApi.class)).idGen(new IdGenParams()), "starling_template", "idGen"))
                .flatMap(new TemplateUploadStep((IntHolder) officialTemplateTask.items, arrayList, 2));
    }
}
