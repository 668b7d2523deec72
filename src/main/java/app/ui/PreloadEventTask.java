/*
 * Preload item that carries one ECPreloadEventData, set at construction and never replaced.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.preloader.model.ECPreloadEventData;

public final class PreloadEventTask extends PreloadItem2 {
    public final ECPreloadEventData eventData;

    public PreloadEventTask(ECPreloadEventData eventData) {
        this.eventData = eventData;
    }
}
