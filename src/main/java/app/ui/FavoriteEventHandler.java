/*
 * Wraps FavoriteCellVM's processEvent as a Function1. Each call checks that the event is a
 * FavoriteEvent, forwards its context to onCellClick, then returns Unit.INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.FavoriteCellVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FavoriteEventHandler extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        FavoriteCellEvent favoriteCellEvent = (FavoriteCellEvent) p0;
        FavoriteCellVM favoriteCellVM = (FavoriteCellVM) this.receiver;
        favoriteCellVM.getClass();
        // Fails with NoWhenBranchException for null or for any other FavoriteCellEvent.
        if (!(favoriteCellEvent instanceof FavoriteEvent)) {
            throw new NoWhenBranchException();
        }
        favoriteCellVM.onCellClick(((FavoriteEvent) favoriteCellEvent).context);
        return Unit.INSTANCE;
    }

    public FavoriteEventHandler(Object favoriteCellVM) {
        // invoke casts this.receiver to FavoriteCellVM, so the object passed here must be of that
        // type.
        super(1, favoriteCellVM, FavoriteCellVM.class, "processEvent", "processEvent(Lcom/ss/android/ugc/aweme/setting/ui/rvmpcompose/group/content/cell/FavoriteCellEvent;)V", 0);
    }
}
