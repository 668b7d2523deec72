/*
 * Source of one Boolean per subscription: subscribe launches an ApplyEffectAction on a scope built
 * over the IO dispatcher, handing it the board manager, context, board type and the subscriber's
 * emitter.
 */
package app.ui;

import android.content.Context;

public final class BoardEffectSubscriber<T> implements ResponseSource<Boolean> {
    public final BoardManager service;
    public final Context appContext;
    public final BoardType2 boardType;

    public BoardEffectSubscriber(BoardManager service, Context appContext, BoardType2 boardType) {
        this.service = service;
        this.appContext = appContext;
        this.boardType = boardType;
    }

    @Override
    public final void subscribe(ResolveEmitter<Boolean> resolveEmitter) {
        DispatcherHandle dispatcher = DispatcherHolder.dispatcher;
        // subscribe returns right away; the emitter is not touched here but passed to the launched
        // action.
        CoroutineLauncher6.launch(
                CoroutineScopeFactory2.create(IoDispatcher.INSTANCE),
                null,
                null,
                new ApplyEffectAction(service, appContext, boardType, resolveEmitter, null),
                3);
    }

}
