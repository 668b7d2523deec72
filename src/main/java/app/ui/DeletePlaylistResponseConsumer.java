/*
 * Handles the server reply to a playlist delete. A status code of 0 counts as success: the
 * optional success callback runs, an AwemeDeletedEvent with no Aweme and the playlist id is
 * posted, and success is logged. Any other code runs the optional error callback with an Exception
 * carrying the server message and logs the failure text. In both cases the stream handle in the
 * shared box is disposed afterwards when present.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeletePlaylistResponseConsumer<T> implements ValueConsumer {
    /**
     * Shared holder read only at the end of accept; a null element skips disposal.
     */
    public final ValueBox<StreamHandle> disposableRef;
    public final Function1<Throwable, Unit> onError;
    public final Function0<Unit> onSuccess;
    public final String playlistId;

    public DeletePlaylistResponseConsumer(Function0<Unit> function0, String str, Function1<? super Throwable, Unit> function1, ValueBox<StreamHandle> valueBox) {
        this.onSuccess = function0;
        this.playlistId = str;
        // Cast narrows the wildcard parameter type so invoke can be called with a plain Throwable.
        this.onError = (Function1<Throwable, Unit>) function1;
        this.disposableRef = valueBox;
    }

    @Override // app.ui.ValueConsumer
    public final void accept(Object obj) {
        TraceLogger.begin("PlaylistManageRepo@fa57.deletePlaylist$1");
        BaseResponse baseResponse2 = (BaseResponse) obj;
        if (baseResponse2.status_code == 0) {
            Function0<Unit> function0 = this.onSuccess;
            if (function0 != null) {
                function0.invoke();
            }
            EventBusProxy.post(new AwemeDeletedEvent(null, this.playlistId));
            PlaylistLogger.INSTANCE.logDeletePlaylist(this.playlistId, "success");
        } else {
            Function1<Throwable, Unit> function1 = this.onError;
            if (function1 != null) {
                function1.invoke(new Exception(baseResponse2.message));
            }
            PlaylistLogger playlistLogger = PlaylistLogger.INSTANCE;
            String str2 = this.playlistId;
            StringBuilder sb = StringBuilderUtils.obtain();
            sb.append("failed, error message: ");
            sb.append(baseResponse2.message);
            // Example: message "not found" is logged as "failed, error message: not found".
            playlistLogger.logDeletePlaylist(str2, StringBuilderUtils.build(sb));
        }
        StreamHandle disposable = this.disposableRef.element;
        if (disposable != null) {
            disposable.dispose();
        }
        TraceLogger.end("PlaylistManageRepo@fa57.deletePlaylist$1");
    }
}
