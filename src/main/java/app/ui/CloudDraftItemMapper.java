/*
 * Builds a text-slot draft item from an editor and a list of labels. Each label becomes a text
 * item that is combined into the editor at the label's position, rotation, scale and z-order. The
 * editor's model and this mapper's stored draft record, ids and tag are then copied into a new
 * DraftItem2. The editor is mutated in place, so the same editor must not be shared with other
 * work while apply runs.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.CloudDraftItemManager;
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.MultiCanvasUtils;
import com.bytedance.ies.nle.editor_jni.NLEEditor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public final class CloudDraftItemMapper<T, R> implements ResultMapper4 {
    public final CloudDraftRecord draft;
    public final String nodeUuid;
    public final String trackSlotId;
    public final Long parentId;
    public final String draftTag;

    public CloudDraftItemMapper(CloudDraftRecord cloudDraftRecord, Long l, String str, String str2, String str3) {
        this.draft = cloudDraftRecord;
        this.nodeUuid = str;
        this.trackSlotId = str2;
        this.parentId = l;
        this.draftTag = str3;
    }

    @Override
	public final Object apply(Object obj) {
        // Input must be a Pair of an NLEEditor and a List of Pairs whose second element is a
        // CloudDraftItemManager.Label; any other shape fails with a ClassCastException.
        Pair pair = (Pair) obj;
        NLEEditor nLEEditor = (NLEEditor) pair.getFirst();
        List list = (List) pair.getSecond();
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Pair pair2 = (Pair) it.next();
            // Turns the first element into text through StringBuilder.append, so any object works;
            // for example an Integer 5 becomes "5", and null becomes "null".
            String sb = new StringBuilder().append(pair2.getFirst()).toString();
            CloudDraftItemManager.Label label = (CloudDraftItemManager.Label) pair2.getSecond();
            TextItem17 textItem17 = new TextItem17(label.text, label.color, sb, 8);
            arrayList.add(textItem17);
            MultiCanvasUtils instance = MultiCanvasUtils.INSTANCE;
            float centerX = label.centerX;
            float centerY = label.centerY;
            float rotation = label.rotation;
            float scale = label.scale;
            int zOrder = label.zOrder;
            instance.getClass();
            // Places the new text item in the editor using the label's geometry, then the editor
            // calls run for each label in turn.
            MultiCanvasUtils.combineTextSlot(textItem17, nLEEditor, centerX, centerY, true, rotation, scale, zOrder);
            nLEEditor.LIZJ();
            nLEEditor.LJ();
        }
        Logger20.info("CloudDraftItemManager_Noticeboard", "return DraftItem");
        // With an empty label list, the loop is skipped and the draft gets an empty items list
        // from an unchanged editor.
        DraftItem2 item = new DraftItem2();
        CloudDraftRecord cloudDraftRecord = this.draft;
        String str = this.nodeUuid;
        String str2 = this.trackSlotId;
        Long l = this.parentId;
        String str3 = this.draftTag;
        item.type = 3;
        item.uuid = UuidUtil.randomUuid();
        item.createTime = System.currentTimeMillis();
        item.backgroundImagePath = cloudDraftRecord.backgroundImageLocalPath;
        item.contentImagePath = cloudDraftRecord.contentImageLocalPath;
        item.items = arrayList;
        item.nodeUuid = str;
        item.draftVersion = 3;
        item.trackSlotId = str2;
        // The model is read only after every label has been combined into the editor.
        item.nleModel = nLEEditor.LJIILL();
        item.noticeboardTemplateId = l;
        // The tag is overwritten only when one was supplied; otherwise DraftItem2 keeps its own
        // default.
        if (str3 != null) {
            item.draftTag = str3;
        }
        item.needsRefresh = false;
        return item;
    }
}
