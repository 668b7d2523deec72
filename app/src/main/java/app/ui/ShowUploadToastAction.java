/*
 * Ignores its argument, shows the same nri string toast as ShowAddedToastAction and returns Unit;
 * SuggestEmoteUploadAction runs it on the UI thread.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowUploadToastAction extends Lambda implements Function1 {
    public ShowUploadToastAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ToastUtils.showToast(R.string.nri);
        return Unit.INSTANCE;
    }
}
