/*
 * Function1 that configures a SkylightRequestSource in place. It sets the container view id,
 * stores the captured component provider, and attaches a HIGH_PRIORITY strategy in
 * FIRST_VIDEO_SHOW mode.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.ab.ComponentStrategy;
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FullContainerOverlayInit extends LambdaBase implements Function1 {
    public final AssemHost<? extends BaseCellTriggerComponent<? extends PagingMarker>> componentProvider;
    public FullContainerOverlayInit(AssemHost<? extends BaseCellTriggerComponent<? extends PagingMarker>> qu) {
        super(1);
        this.componentProvider = qu;
    }
    @Override
    public final Object invoke(Object o) {
        // The argument must be a SkylightRequestSource, or the cast throws ClassCastException; the
        // method returns Unit because only its side effects matter.
        SkylightRequestSource r = (SkylightRequestSource) o;
        r.containerId = com.ss.android.ugc.tiktok.lite.R.id.i9u;
        r.componentProvider = componentProvider;
        r.strategy = new ComponentStrategy("full_container_vhs_overlay", TaskPriority.HIGH_PRIORITY.getType(), PlayStateEnum.FIRST_VIDEO_SHOW.getMode(), null, false, false);
        return Unit.INSTANCE;
    }
}
