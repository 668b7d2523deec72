/*
 * Third variant of the live control toast. It discards its argument, shows the toast text picked
 * from its own two string resources by the captured flag, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowLiveControlToastThird extends Lambda implements Function1 {
    public final boolean $enabled;

    @Override
    public final Object invoke(Object obj) {
        ToastUtils.showToast(DisplayUtils3.getStringResource(this.$enabled ? com.ss.android.ugc.tiktok.lite.R.string.xnm : com.ss.android.ugc.tiktok.lite.R.string.pvm));
        return Unit.INSTANCE;
    }

    public ShowLiveControlToastThird(boolean enabled) {
        super(1);
        this.$enabled = enabled;
    }
}
