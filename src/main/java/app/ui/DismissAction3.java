/*
 * Wraps the dismiss method of one IAlbumUpdateGuideViewModel as a no-argument Function0. Invoking
 * it calls dismiss on that bound view model and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.album.IAlbumUpdateGuideViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction3 extends FunctionReferenceBase implements Function0<Unit> {
    /**
     * The arguments give arity 0, the bound receiver, the owning interface, the method name and
     * its JVM signature, dismiss()V.
     */
    public DismissAction3(IAlbumUpdateGuideViewModel iAlbumUpdateGuideViewModel) {
        super(0, iAlbumUpdateGuideViewModel, IAlbumUpdateGuideViewModel.class, "dismiss", "dismiss()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        ((IAlbumUpdateGuideViewModel) this.receiver).dismiss();
        return Unit.INSTANCE;
    }
}
