/*
 * Node in container tb5 with no layout params. Its view comes from layout er0, and its component
 * is a ProgressDescPresenter on the same registry.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ProgressBarNode extends PresenterViewNode {
    public ProgressBarNode(NodeRegistry registry) {
        super(R.id.tb5,null,registry);
    }

    @Override
    public final Component3 createHandler() {
        // Through the base cache, this runs once per node.
        return new ProgressDescPresenter(this.nodeRegistry);
    }

    @Override
    public final void onPrepare() {
        this.nodeRegistry.placeholder.getClass();
    }

    @Override
    public final int getLayoutId() {
        this.nodeRegistry.placeholder.getClass();
        return R.layout.er0;
    }
}
