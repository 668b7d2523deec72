/*
 * A layout callback that re-shows its owner's invite guide whenever the link-mic layout changes.
 * This happens only if the apply guide is active, the guide extra has a positive count and its
 * disposable reports not disposed. Every other layout event has an empty body.
 */
package app.ui;

import java.util.List;

import alrelin.linkmic.common.LayoutState;
import alrelin.linkmic.common.MultiGuestLayoutExtra;
import alrelin.linkmic.common.SpotInfo;

public final class MultiGuestLayoutListener implements LinkMicLayoutCallback {
    public final GuestInviteGuideHelper owner;

    public MultiGuestLayoutListener(GuestInviteGuideHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onSpotChanged(int i, String str) {
    }

    @Override
    public void onLayoutChanged(ExternalLinkMicLayoutRenderResult extraLinkMicLayoutRenderResult) {
        if (!ApplyGuideGate.isApplyGuideActive()) {
            return;
        }
        GuestInviteGuideExtra extra = owner.guideExtra;
        // A null extra counts as no guide. A count of 0 also stops here, while a count of 1
        // continues.
        if (LiveUtilsKt.isTrue(extra != null ? Boolean.valueOf(extra.count > 0) : null)) {
            DisposableHandle disposable = owner.guideDisposable;
            // Continues only while the guide's disposable reports not disposed. A null disposable
            // is wrapped as null before the isFalse check.
            if (LiveUtilsKt.isFalse(disposable != null ? Boolean.valueOf(disposable.isDisposed()) : null)) {
                // The field is re-read and null-checked before use. showGuide receives its current
                // value with true as the second argument.
                GuestInviteGuideExtra currentExtra = this.owner.guideExtra;
                if (currentExtra != null) {
                    this.owner.showGuide(currentExtra, true);
                }
            }
        }
    }

    @Override
    public void onGuestMuted(String str) {
    }

    @Override
    public void onSpeakerChanged(String str) {
    }

    @Override
    public void onLayoutApplied(LayoutState layoutState, List<SpotInfo> list, MultiGuestLayoutExtra multiGuestLayoutExtra) {
    }

    @Override
    public void onGuestRemoved(String str) {
    }

    @Override
    public void onGuestJoined(String str) {
    }

    @Override
    public void onSeiPositionsUpdated(List<GuestSpotEntry> list) {
    }
}
