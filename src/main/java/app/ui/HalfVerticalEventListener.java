/*
 * Forwards render status from the search data callback to the adapter's renderFinishListener, but
 * only for RENDER_FINISH. Other statuses are ignored, and a null listener is skipped.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.result.vertical.HalfVerticalAdapter;

import kotlin.jvm.functions.Function1;

public final class HalfVerticalEventListener implements MixSearchDataCallback {
    public final HalfVerticalAdapter adapter;

    public HalfVerticalEventListener(HalfVerticalAdapter halfVerticalAdapter) {
        this.adapter = halfVerticalAdapter;
    }

    @Override
    public final void onData(RenderStatus renderStatus) {
        // The listener receives the status itself, which here is always RENDER_FINISH.
        switch (renderStatus) {
            case RENDER_FINISH: {
                Function1 function1 = this.adapter.renderFinishListener;
                if (function1 != null) {
                    function1.invoke(renderStatus);
                }
                break;
            }
            default:
                break;
        }
    }
}
