/*
 * Times one gift image load for a GiftViewHolder. onStart passes the holder item's id, or 0
 * without an item, to the shared resource monitor and records the start time from System.nanoTime.
 * onSuccess and onError send that start time and the stored flags back to the holder. startNanos
 * stays 0 if onStart never ran. The slot reaches only the success callback, not the failure one.
 */
package app.ui;

/**
 * 计时回调，开始时上报条目 ID 并记录 System.nanoTime()。
 *
 * 与 {@link TimedDownloadCallback} 的区别：
 *  - 使用 System.nanoTime() 而非 SystemClock.elapsedRealtime()；
 *  - 内部额外携带 slot、extra 和 preload 标志，加载完成后传给
 *    GiftViewHolder.onImageLoadSuccess / onImageLoadFailed。
 */
public final class NanoTimedCallback extends BaseImageLoadListener {
    public long startNanos;
    public final GiftViewHolder holder;
    public final int slot;
    public final boolean extra;
    public final boolean preload;

    public NanoTimedCallback(GiftViewHolder holder, int slot, boolean extra, boolean preload) {
        this.holder = holder;
        this.slot = slot;
        this.extra = extra;
        this.preload = preload;
    }

    @Override
    public final void onStart() {
        GiftResourceMonitor monitor = GiftResourceMonitorHolder.INSTANCE;
        GiftPanelItem2 item = holder.item;
        monitor.onLoadStart(item != null ? item.getItemId() : 0L);
        startNanos = System.nanoTime();
    }

    @Override
    public final void onSuccess(int i, int i2, String str) {
        holder.onImageLoadSuccess(startNanos, str, slot, extra, preload);
    }

    @Override
    public final void onError(String str, Exception e) {
        holder.onImageLoadFailed(str, e, startNanos, extra, preload);
    }
}
