/*
 * A page source tied to a Text2ImageChooseScene. It launches its refresh and load-more coroutines
 * in that scene's lifecycle scope, so they are cancelled when the scene's lifecycle is destroyed.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

public final class LifecycleListLoader extends BasePageSource {
    public final Text2ImageChooseScene scene;

    @Override
    public void onRefresh(Continuation continuation) {
        CoroutineLauncher6.launch(LifecycleOwnerKt.getLifecycleScope(scene), null, null, new Text2ImageRefreshCoroutine(scene, continuation, null), 3);
    }

    public LifecycleListLoader(ListConfig3 config, Text2ImageChooseScene scene) {
        super(config);
        this.scene = scene;
    }

    @Override
    public void onLoadMore(Continuation continuation, Object cursor) {
        ((Boolean) cursor).booleanValue();
        CoroutineLauncher6.launch(LifecycleOwnerKt.getLifecycleScope(scene), null, null, new Text2ImageLoadMoreTask(scene, continuation, null), 3);
    }
}
