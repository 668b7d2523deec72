/*
 * Gives LayoutCallback4 implementations empty default handlers, with isAutoLayoutEnabled answering
 * true. Only onLayoutSwitch and onExtraInfo are non-final, so subclasses such as
 * LayoutSwitchPresenter can override just those two.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.sei.SeiAppData;

import java.util.List;
import java.util.Map;

public class MultiGuestEventAdapter implements LayoutCallback4 {

    @Override
    public final void onLayoutReset() {
    }

    /**
     * The answer is fixed at true, and because the method is final no subclass can turn automatic
     * layout off.
     */
    @Override
    public final boolean isAutoLayoutEnabled() {
        return true;
    }

    @Override
    public final void onLayoutDestroyed() {
    }

    @Override
    public final void onWindowRemoved(LayoutView currentTime) {
    }

    @Override
    public final void onWindowChanged(LayoutView currentTime, int i) {
    }

    @Override
    public final void onLayoutCountChanged(int i, List list) {
    }

    @Override
    public final void onLayoutModeChanged(LayoutInfo3 layoutInfo) {
    }

    /**
     * This empty hook is left overridable; LayoutSwitchPresenter supplies the real handling.
     */
    @Override
    public void onLayoutSwitch(LayoutInfo3 layoutInfo3, int i) {
    }

    @Override
    public final void onVideoStateChanged(CohostVideoView cohostVideoView, LinkState2 linkState2, LinkState2 linkState22, ExtraInfo7 extraInfo) {
    }

    @Override
    public final void onUserUpdated(LinkUser exception) {
    }

    /**
     * This is the only other overridable hook; by default the map is ignored.
     */
    @Override
    public void onExtraInfo(Map liveInfoMoreLabelInfo) {
    }

    @Override
    public final void onSpotsUpdated(List list, boolean z) {
    }

    @Override
    public final void onSeiData(SeiAppData frameCount) {
    }
}
