/*
 * Turns a captured canvas Bitmap into a saved draft. It finishes the sticker editor's pending
 * edit, stores the text of the highest text sticker and the editor's serialized state on the
 * draft, then writes a resized WebP image under the draft's storage folder. The DraftItem2 given
 * to the constructor is changed in place and returned, so anyone holding it sees the new fields.
 * done() runs first so that the slot list and the serialized state both reflect the latest edit.
 */
package app.ui;

import android.graphics.Bitmap;
import android.os.Build;

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.MultiCanvasUtils;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestNoticeboardEditorSetting;
import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CapturePreviewSaver<T, R> implements Function3 {
    public final DraftItem2 draftItem;
    public final StickerEditor canvasHolder;

    public CapturePreviewSaver(StickerEditor param1, DraftItem2 param2) {
        canvasHolder = param1;
        draftItem = param2;
    }

    @Override
    public final Object apply(Object var1) {
        Bitmap it = (Bitmap) var1;
        NLEEditor editor = canvasHolder.editor;
        if (editor != null) {
            editor.done();
        }

        DraftItem2 item = draftItem;
        List<NLETrackSlot> data = canvasHolder.getStickerSlots();
        ArrayList dest = new ArrayList<>();
        // Only slots for which hasStickerText is true take part in choosing the top sticker.
        for (Object element : (ArrayList) data) {
            NLETrackSlot slot = (NLETrackSlot) element;
            MultiCanvasUtils.instance.getClass();
            if (MultiCanvasUtils.hasStickerText(slot)) {
                dest.add(element);
            }
        }

        // Pick the remaining slot closest to the top of the canvas.
        StickerEditor holder = canvasHolder;
        Iterator iterator = dest.iterator();
        Object minElem;
        // With no text slots, minElem stays null and the stored text becomes an empty string. With
        // exactly one slot, that slot is chosen without reading its rectangle.
        if (!iterator.hasNext()) {
            minElem = null;
        } else {
            minElem = iterator.next();
            if (iterator.hasNext()) {
                float minTop = holder.getStickerRect((NLETrackSlot) minElem).top;
                do {
                    Object element = iterator.next();
                    float top = holder.getStickerRect((NLETrackSlot) element).top;
                    // Only a strictly smaller top replaces the current pick, so ties keep the
                    // earlier slot: tops 120, 40, 40 choose the second slot.
                    if (Float.compare(minTop, top) > 0) {
                        minElem = element;
                        minTop = top;
                    }
                } while (iterator.hasNext());
            }
        }

        NLETrackSlot topLeftSticker = (NLETrackSlot) minElem;
        String editorState = "";
        String stickerText;
        if (topLeftSticker != null) {
            MultiCanvasUtils.instance.getClass();
            stickerText = MultiCanvasUtils.getStickerText(topLeftSticker);
            if (stickerText == null) {
                stickerText = "";
            }
        } else {
            stickerText = "";
        }

        // The chosen sticker's text, not an id, goes into trackSlotId, and a null text is stored
        // as empty.
        item.trackSlotId = stickerText;
        NLEEditor editor1 = canvasHolder.editor;
        if (editor1 != null) {
            String serialized = editor1.serialize();
            if (serialized != null) {
                editorState = serialized;
            }
        }

        draftItem.editorId = editorState;
        draftItem.timestamp = System.currentTimeMillis();
        draftItem.needsRefresh = false;
        MultiGuestNoticeboardEditorSetting setting = MultiGuestNoticeboardEditorSetting.INSTANCE;
        // The bitmap is scaled to exactly the configured maximum width and height, whatever the
        // source aspect ratio, with filtering enabled.
        Bitmap saveBitmap = Bitmap.createScaledBitmap(it, setting.getMaxCanvasWidth(), setting.getMaxCanvasHeight(), true);
        String path = draftItem.getStorageId() + File.separator + "content_image.webp";
        // API 30 and above get lossless WebP and older devices get plain WEBP. The file name is
        // content_image.webp in both cases.
        Bitmap.CompressFormat format = Build.VERSION.SDK_INT >= 30 ? Bitmap.CompressFormat.WEBP_LOSSLESS : Bitmap.CompressFormat.WEBP;
        MultiCanvasUtils.instance.getClass();
        draftItem.contentImagePath = MultiCanvasUtils.saveBitmapToFile(saveBitmap, path, format);
        return draftItem;
    }
}
