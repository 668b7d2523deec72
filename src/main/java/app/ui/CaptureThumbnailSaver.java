/*
 * Takes a captured canvas Bitmap, completes the editor's current edit, records the text of the
 * text sticker nearest the canvas top plus the serialized editor state on the draft, and saves a
 * resized WebP copy beside the draft. The same draft object from the constructor is updated and
 * returned. Calling done() before reading slots and serializing is what keeps the stored text,
 * state and image consistent with the last change.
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

public final class CaptureThumbnailSaver<T, R> implements Function3 {
    public final DraftItem2 draftItem;
    public final StickerEditor canvasHolder;

    public CaptureThumbnailSaver(StickerEditor param1, DraftItem2 param2) {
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
        // Only slots that pass hasStickerText take part in the search for the topmost one.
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
        // An empty filtered list gives a null pick, which leads to an empty trackSlotId. A single
        // slot is returned as is, without a rectangle lookup.
        if (!iterator.hasNext()) {
            minElem = null;
        } else {
            minElem = iterator.next();
            if (iterator.hasNext()) {
                float minTop = holder.getStickerRect((NLETrackSlot) minElem).top;
                do {
                    Object element = iterator.next();
                    float top = holder.getStickerRect((NLETrackSlot) element).top;
                    // Float.compare greater than zero means the new top is strictly higher on the
                    // canvas. Equal tops never replace the current pick, so for tops 80, 15, 15
                    // the second slot wins.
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

        // trackSlotId actually receives the sticker's text, and an empty string when there is no
        // sticker or no text.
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
        // The image is forced to the configured maximum canvas size in both dimensions, which may
        // stretch it, and bilinear filtering is requested.
        Bitmap saveBitmap = Bitmap.createScaledBitmap(it, setting.getMaxCanvasWidth(), setting.getMaxCanvasHeight(), true);
        String path = draftItem.getStorageId() + File.separator + "content_image.webp";
        // Lossless WebP is used from API 30 on, and the plain WEBP format below that. The path
        // always ends in content_image.webp.
        Bitmap.CompressFormat format = Build.VERSION.SDK_INT >= 30 ? Bitmap.CompressFormat.WEBP_LOSSLESS : Bitmap.CompressFormat.WEBP;
        MultiCanvasUtils.instance.getClass();
        draftItem.contentImagePath = MultiCanvasUtils.saveBitmapToFile(saveBitmap, path, format);
        return draftItem;
    }
}
