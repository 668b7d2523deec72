/*
 * Footer view for the playbook detail shown on the live-end page. It inflates its layout and wires
 * its button's click listener when attached to a window. It disposes its subscriptions when
 * detached. Its final fields carry the channel, open parameters, scene id and toggles that
 * RePublishPlaybookCallback reads after a republish.
 */
package app.ui;

import Y.AiPlaybookClickListener;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class PlaybookDetailLiveEndPageCustomFooterView extends FrameLayout {
    public final DataChannel dataChannel;
    public final DisposableBag disposables = new DisposableBag();
    /**
     * Shared with RePublishPlaybookCallback, which writes new playbook ids into this object before
     * reopening the detail.
     */
    public final OpenDetailParams openParams;
    public final String sceneId;
    public final boolean showPanel;
    public final boolean showSuccessToast;

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Inflation happens on attach, not in the constructor, so the view has no children until
        // it is attached.
        ViewUtils5.inflate(ViewUtils5.inflaterFrom(getContext()), R.layout.h4s, this, true);
        TuxButton tuxButton = (TuxButton) findViewById(R.id.cde);
        // If the button is missing from the inflated layout, no click listener is set.
        if (tuxButton != null) {
            ViewUtils5.setClickListener(tuxButton, new AiPlaybookClickListener(this, 267));
        }
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        // Disposables are released before the superclass detach runs.
        this.disposables.disposeAll();
        super.onDetachedFromWindow();
    }

    public PlaybookDetailLiveEndPageCustomFooterView(Context context, String str, boolean z, OpenDetailParams openDetailParams, DataChannel dataChannel, boolean z2) {
        // Passing a null AttributeSet means this view is built in code, with all state coming from
        // the constructor arguments.
        super(context, null);
        this.sceneId = str;
        this.showPanel = z;
        this.openParams = openDetailParams;
        this.dataChannel = dataChannel;
        this.showSuccessToast = z2;
    }
}
