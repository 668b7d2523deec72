/*
 * A zero-argument Kotlin function that shows one of two string-resource toasts, chosen by the flag
 * given at construction, and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowToastAction3 extends Lambda implements Function0 {
    public final boolean enabled;

    public ShowToastAction3(boolean enabled) {
        super(0);
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        ToastUtils.showToast(this.enabled ? R.string.xnq : R.string.pvy);
        return Unit.INSTANCE;
    }
}
