/*
 * A no-argument function object that, each time it is invoked, shows the toast for string resource
 * R.string.xm0 through ToastUtils and returns Unit.INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowSubscribeToastA extends Lambda implements Function0 {
    public ShowSubscribeToastA() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ToastUtils.showToast(R.string.xm0);
        return Unit.INSTANCE;
    }
}
