/*
 * Starts a PreviewBagV1Coroutine on a scope built from the fast main dispatcher, passing this
 * launcher, the room, the timeout in milliseconds and the result callback.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoomFetchLauncher {
    public final AtomicBoolean isFetching = new AtomicBoolean(false);

    public final void launchRoomFetch(Room room, long timeoutMs, Function1<? super String, Unit> onResult) {
        CoroutineLauncher.launch(CoroutineScopeFactory.create(FastMainDispatchers.fastMainDispatcher), null, null, new PreviewBagV1Coroutine(this, room, timeoutMs, onResult, null), 3);
    }
}
