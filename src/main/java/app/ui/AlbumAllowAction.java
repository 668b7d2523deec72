/*
 * Captures an album service, activity, session, request code, filter data, optional limit and
 * completion action, and when invoked as a Function0 passes all of them unchanged to
 * EditorProAlbumService.afterAllow.
 */
package app.ui;

import com.ss.android.ugc.gamora.editorpro.album.EditorProAlbumService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AlbumAllowAction extends LambdaBase implements Function0 {
    public final HostActivity activity;
    public final IntentFilterData filterData;
    public final EditorProAlbumService albumService;
    public final int requestCode;
    public final Function0<Unit> onAllowed;
    public final EditorSession session;
    public final Integer limit;

    public AlbumAllowAction(EditorProAlbumService editorProAlbumService, HostActivity hostActivity, EditorSession editorSession, int requestCode, IntentFilterData intentFilterData, Integer limit, Function0<Unit> onAllowed) {
        // The 0 passed up matches the zero-argument invoke below.
        super(0);
        this.albumService = editorProAlbumService;
        this.activity = hostActivity;
        this.session = editorSession;
        this.requestCode = requestCode;
        this.filterData = intentFilterData;
        this.limit = limit;
        this.onAllowed = onAllowed;
    }

    @Override
    public final Object invoke() {
        this.albumService.afterAllow(this.activity, this.session, this.requestCode, this.filterData, this.limit, this.onAllowed);
        // Function0 must return an Object even though the action has no result, so Unit.INSTANCE
        // is returned.
        return Unit.INSTANCE;
    }
}
