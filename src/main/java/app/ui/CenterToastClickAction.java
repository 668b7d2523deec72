/*
 * View predicate that, when tested, shows the R.string.ri8 message as a toast over the scene's
 * activity and then reports false.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene;
import com.ss.android.ugc.tiktok.lite.R;

public final class CenterToastClickAction implements ViewPredicate {
    public final VideoPublishContainerScene scene;

    public CenterToastClickAction(VideoPublishContainerScene videoPublishContainerScene) {
        this.scene = videoPublishContainerScene;
    }

    @Override
    public final boolean test(View view) {
        // requireActivity needs the scene to have an activity at the moment the predicate is
        // tested.
        Activity requireActivity = this.scene.requireActivity();
        CreativeToastBuilder creativeToastBuilder = new CreativeToastBuilder();
        // Whether the toast is centered follows CenterToastConfig at the time of each call.
        creativeToastBuilder.isCenterToast(CenterToastConfig.isCenterToastEnabled());
        creativeToastBuilder.messageRes(R.string.ri8);
        ToastHelper7.show(requireActivity, 2003, creativeToastBuilder);
        // The result is always false; showing the toast is the only effect.
        return false;
    }
}
