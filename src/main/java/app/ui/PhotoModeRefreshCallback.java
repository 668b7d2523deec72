/*
 * Receives a DescTruncationResult and applies it through VideoDescView.applyDisplayMode, using the
 * captured render data and telling it whether the captured item is in photo mode.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhotoModeRefreshCallback extends LambdaBase implements Function1 {
    public final Aweme aweme;

    public final VideoDescView owner;

    public final DescRenderData renderData;

    @Override
    public final Object invoke(Object obj) {
        DescTruncationResult result = (DescTruncationResult) obj;
        VideoDescView r0 = this.owner;
        DescRenderData data = this.renderData;
        Aweme y = this.aweme;
        boolean z = false;
        // A null aweme counts as not photo mode, so the last argument is false.
        if (y != null && AwemeExtKt.isPhotoMode(y)) {
            z = true;
        }
        r0.applyDisplayMode(data, result, z);
        return Unit.INSTANCE;
    }


    public PhotoModeRefreshCallback(VideoDescView videoDescView, DescRenderData descRenderData, Aweme aweme) {
        super(1);
        this.owner = videoDescView;
        this.renderData = descRenderData;
        this.aweme = aweme;
    }
}
