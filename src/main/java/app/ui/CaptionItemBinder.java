/*
 * Keeps a lazily built analytics object in step with the feed item currently bound to a caption
 * slot. The object is created on first use from a supplier that holds this binder. bindItem
 * rewrites its item fields on each bind, and CaptionClickListener reads the same object as a
 * TranslationEvent when logging.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class CaptionItemBinder implements CaptionViewCallbacks {
    public final CaptionItemParams params;
    /**
     * Built on the first getValue call, then reused for every later item.
     */
    public final DeferredValue translationEvent$delegate;

    @Override
    public final void attachContext(Context context) {
    }

    @Override
    public final void bindPanel(CaptionEvent event) {
    }

    @Override
    public final void release() {
    }

    @Override
    public final void setCaptionVisible(boolean z) {
    }

    public CaptionItemBinder(CaptionItemParams captionItemParams) {
        this.params = captionItemParams;
        this.translationEvent$delegate = LazyFactory.lazyOf(new VideoItemParamsSupplier(this));
    }

    @Override
    public final void bindItem(VideoItemParams videoItemParams) {
        CaptionVideoInfo captionVideoInfo = (CaptionVideoInfo) this.translationEvent$delegate.getValue();
        // videoItemParams must be non-null; a null aweme sets the id and author uid to null rather
        // than keeping the previous item's values.
        Aweme aweme = videoItemParams.getAweme();
        String str = videoItemParams.mEventType;
        captionVideoInfo.aweme = aweme;
        captionVideoInfo.awemeId = aweme != null ? aweme.getAid() : null;
        captionVideoInfo.authorUid = aweme != null ? AwemeExtKt.getAuthorUid(aweme) : null;
        captionVideoInfo.eventType = str;
    }
}
