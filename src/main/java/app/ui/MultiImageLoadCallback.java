/*
 * Per-image callback for loading several images into one shared list, where each instance owns the
 * single slot index in bitmaps. Both callback methods fill that slot with a bitmap or null,
 * release their data source, then increment the shared counter. The call that brings the count to
 * urls.size() hands the whole list to onComplete.
 */
package app.ui;

import android.graphics.Bitmap;

import X._03lq;
import X._0zXT;
import X._0zeD;
import X._0zh7;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiImageLoadCallback extends _03lq {
    public final _0zXT<_0zh7<_0zeD>> imageRef;
    public final ArrayList<Bitmap> bitmaps;
    public final int index;
    /**
     * This counter is shared by every instance in the batch; it decides which call delivers the
     * list.
     */
    public final AtomicInteger completedCount;
    public final List<UrlModel> urls;
    public final Function1<List<Bitmap>, Unit> onComplete;

    public MultiImageLoadCallback(
            _0zXT<_0zh7<_0zeD>> imageRef,
            ArrayList<Bitmap> bitmaps,
            int index,
            AtomicInteger completedCount,
            List<? extends UrlModel> urls,
            Function1<? super List<Bitmap>, Unit> onComplete) {
        super();
        this.imageRef = imageRef;
        this.bitmaps = bitmaps;
        this.index = index;
        this.completedCount = completedCount;
        this.urls = (List<UrlModel>) urls;
        this.onComplete = (Function1<List<Bitmap>, Unit>) (Function1) onComplete;
    }

    @Override
    public void LJ(_0zXT<_0zh7<_0zeD>> dataSource) {
        // LJ always writes null, so this image keeps its position in the list passed to onComplete
        // but leaves it empty.
        ListProtector.set(bitmaps, index, (Bitmap) null);

        if (dataSource != null) {
            dataSource.close();
        }

        int completed = completedCount.incrementAndGet();
        // With one call per instance, exactly one call reaches the total. Example: with three
        // urls, the third incrementAndGet returns 3 and that caller invokes onComplete, whichever
        // slot it filled.
        if (completed == urls.size()) {
            onComplete.invoke(bitmaps);
        }
    }

    @Override
    public void LJI(Bitmap bitmap) {
        if (imageRef.LIZ() && bitmap != null) {
            // createBitmap runs before imageRef.close() below, so the source bitmap is read while
            // its data source is still open.
            Bitmap bitmapCopy = Bitmap.createBitmap(bitmap);
            ListProtector.set(bitmaps, index, bitmapCopy);
        } else {
            ListProtector.set(bitmaps, index, (Bitmap) null);
        }

        imageRef.close();

        int completed = completedCount.incrementAndGet();
        if (completed == urls.size()) {
            onComplete.invoke(bitmaps);
        }
    }
}
