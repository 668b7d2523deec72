/*
 * Lazily builds a one-line diagnostic message about the draggable short-video window: whether a
 * micro live-play window exists, whether a creator bottom view exists, and the vertical offset.
 * The three values are captured at construction and only formatted when invoke runs, so nothing is
 * built unless a caller evaluates the lambda.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LivePlaybackWindowLog extends Lambda<Object> implements Function0<Object> {
    public final /* synthetic */ boolean hasLivePlayMicroWindow;
    public final /* synthetic */ boolean hasCreatorBottomView;
    public final /* synthetic */ int offsetY;

    public LivePlaybackWindowLog(boolean hasLivePlayMicroWindow, boolean hasCreatorBottomView, int offsetY) {
        super(0);
        this.hasLivePlayMicroWindow = hasLivePlayMicroWindow;
        this.hasCreatorBottomView = hasCreatorBottomView;
        this.offsetY = offsetY;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The builder is taken from a pool and handed back through release, whose result is what
        // invoke returns.
        StringBuilder builder = StringBuilderPool.acquire();
        builder.append("sea_pdp_draggable_ability, ShortVideoWindowManager, ");
        builder.append("hasLivePlayMicroWindow=");
        builder.append(this.hasLivePlayMicroWindow);
        builder.append(", ");
        builder.append("hasCreatorBottomView=");
        builder.append(this.hasCreatorBottomView);
        builder.append(", ");
        builder.append("offsetY=");
        builder.append(this.offsetY);
        return StringBuilderPool.release(builder);
    }
}
