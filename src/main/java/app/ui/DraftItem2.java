/*
 * Draft model for a noticeboard canvas: ids, image paths, editor state, template id, text items
 * and flags. New drafts start as type 2, version 1, visible, with empty strings and template id 0.
 * Images live in a folder named by getStorageId. copyWithType clones a draft through its JSON form
 * and copies its image files into the new draft's folder.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.MultiCanvasUtils;
import com.bytedance.android.livesdkapi.host.editor.IHostMultiCanvas;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.a0;

public final class DraftItem2 {
    public static final int firstColor;
    public String contentImagePath;
    public String draftId;
    public String draftTag;
    public int draftVersion;
    public String editorId;
    public boolean isSelected;
    public boolean isVisible;
    public String nodeUuid;
    public String originImagePath;
    public Long noticeboardTemplateId;
    public long timestamp;
    public boolean needsRefresh;
    public String trackSlotId;
    public int type;
    public List<TextItem17> items;

    static {
        // firstColor is the first palette entry, or -1 when the palette is empty.
        Integer color = (Integer) ListUtils17.getOrNull(0, ColorPalette4.colors);
        firstColor = color != null ? color.intValue() : -1;
    }

    public DraftItem2() {
        type = 2;
        draftId = "";
        originImagePath = "";
        contentImagePath = "";
        isVisible = true;
        items = new ArrayList<>();
        nodeUuid = "";
        draftVersion = 1;
        trackSlotId = "";
        editorId = "";
        noticeboardTemplateId = 0L;
    }

    public final DraftItem2 copyWithType(int newType) {
        DraftItem2 result = null;
        try {
            // The clone is made by a JSON round trip through toString. Any parse failure is
            // logged, and the method then returns null.
            result = (DraftItem2) OutreachGsonHolder.INSTANCE.fromJson(toString(), DraftItem2.class);
        } catch (Exception e) {
            ViewUtils5.logError(e);
        }
        DraftItem2 copy = result;
        if (copy != null) {
            // A fresh id plus the new type gives the copy its own storage folder, so its files
            // never overwrite the source draft's files.
            copy.draftId = UuidUtil.randomUuid();
            copy.type = newType;
            copy.timestamp = System.currentTimeMillis();
            if (!a0.LJJJ(copy.contentImagePath)) {
                LocalFile oldFile = new LocalFile(copy.contentImagePath);
                // The copy keeps the source file's extension and only the folder changes. The new
                // absolute path replaces the old one on the copy.
                String extension = FileUtils4.getExtension(oldFile);
                File newFile = ServiceLocator26.getService(IHostMultiCanvas.class).getCanvasFile(copy.getStorageId() + File.separator + "content_image." + extension, false);
                MultiCanvasUtils.instance.getClass();
                MultiCanvasUtils.copyFileIfDifferent(oldFile, newFile);
                copy.contentImagePath = newFile.getAbsolutePath();
            }
            // The origin image gets the same treatment, but is skipped when its path is empty.
            if (copy.originImagePath.length() > 0) {
                LocalFile oldFile = new LocalFile(copy.originImagePath);
                String extension = FileUtils4.getExtension(oldFile);
                File newFile = ServiceLocator26.getService(IHostMultiCanvas.class).getCanvasFile(copy.getStorageId() + File.separator + "origin_image." + extension, false);
                MultiCanvasUtils.instance.getClass();
                MultiCanvasUtils.copyFileIfDifferent(oldFile, newFile);
                copy.originImagePath = newFile.getAbsolutePath();
            }
        }
        return copy;
    }

    public final String getStorageId() {
        String storageId;
        // Type 1 drafts all share the fixed folder "preview_id", and every other type uses its own
        // draftId. For example, type 3 with draftId "abc" maps to "abc".
        switch (type) {
            case 1:
                storageId = "preview_id";
                break;
            case 2:
                storageId = draftId;
                break;
            case 3:
                storageId = draftId;
                break;
            default:
                storageId = draftId;
        }
        return storageId;
    }

    public final void refreshContentImagePath() {
        File file = ServiceLocator26.getService(IHostMultiCanvas.class).getCanvasFile(getStorageId() + File.separator + "content_image.webp", false);
        // The path is only overwritten when the WebP file exists, so a missing file leaves the old
        // path in place.
        if (file.exists()) {
            contentImagePath = file.getAbsolutePath();
        }
    }

    @Override
    public final String toString() {
        try {
            // Returns JSON, or an empty string when serialization yields null or throws.
            String json = JsonUtils12.toJson(this);
            if (json != null) {
                return json;
            }
            return "";
        } catch (Throwable err) {
            Result2.constructor_impl(new ResultFailure(err));
            return "";
        }
    }
}
