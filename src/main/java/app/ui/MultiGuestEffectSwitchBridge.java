/*
 * Adapter that exposes a MultiGuestEffectSwitchFragment's views and state through
 * MultiGuestEffectSwitcher. The view getters read the fragment's fields directly. Some of them
 * substitute a fresh detached view when the field is null. clearBeautyLogs resets the static maps
 * that every BeautyEffectReporter shares.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.effect.MultiGuestEffectSwitchFragment;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MultiGuestEffectSwitchBridge implements MultiGuestEffectSwitcher {
    public final MultiGuestEffectSwitchFragment fragment;

    public MultiGuestEffectSwitchBridge(MultiGuestEffectSwitchFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.ui.MultiGuestEffectSwitcher
    public final void setEffectEnabled(boolean z) {
        View view = this.fragment.effectSwitchView;
        if (view != null) {
            view.setEnabled(z);
        }
        ImageView imageView2 = this.fragment.effectSwitchView;
        if (imageView2 != null) {
            ViewUtils5.setViewAlpha(imageView2, z ? 1.0f : 0.5f);
        }
    }

    @Override // app.ui.MultiGuestEffectSwitcher
    public final void resetEffect() {
    }

    @Override // app.ui.MultiGuestEffectSwitcher
    public final void clearBeautyLogs() {
        BeautyLogManager multiGuestBeautyLogManager;
        // Skips everything when the fragment was opened from the linked preview page, or when the
        // effect service returns no log manager.
        if (((Boolean) this.fragment.fromLinkedPreviewPage.getValue(this.fragment, MultiGuestEffectSwitchFragment.delegatedProperties[0])).booleanValue() || (multiGuestBeautyLogManager = ServiceLocator26.get(IEffectService.class).getMultiGuestBeautyLogManager()) == null) {
            return;
        }
        // Any manager that is not a BeautyEffectReporter fails this cast with ClassCastException.
        BeautyEffectReporter reporter = (BeautyEffectReporter) multiGuestBeautyLogManager;
        Map<Long, BeautyLogEntry> activeLogs = BeautyEffectReporter.activeLogs;
        LinkedHashMap<Long, BeautyLogEntry> activeLogMap = (LinkedHashMap<Long, BeautyLogEntry>) activeLogs;
        activeLogMap.clear();
        // flush runs while activeLogs is empty. Clearing again afterwards means the active map
        // ends up holding exactly the pending entries copied in next.
        reporter.flush(false);
        activeLogMap.clear();
        // The pending entries become the new active ones
        Map<Long, BeautyLogEntry> pendingLogs = BeautyEffectReporter.pendingLogs;
        activeLogs.putAll(pendingLogs);
        ((LinkedHashMap) pendingLogs).clear();
        ((LinkedHashMap) BeautyEffectReporter.effectLogs).clear();
        ((LinkedHashMap) BeautyEffectReporter.levelLogs).clear();
        ((LinkedHashMap) BeautyEffectReporter.switchLogs).clear();
    }

    @Override // app.ui.MultiGuestEffectSwitcher
    public final LevelAdjustBar getEffectLevelBar() {
        LevelAdjustBar levelAdjustBar = this.fragment.levelAdjustBar;
        // Returns a new bar built with the fragment's context instead of null, so callers always
        // get a usable bar.
        return levelAdjustBar == null ? new LevelAdjustBar(this.fragment.getContext(), null) : levelAdjustBar;
    }

    @Override // app.ui.MultiGuestEffectSwitcher
    public final ImageView getEffectSwitchView() {
        // Unlike the other view getters, this one can return null.
        return this.fragment.effectSwitchView;
    }

    @Override // app.ui.MultiGuestEffectSwitcher
    public final Map<String, String> getEffectParams() {
        // These parameters come from EventSender4, not from the fragment.
        return EventSender4.getEventParams();
    }

    @Override // app.ui.MultiGuestEffectSwitcher
    public final ScalableTextView2 getEffectLabelView() {
        ScalableTextView2 scalableTextView2 = this.fragment.titleTextView;
        // Uses the same null fallback as the level bar: a new text view built with the fragment's
        // context.
        return scalableTextView2 == null ? new ScalableTextView2(this.fragment.getContext(), null) : scalableTextView2;
    }

    @Override // app.ui.MultiGuestEffectSwitcher
    public final MultiGuestEffectSwitchFragment getFragment() {
        return this.fragment;
    }
}
