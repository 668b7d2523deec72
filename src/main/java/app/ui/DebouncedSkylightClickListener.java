/*
 * Click listener that, on a throttled click, dispatches an empty data item to the skylight
 * component's view model.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.skylight.BaseSkylightAssem;

public final class DebouncedSkylightClickListener extends ThrottledClickListener10 {
    public final BaseSkylightAssem skylightAssem;

    public DebouncedSkylightClickListener(BaseSkylightAssem skylightAssem) {
        // The value 300 is handed to the throttling base class as its interval.
        super(300L);
        this.skylightAssem = skylightAssem;
    }

    @Override
    public final void onThrottledClick(View v) {
        // A null view is ignored, so nothing is dispatched for it.
        if (v != null) {
            this.skylightAssem.getViewModel().dispatch(EmptyDataItem.INSTANCE);
        }
    }
}
