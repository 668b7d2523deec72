/*
 * Handles a click on an effect item for the voice filter panel. Busy items are ignored, pending
 * items show a toast, and items with no effect stop early. Clicking a selected item while
 * playbackEnabled is false deselects it: the effect service stops, layouts hide, the panel is
 * dismissed, a delete action is reported and track data is cleared. Otherwise the click selects
 * the item when the network is available.
 */
package app.ui;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.tiktok.lite.R;

public final class EffectClickHandlerAlt implements EffectClickListener5 {
    public final VoiceFilterPanel owner;

    public EffectClickHandlerAlt(VoiceFilterPanel panel) {
        this.owner = panel;
    }

    @Override
    public void onEffectClick(int position, EffectItemState2 item) {
        // busyState 1 means the click is ignored silently.
        if (item.busyState == 1) {
            return;
        }

        // pendingState 1 leads only to a toast, shown when the owner has an activity.
        if (item.pendingState == 1) {
            Activity activity = owner.mActivity;
            if (activity != null) {
                CreativeToastBuilder builder = new CreativeToastBuilder();
                builder.message(activity.getResources().getString(R.string.aig));
                ToastHelper7.show(activity, 3066, builder);
            }
            return;
        }

        Effect effect = item.effect;
        if (effect == null) {
            return;
        }

        VoiceFilterPanel panel = owner;
        // Set before the branch, so both deselect and select paths leave this item as the current
        // selection.
        panel.currentSelection = item;

        if (item.selected && !panel.playbackEnabled) {
            // Deselect current effect
            boolean hasConversion = PublishEditHelper2.hasStyleConversion(panel.getPublishEditModel());
            // Conversion and playing state are captured before stopping, because stop() and the
            // resets below would change them.
            boolean wasPlaying = owner.getVmState().isPlaying();

            // The order stop, hide, dismiss, reset, sync, refresh runs before the hint is updated
            // and the action reported.
            owner.getEffectService().stop();
            owner.hideLayouts();

            if (hasConversion) {
                ((VoiceFilterCallbacks) owner.getCallbackHolder()).onDurationChanged.invoke();
            }

            owner.getEffectPanel().dismiss();
            owner.resetState();
            owner.syncRecordingState();
            owner.refreshState();

            boolean hasDub = panel.hasDubTrack();
            RelativeLayout hl = owner.hintLayout;
            if (hl == null) hl = null;
            panel.updateHint(hl, hasDub);

            FeatureSwitch.createdSource.getClass();
            boolean enabled = FeatureSwitch.isEnabled();
            // Empty by default; filled only with a non-null category resolved while the feature
            // switch is enabled.
            String stickerId = "";

            if (enabled) {
                EffectPanelView2 panelView = owner.effectPanelView;
                if (panelView == null) panelView = null;
                panelView.onEffectCancelled(item.effect);

                Effect currentEffect = item.effect;
                if (currentEffect != null) {
                    String s = EffectCategoryResolver.resolve(currentEffect);
                    stickerId = (s != null) ? s : "";
                }
            }

            PanelHelper.reportAction(owner.getPublishEditModel(), effect, "delete", stickerId);

            // Recording state is synced a second time only if conversion was present and playback
            // was active beforehand.
            if (hasConversion && wasPlaying) {
                owner.syncRecordingState();
            }
            // null clears the track data once deselection is complete.
            owner.updateTrackData(null);
        } else {
            // Select effect
            panel.playbackEnabled = false;
            // With no network the method returns after a toast, though playbackEnabled was already
            // cleared.
            if (!NetworkUtils7.isNetworkAvailable(panel.requireSceneContext())) {
                Activity activity = owner.mActivity;
                if (activity != null) {
                    CreativeToastBuilder builder = new CreativeToastBuilder();
                    builder.message(activity.getResources().getString(R.string.u6g));
                    ToastHelper7.show(activity, 3066, builder);
                }
                return;
            }

            owner.resetState();
            Effect ef = item.effect;
            // A non-null replaceable effect replaces the item at this position; every other effect
            // is added there.
            if (ef != null && EffectHelper.isReplaceable(ef)) {
                owner.replaceEffectAt(position, item);
            } else {
                owner.addEffectAt(position, item);
            }
        }
    }
}
