/*
 * Adapts LocalLiveWallpaperVM's processEvent into a Function1. invoke checks for a
 * LocalLiveWallpaperEvent and calls onCellClick with its context and the fixed source
 * "settings_page".
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.cache.cell.LocalLiveWallpaperVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveWallpaperEventHandler extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        LocalLiveWallpaperCellEvent localLiveWallpaperCellEvent = (LocalLiveWallpaperCellEvent) p0;
        LocalLiveWallpaperVM localLiveWallpaperVM = (LocalLiveWallpaperVM) this.receiver;
        // getClass() only null-checks the receiver, so an unbound view model throws
        // NullPointerException.
        localLiveWallpaperVM.getClass();
        // Null or any other LocalLiveWallpaperCellEvent subtype throws NoWhenBranchException.
        if (!(localLiveWallpaperCellEvent instanceof LocalLiveWallpaperEvent)) {
            throw new NoWhenBranchException();
        }
        localLiveWallpaperVM.onCellClick(((LocalLiveWallpaperEvent) localLiveWallpaperCellEvent).context, "settings_page");
        return Unit.INSTANCE;
    }

    public LiveWallpaperEventHandler(Object localLiveWallpaperVM) {
        super(1, localLiveWallpaperVM, LocalLiveWallpaperVM.class, "processEvent", "processEvent(Lcom/ss/android/ugc/aweme/setting/ui/rvmpcompose/group/cache/cell/LocalLiveWallpaperCellEvent;)V", 0);
    }
}
