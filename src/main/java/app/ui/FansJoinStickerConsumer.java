/*
 * Consumer that, when it fires, has a FansClubViewModel run XF2 with the fragment, entry point and
 * source captured at construction and a false flag. The accepted value is ignored. The call sits
 * between TraceLogger begin and end markers that use the same label.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.revenue.level.impl.fansclub.viewmodel.FansClubViewModel;

public final class FansJoinStickerConsumer<T> implements Consumer2 {
    public final FansClubViewModel viewModel;
    public final Fragment fragment;
    public final String entryPoint;
    public final String source;

    public FansJoinStickerConsumer(FansClubViewModel viewModel, Fragment fragment, String str, String str2) {
        this.viewModel = viewModel;
        this.fragment = fragment;
        this.entryPoint = str;
        this.source = str2;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("FansClubViewModel@394b.openFansClubJoinStickerDialog$1");
        this.viewModel.XF2(this.fragment, this.entryPoint, this.source, false);
        TraceLogger.end("FansClubViewModel@394b.openFansClubJoinStickerDialog$1");
    }
}
