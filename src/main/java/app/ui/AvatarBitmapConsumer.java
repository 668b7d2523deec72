/*
 * Handles the result of one avatar load in a multi-avatar composition. The bitmap is stored at
 * this consumer's index in the shared list, or the composer's placeholder is stored when the
 * bitmap is null. The whole list is then recomposed and emitted, and the shared completion count
 * advances. Several instances share the lock, the list and both counters, so each update and
 * compose runs under that lock. When the completion count reaches the composer's count, the
 * emitter completes, and the result is cached only if every slot loaded.
 */
package app.ui;

import android.graphics.Bitmap;

import java.util.List;

public final class AvatarBitmapConsumer<T> implements Consumer2 {
    public final BitmapComposer $composer;
    public final IntHolder $completeCount;
    public final ObservableEmitter<Bitmap> $emitter;
    public final int $index;
    public final List<Bitmap> $list;
    public final Object $lock;
    public final IntHolder $successCount;

    public AvatarBitmapConsumer(Object obj, IntHolder intRef, List list, int i, BitmapComposer bitmapComposer, CreateEmitter createEmitter, IntHolder intRef2) {
        this.$lock = obj;
        this.$successCount = intRef;
        this.$list = list;
        this.$index = i;
        this.$composer = bitmapComposer;
        this.$emitter = createEmitter;
        this.$completeCount = intRef2;
    }

    @Override
    public void accept(Object bitmap) {
        TraceLogger.begin("AvatarUnionImpl@257a.drawSeparately$2$1$d$1");
        IntHolder intRef = this.$successCount;
        List list = this.$list;
        int i = this.$index;
        BitmapComposer bitmapComposer = this.$composer;
        ObservableEmitter observableEmitter = this.$emitter;
        IntHolder intRef2 = this.$completeCount;
        synchronized (this.$lock) {
            if (bitmap != null) {
                intRef.element++;
                list.set(i, bitmap);
            } else {
                list.set(i, bitmapComposer.getPlaceholder());
            }
            // Emitting after every slot gives progressive images. For example, with 3 avatars, 3
            // composed bitmaps are emitted before onComplete, and a single null load stops
            // caching.
            Bitmap composedBitmap = bitmapComposer.compose(list);
            observableEmitter.onNext(composedBitmap);
            intRef2.element++;
            if (intRef2.element == bitmapComposer.getCount()) {
                // Cache only when every avatar loaded successfully
                if (intRef.element == bitmapComposer.getCount() && bitmapComposer.shouldCache) {
                    BitmapCache11.INSTANCE.put(composedBitmap, bitmapComposer.getCacheKey());
                }
                bitmapComposer.status = "complete";
                observableEmitter.onComplete();
            }
        }
        TraceLogger.end("AvatarUnionImpl@257a.drawSeparately$2$1$d$1");
    }
}
