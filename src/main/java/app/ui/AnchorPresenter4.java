/*
 * Abstract base for anchor items that keeps shared state (page context, flags, log extra and a
 * sort weight) and supplies empty defaults for the lifecycle, dialog and event hooks.
 * setAnchorManager must run before updatePosition, which reads the aweme's anchor list from that
 * context to derive the sort weight and the log extra. priority then returns that weight, or -1
 * when isHidden reports true.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;

import java.util.List;

import org.json.JSONException;

public abstract class AnchorPresenter4 implements AnchorItem {

    public MusicPageContext context;

    public boolean autoPlay;

    public boolean pinned;

    public boolean relationEnter;

    public String logExtra = "";

    /**
     * Sort weight used by priority; it stays 100 until updatePosition finds the anchor in the
     * aweme's list.
     */
    public int sortWeight = 100;

    public AnchorPresenter4() {
    }

    /**
     * Subclasses can override this; a true result makes priority return -1 whatever the sort
     * weight.
     */
    public boolean isHidden() {
        return false;
    }

    @Override
    public final boolean isAutoPlay() {
        return autoPlay;
    }

    @Override
    public final boolean isPinned() {
        return pinned;
    }

    // 1 when the anchor has data, else 0.
    @Override
    public int getAnchorIndex() {
        // The cast requires the runtime object to be an AnchorBaseDelegate; any other subclass
        // throws ClassCastException here.
        return ((AnchorBaseDelegate) this).anchorData == null ? 0 : 1;
    }

    @Override
    public void setAnchorManager(AnchorContext manager) {
        this.context = manager;
    }

    @Override
    public void onBind() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public void showAnchorDialog(
            AnchorContext manager,
            Dialog dialog,
            boolean useVdetail,
            boolean translucentStatusBar,
            boolean isImmersiveSocialFullScreenStyle
    ) {
    }

    @Override
    public void onPrepare(AnchorContext anchorContext, AnchorBannerView bannerView, AnchorComponent anchorComponent) {
    }

    @Override
    public void onStateChange(AnchorContext anchorContext, String value, boolean flag) {
    }

    /**
     * Requires context and its aweme to be non-null. Example: anchors [A, B, C] with anchor B give
     * sortWeight 1, while a null list or an indexOf result of -1 gives 100.
     */
    public final void updatePosition(AnchorCommonStruct anchor) {
        MusicPageContext context = this.context;
        Integer idx = null;
        List<AnchorCommonStruct> anchors = context.getAweme().getAnchors();
        if (anchors != null) {
            idx = Integer.valueOf(anchors.indexOf(anchor));
        }
        String logExtra = anchor.getLogExtra();
        if (logExtra == null) {
            logExtra = "";
        }
        this.logExtra = logExtra;
        int index;
        if (idx != null && idx.intValue() != -1) {
            index = idx.intValue();
        } else {
            index = 100;
        }
        this.sortWeight = index;
    }

    @Override
    public AnchorParams5 createAnchorInfo() {
        return new LogExtraParser(this.logExtra);
    }

    @Override
    public final boolean isRelationEnter() {
        return relationEnter;
    }

    @Override
    public void sendEvent(ParamsBuilder params, boolean flag) throws JSONException {
    }

    @Override
    public void onAnchorClick(View v, ParamsBuilder event) {
    }

    @Override
    public final int priority() {
        if (isHidden()) {
            return -1;
        }
        return sortWeight;
    }

    @Override
    public final MusicPageContext getContext() {
        return (context == null) ? null : context;
    }

    @Override
    public void onShowDialog(Activity lifecycleOwner, Dialog dialog) {
    }

    @Override
    public void onDetach() {
    }
}
