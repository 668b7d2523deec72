/*
 * A service-load callback that opens a recording, album or image-effect screen once AsyncAVService
 * has loaded, with the behaviour picked by the type code from construction. onLoad switches on
 * type and hands this callback to a static handler. That handler casts target and extra, builds a
 * RecordConfig from the stored builder and calls the record service. Types 0 to 4 and 11 keep the
 * builder in extra and the context source in target, while types 5 to 10 hold the builder in
 * target and an EffectAlbumState in extra. No handler uses loadTime.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.services.AsyncAVService;
import com.ss.android.ugc.aweme.services.SimpleServiceLoadCallback;
import com.ss.android.ugc.aweme.services.external.ui.IRecordService;
import com.ss.android.ugc.aweme.services.external.ui.RecordConfig;
import com.ss.android.ugc.tiktok.anchor.StickerAnchorMaker;

public class RecordLoadCallback extends SimpleServiceLoadCallback {
    // Selects which of the behaviours below this callback uses.
    public final int type;
    /**
     * Holds the context source or the config builder, depending on type.
     */
    public Object target;
    /**
     * Holds the RecordConfig.Builder for types 0 to 4 and 11, and an EffectAlbumState for types 5
     * to 10.
     */
    public Object extra;

    public RecordLoadCallback(Object target, Object extra, int type) {
        super();
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Takes the context from a RecordEntryHost. Because build() runs only when the service loads,
     * the config reflects the builder's state at that moment, not its state when the callback was
     * created.
     */
    public static final void onLoadRecordFromContext(RecordLoadCallback callback, AsyncAVService service, long loadTime) {
        service.uiService().recordService().startRecord(((RecordEntryHost) callback.target).context, ((RecordConfig.Builder) callback.extra).build());
    }

    /**
     * Passes the Activity target straight through as the context.
     */
    public static final void onLoadRecordFromActivity(RecordLoadCallback callback, AsyncAVService service, long loadTime) {
        service.uiService().recordService().startRecord((Activity) callback.target, ((RecordConfig.Builder) callback.extra).build());
    }

    /**
     * Passes the target as a plain Context.
     */
    public static final void onLoadRecordFromContextA(RecordLoadCallback callback, AsyncAVService service, long loadTime) {
        service.uiService().recordService().startRecord((Context) callback.target, ((RecordConfig.Builder) callback.extra).build());
    }

    /**
     * Identical to onLoadRecordFromContextA; type 3 reaches it.
     */
    public static final void onLoadRecordFromContextB(RecordLoadCallback callback, AsyncAVService service, long loadTime) {
        service.uiService().recordService().startRecord((Context) callback.target, ((RecordConfig.Builder) callback.extra).build());
    }

    /**
     * Uses the AuthorTextView's own context.
     */
    public static final void onLoadRecordFromView(RecordLoadCallback callback, AsyncAVService service, long loadTime) {
        service.uiService().recordService().startRecord(((AuthorTextView) callback.target).getContext(), ((RecordConfig.Builder) callback.extra).build());
    }

    /**
     * Takes the context from the album state in extra and the config from the builder in target.
     * Types 6, 9 and 10 make this same call.
     */
    public static final void onLoadRecordFromExtra(RecordLoadCallback callback, AsyncAVService service, long loadTime) {
        service.uiService().recordService().startRecord(((EffectAlbumState) callback.extra).context, ((RecordConfig.Builder) callback.target).build());
    }

    public static final void onLoadRecordFromExtraAlt(RecordLoadCallback callback, AsyncAVService service, long loadTime) {
        service.uiService().recordService().startRecord(((EffectAlbumState) callback.extra).context, ((RecordConfig.Builder) callback.target).build());
    }

    /**
     * Takes the same arguments as the record handlers but opens the image-effect template album
     * instead of the recorder.
     */
    public static final void onLoadImageEffectAlbum(RecordLoadCallback callback, AsyncAVService service, long loadTime) {
        service.uiService().recordService().startImageEffectTemplateAlbum(((EffectAlbumState) callback.extra).context, ((RecordConfig.Builder) callback.target).build());
    }

    /**
     * Looks up the data item at the album state's position in its provider. It passes both that
     * item's album edit-effect style and the item itself to startAlbum.
     */
    public static final void onLoadAlbum(RecordLoadCallback callback, AsyncAVService service, long loadTime) {
        IRecordService recordService = service.uiService().recordService();
        Context context = ((EffectAlbumState) callback.extra).context;
        RecordConfig config = ((RecordConfig.Builder) callback.target).build();
        EffectAlbumState albumState = (EffectAlbumState) callback.extra;
        EditEffectType effectStyle = albumState.dataProvider.getData(albumState.position).getEditEffectStyleForAlbum();
        albumState = (EffectAlbumState) callback.extra;
        // Fetches the item again from the same state and position that supplied the style above.
        recordService.startAlbum(context, config, effectStyle, albumState.dataProvider.getData(albumState.position));
    }

    public static final void onLoadRecordFromExtraSecond(RecordLoadCallback callback, AsyncAVService service, long loadTime) {
        service.uiService().recordService().startRecord(((EffectAlbumState) callback.extra).context, ((RecordConfig.Builder) callback.target).build());
    }

    public static final void onLoadRecordFromExtraThird(RecordLoadCallback callback, AsyncAVService service, long loadTime) {
        service.uiService().recordService().startRecord(((EffectAlbumState) callback.extra).context, ((RecordConfig.Builder) callback.target).build());
    }

    /**
     * Takes the context from the sticker anchor maker's music page context, with the builder held
     * in extra.
     */
    public static final void onLoadRecordFromAnchor(RecordLoadCallback callback, AsyncAVService service, long loadTime) {
        IRecordService recordService = service.uiService().recordService();
        MusicPageContext musicContext = ((StickerAnchorMaker) callback.target).musicContext;
        recordService.startRecord(musicContext.getContext(), ((RecordConfig.Builder) callback.extra).build());
    }

    /**
     * Has an empty body; onOK reaches it for type 0.
     */
    public static final void onOKFirst(RecordLoadCallback callback) {
    }

    public static final void onOKSecond(RecordLoadCallback callback) {
    }

    public static final void onOKThird(RecordLoadCallback callback) {
    }

    @Override
    public final void onLoad(AsyncAVService service, long loadTime) {
        // Codes outside 0 to 11 go to SimpleServiceLoadCallback.onLoad.
        switch (type) {
            case 0 -> onLoadRecordFromContext(this, service, loadTime);
            case 1 -> onLoadRecordFromActivity(this, service, loadTime);
            case 2 -> onLoadRecordFromContextA(this, service, loadTime);
            case 3 -> onLoadRecordFromContextB(this, service, loadTime);
            case 4 -> onLoadRecordFromView(this, service, loadTime);
            case 5 -> onLoadRecordFromExtra(this, service, loadTime);
            case 6 -> onLoadRecordFromExtraAlt(this, service, loadTime);
            case 7 -> onLoadImageEffectAlbum(this, service, loadTime);
            case 8 -> onLoadAlbum(this, service, loadTime);
            case 9 -> onLoadRecordFromExtraSecond(this, service, loadTime);
            case 10 -> onLoadRecordFromExtraThird(this, service, loadTime);
            case 11 -> onLoadRecordFromAnchor(this, service, loadTime);
            default -> super.onLoad(service, loadTime);
        }
    }

    @Override
    public final void onOK() {
        // Only types 0, 2 and 3 are intercepted, and their handlers are empty, so they skip the
        // inherited onOK. All other types, including 1 and 4 to 11, still reach super.onOK.
        switch (type) {
            case 0 -> onOKFirst(this);
            case 2 -> onOKSecond(this);
            case 3 -> onOKThird(this);
            default -> super.onOK();
        }
    }
}
