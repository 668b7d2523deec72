/*
 * Configures the shared FilterComponent with the given names and source, passing two empty
 * callbacks and null.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.adapter.RecordAdapterApi
import com.ss.android.ugc.aweme.shortvideo.filter.FilterComponent

class RecordFilter(
        diContainer: DiContainer,
        customName: String,
        defaultNameKey: String,
        shouldListenToDefaultNameChangeEvent: Boolean,
        source: BuildInFilterSource,
) : FilterComponent(
        diContainer,
        customName,
        defaultNameKey,
        shouldListenToDefaultNameChangeEvent,
        source,
        { },
        { },
        null,
) {
    private val recordAdapterApiProvider = this.diContainer.provide<RecordAdapterApi>()
    private val recordAdapterApi by recordAdapterApiProvider

    override fun onCreate() {
        super.onCreate()

        // Registers for camera events only when lazyBeautyFilter is lazy-loadable; a null
        // recordAdapterApi skips the registration.
        if (lazyBeautyFilter.isLazyLoadable()) {
            recordAdapterApi?.setCameraEvent(this)
        }
    }
}
