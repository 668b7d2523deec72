/*
 * Bridges feed-scroll host calls to a progress callback. complete and progress events go to
 * ProgressCallback11, record state is rebuilt from the ParamHolder fields, and the tag is returned
 * as given.
 */
package app.ui;

public final class PopupEventBridge2 implements FeedScrollHost {
    public final ParamHolder params;
    public final ProgressCallback11 progressCallback;
    public final String tag;

    public PopupEventBridge2(ParamHolder paramHolder, ProgressCallback11 progressCallback, String str) {
        this.params = paramHolder;
        this.progressCallback = progressCallback;
        this.tag = str;
    }

    @Override
    public final BellStatusBundle getRecordState() {
        ParamHolder holder = this.params;
        // A new bundle is built on every call, so later changes to the holder fields show up in
        // the next result.
        return new BellStatusBundle(holder.title, holder.subtitle, holder.content, holder.link, holder.extras);
    }

    @Override
    public final void complete() {
        this.progressCallback.onComplete();
    }

    @Override
    public final String getTag() {
        return this.tag;
    }

    @Override
    public final void onEvent(int i, int i2) {
        // Only event type 4 is forwarded, with its second argument as the progress. For example,
        // onEvent(4, 60) calls onProgress(60), while onEvent(3, 60) is dropped.
        if (i == 4) {
            this.progressCallback.onProgress(i2);
        }
    }
}
