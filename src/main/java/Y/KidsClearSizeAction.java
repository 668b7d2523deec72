/*
 * Builds cache size text for the kids disk clear screen and scales cover bitmaps, with a single
 * apply choosing the step by the mode set at construction. Mode 0 measures every registered item
 * of one cache type and logs each one. It then turns the largest size into a localized label, or
 * falls back to the plain category label when nothing was measured. Modes 1 and 2 share one
 * pipeline: watermark the bitmap if needed, pass it through the stored mapper, then scale it to
 * 270 by 480. The two fields hold different types in each mode, so each method casts them itself.
 */
package Y;

import X.CacheItem;
import X.CacheItemRegistry;
import X.CacheItemType;
import X.CollectionUtils2;
import X.ContentInfoUtils;
import X.CoverEditorWorkspace;
import X.CoverWorkspace;
import X.ListUtils17;
import X.ResultMapper4;
import X.StringBuilderUtils;

import android.content.Context;
import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.kids.setting.items.clearcache.KidsDiskClearActivity;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class KidsClearSizeAction implements ResultMapper4 {
    /**
     * 0 describes a cache size, 1 scales a workspace cover and 2 scales an editor cover; any other
     * value makes apply return null.
     */
    public final int switchingField;
    public Object first;
    public Object second;

    public KidsClearSizeAction(Object object, Object object2, int n) {
        this.switchingField = n;
        this.first = object;
        this.second = object2;
    }

    public static final Object describeCacheSize(KidsClearSizeAction kidsClearSizeAction, Object object) {
        List<CacheItem> items = CacheItemRegistry.getAll();
        // A null registry list skips measuring entirely and returns the category label from the
        // activity.
        if (items != null) {
            CacheItemType type = (CacheItemType) kidsClearSizeAction.second;
            ArrayList<CacheItem> matching = new ArrayList<>();
            for (CacheItem item : items) {
                if (type == (item != null ? item.getType() : null)) {
                    matching.add(item);
                }
            }
            CacheItemType module = (CacheItemType) kidsClearSizeAction.second;
            ArrayList<Long> sizes = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(matching, 10));
            for (CacheItem item : matching) {
                // cleanup(false) is called for the long it returns, which is logged in MB (size /
                // 1048576) and kept as the item's size.
                long size = item.cleanup(false);
                StringBuilder builder = StringBuilderUtils.newBuilder().append("module: ").append(module).append(", name = ")
                        .append(item.getClass().getSimpleName()).append(", size = ").append(size / 1.048576E06)
                        .append("M, workspace: ");
                File workspace = item.getWorkspaceDir();
                StringBuilderUtils.buildString(builder.append(workspace != null ? workspace.getAbsolutePath() : null));
                sizes.add(Long.valueOf(size));
            }
            // The largest single item is shown, not the total. With no matching items the list is
            // empty, maxOrNull gives null and the category label is returned.
            Long maxSize = ListUtils17.maxOrNull(sizes);
            if (maxSize != null) {
                Context context = (KidsDiskClearActivity) kidsClearSizeAction.first;
                CacheItemType category = (CacheItemType) kidsClearSizeAction.second;
                double byteCount = maxSize.longValue();
                // getClass is only a null check on the activity before its strings are read.
                context.getClass();
                switch (category) {
                    case DRAFT:
                        {
                            // The double is divided by a long, so the result keeps its fraction;
                            // for example, 536870912 bytes gives d = 0.5.
                            double d = byteCount / 1073741824L;
                            // The test is strict, so exactly 1073741824 bytes (d = 1.0) goes to
                            // the MB string as 1024.0, while 2147483648 bytes gives d = 2.0 and
                            // the GB string.
                            if (d > 1.0) {
                                return context.getString(com.ss.android.ugc.tiktok.lite.R.string.s6i, Double.valueOf(d));
                            }
                            return context.getString(com.ss.android.ugc.tiktok.lite.R.string.s6h,
                                    Double.valueOf(byteCount / 1048576L));
                        }
                    case RESOURCE:
                        {
                            double d = byteCount / 1073741824L;
                            if (d > 1.0) {
                                return context.getString(com.ss.android.ugc.tiktok.lite.R.string.s6d, Double.valueOf(d));
                            }
                            return context.getString(com.ss.android.ugc.tiktok.lite.R.string.s6c,
                                    Double.valueOf(byteCount / 1048576L));
                        }
                    default:
                        {
                            // sizes under 30 MB are shown as zero
                            double d = byteCount / 1048576L;
                            if (d < 30.0) {
                                return context.getString(com.ss.android.ugc.tiktok.lite.R.string.s6v, Float.valueOf(0.0F));
                            }
                            // Sizes of 30 MB or more are passed unrounded; for example, 52428800
                            // bytes gives 50.0. The zero case passes a Float rather than a Double.
                            return context.getString(com.ss.android.ugc.tiktok.lite.R.string.s6v, Double.valueOf(d));
                        }
                }
            }
        }
        return ((KidsDiskClearActivity) kidsClearSizeAction.first).getCategoryLabel((CacheItemType) kidsClearSizeAction.second);
    }

    public static final Object scaleCover(KidsClearSizeAction kidsClearSizeAction, Object object) {
        Bitmap bitmap = (Bitmap) object;
        ResultMapper4 resultMapper4 = (ResultMapper4) kidsClearSizeAction.first;
        VideoPublishEditModel model = ((CoverWorkspace) kidsClearSizeAction.second).editModel;
        // The watermark is applied only for text creations and always before the stored mapper
        // runs. Scaling to 270 by 480 with filtering comes last, on the mapper's result.
        return Bitmap.createScaledBitmap((Bitmap) resultMapper4.apply(ContentInfoUtils.isTextCreation(model)
                ? ((CoverWorkspace) kidsClearSizeAction.second).applyStickerWatermark(bitmap) : bitmap), 270, 480, true);
    }

    public static final Object scaleEditorCover(KidsClearSizeAction kidsClearSizeAction, Object object) {
        Bitmap bitmap = (Bitmap) object;
        // This is the same pipeline as scaleCover, except that it reads the edit model through
        // getEditModel on the editor workspace.
        return Bitmap.createScaledBitmap((Bitmap) ((ResultMapper4) kidsClearSizeAction.first)
                .apply(ContentInfoUtils.isTextCreation(((CoverEditorWorkspace) kidsClearSizeAction.second).getEditModel())
                ? ((CoverEditorWorkspace) kidsClearSizeAction.second).applyStickerWatermark(bitmap) : bitmap),
                270, 480, true);
    }

    @Override
    public final Object apply(Object object) {
        switch (this.switchingField) {
            default: {
                return null;
            }
            case 2: {
                return KidsClearSizeAction.scaleEditorCover(this, object);
            }
            case 1: {
                return KidsClearSizeAction.scaleCover(this, object);
            }
            // Mode 0 leaves the switch and reaches describeCacheSize.
            case 0: 
        }
        return KidsClearSizeAction.describeCacheSize(this, object);
    }
}
