/*
 * Stateless consumer that ignores the value it receives and shows one fixed string-resource toast,
 * with begin and end trace markers under the same label around it.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class LocationToastConsumer<T> implements Consumer2 {
    public static final LocationToastConsumer INSTANCE = new LocationToastConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("ShowLocationUtil@5031.initLocationSwitchInterval$2$clickListener$1$onClick$1$3");
        ToastUtils.showToast(R.string.omh);
        TraceLogger.end("ShowLocationUtil@5031.initLocationSwitchInterval$2$clickListener$1$onClick$1$3");
    }
}
