/*
 * Shows the host's live show settings: minutes per guest, free mic access and, when the transition
 * setting is on, a transition duration. initViews wires the layout, keys the duration buttons by
 * minutes in durationViews with 0 as the custom slot, and sets selection and enabled state from
 * showConfig. Until it runs, durationViews is empty and the view fields are null, so the refresh
 * methods change no buttons. Choices are held in selectedDuration, customDuration, allowOpenMic
 * and transitionDuration, and buildShowConfig turns them back into a ShowConfig in seconds.
 * setShowConfig pushes a new config in and re-syncs the controls.
 */
package app.ui;

import app.listener.IntClickListener;
import app.listener.PairClickListener;
import app.listener.TargetClickListener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestLiveShowTransitionDurationSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.Map;

import webcast.data.multi_guest_play.ShowConfig;

/**
 * Settings dialog of the live show: duration per guest, free mic access and transition duration.
 */

public final class LiveShowSettingsDialog extends BaseLayoutDialog {
    /**
     * Receives this dialog's show, config-change and dismissal events.
     */
    public final ShowSettingsCallback callback;
    /**
     * Last config pushed in; when it is null, duration lookups fall back to 3 minutes.
     */
    public ShowConfig showConfig;
    public final DataChannel dataChannel;
    /**
     * Read as minutes in initViews: a positive value with no preset button becomes the custom
     * duration.
     */
    public final int guestIndex;
    public final String sourceScene;
    /**
     * Minutes for the custom slot, used by buildShowConfig when selectedDuration is 0; starts at
     * 5.
     */
    public int customDuration;
    /**
     * Chosen minutes, set by validDurationOrDefault or selectDuration; 0 means the custom slot.
     */
    public int selectedDuration;
    public boolean allowOpenMic;
    /**
     * Copied into ShowConfig as is; updateTransitionText splits it by 60 into minutes and a
     * remainder.
     */
    public long transitionDuration;
    public LiveIconView liveIcon;
    public SwitchView2 openMicSwitch;
    public ActionButton4 duration3Option;
    public ActionButton4 duration5Option;
    public ActionButton4 duration10Option;
    public ActionButton4 duration15Option;
    public ActionButton4 duration20Option;
    public ActionButton4 duration0Option;
    public ActionButton4 customDurationButton;
    public ImageView hintIcon;
    public ViewGroup transitionGroup;
    public ScalableTextView2 transitionStartText;
    public ScalableTextView2 transitionEndText;
    public ScalableTextView2 transitionToggleText;
    /**
     * Passed to the callback on dismiss; starts as "other".
     */
    public String dismissReason;
    /**
     * Both sheets are dismissed when the dialog detaches from its window.
     */
    public TuxSheet firstSheet;
    public TuxSheet secondSheet;
    /**
     * Maps minutes to buttons: 3, 5, 10, 15 and 20 for presets and 0 for the custom slot; filled
     * in initViews.
     */
    public final HashMap<Integer, ActionButton4> durationViews;

    /**
     * True only when multi-guest is not active, the user is the anchor and the show API reports an
     * ongoing show; a missing ShowApi passes null to isTrue.
     */
    public static boolean isFeatureEnabled() {
        if (!MultiGuestUtilKt.isMultiGuestActive()) {
            if (AnchorRoleHelper.isAnchor()) {
                ShowApi showApi = AccountProvider.getShowApi();
                if (LiveUtilsKt.isTrue(showApi != null ? Boolean.valueOf(showApi.isShowOngoing()) : null)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Turns the per-guest seconds into whole minutes and keeps them only when they match a preset,
     * else returns 0 for custom. For example, 600 s gives 10; 420 s gives 7, so 0; 90 s truncates
     * to 1 and gives 0. With no config it returns 3.
     */
    public final int validDurationOrDefault() {
        int minutes = showConfig != null ? (int)(showConfig.durationPerGuest / 60L) : 3;
        switch(minutes) {
            case 3:
            case 5:
            case 10:
            case 15:
            case 20:
                return minutes;
            default:
                return 0;
        }
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.g8q;
    }

    /**
     * Runs in this order: notify the callback, find views, label and key the presets, set
     * visibility by scene, attach listeners, select the current duration, bind duration taps, set
     * the mic switch, refresh button state, then set up the transition row and the custom label.
     */
    @Override
    public final void initViews() {
        this.callback.onShow();
        System.currentTimeMillis();
        this.rootView = this.layoutRoot;
        this.liveIcon = (LiveIconView)this.findViewById(R.id.mm0);
        this.openMicSwitch = (SwitchView2)this.findViewById(R.id.u_6);
        this.duration3Option = (ActionButton4)this.findViewById(R.id.u9z);
        this.duration5Option = (ActionButton4)this.findViewById(R.id.u_0);
        this.duration10Option = (ActionButton4)this.findViewById(R.id.u9s);
        this.duration15Option = (ActionButton4)this.findViewById(R.id.u9t);
        this.duration20Option = (ActionButton4)this.findViewById(R.id.u9w);
        this.duration0Option = (ActionButton4)this.findViewById(R.id.u_2);
        this.customDurationButton = (ActionButton4)this.findViewById(R.id.u_l);
        this.hintIcon = (ImageView)this.findViewById(R.id.dp_);
        this.transitionGroup = (ViewGroup)this.findViewById(R.id.xtt);
        this.transitionStartText = (ScalableTextView2)this.findViewById(R.id.xtu);
        this.transitionEndText = (ScalableTextView2)this.findViewById(R.id.xtw);
        this.transitionToggleText = (ScalableTextView2)this.findViewById(R.id.xtv);
        // Presets get their minute labels here; the custom slot's label comes from
        // setCustomDuration.
        ActionButton4 button = this.duration3Option;
        if (button != null) {
            button.setText(ResourceUtils4.getStringFormatted(R.string.p98, 3));
        }

        button = this.duration5Option;
        if (button != null) {
            button.setText(ResourceUtils4.getStringFormatted(R.string.p98, 5));
        }

        button = this.duration10Option;
        if (button != null) {
            button.setText(ResourceUtils4.getStringFormatted(R.string.p98, 10));
        }

        button = this.duration15Option;
        if (button != null) {
            button.setText(ResourceUtils4.getStringFormatted(R.string.p98, 15));
        }

        button = this.duration20Option;
        if (button != null) {
            button.setText(ResourceUtils4.getStringFormatted(R.string.p98, 20));
        }

        // Key 0 is the custom slot, so a config duration of 0 minutes selects that button as well.
        this.durationViews.put(3, this.duration3Option);
        this.durationViews.put(5, this.duration5Option);
        this.durationViews.put(10, this.duration10Option);
        this.durationViews.put(15, this.duration15Option);
        this.durationViews.put(20, this.duration20Option);
        this.durationViews.put(0, this.duration0Option);

        // Gives every option the same style, background and text colour, unselected, before the
        // current duration is selected further down.
        for (ActionButton4 option : this.durationViews.values()) {
            if (option != null) {
                option.styleHelper.applyStyle(0);
                option.setBackground(SelectorBackgroundFactory.createSelectorBackground(this.getContext()));
                option.setTextColor(ThemeAttributeResolver.resolveColor(R.attr.epn, this.getContext()));
                option.setSelected(false);
            }
        }

        // Playbook scenes show the custom-duration button and hint and hide the icon; other scenes
        // do the reverse.
        if (PlaybookUtils3.isPlaybookScene(this.sourceScene)) {
            ActionButton4 customButton = this.customDurationButton;
            if (customButton != null) {
                ViewVisibility4.setVisibility(0, customButton);
            }

            ImageView hint = this.hintIcon;
            if (hint != null) {
                ViewVisibility4.setVisibility(0, hint);
            }

            LiveIconView icon = this.liveIcon;
            if (icon != null) {
                ViewHider.hide(icon);
            }
        } else {
            ActionButton4 customButton = this.customDurationButton;
            if (customButton != null) {
                ViewHider.hide(customButton);
            }

            ImageView hint = this.hintIcon;
            if (hint != null) {
                ViewHider.hide(hint);
            }

            LiveIconView icon = this.liveIcon;
            if (icon != null) {
                ViewVisibility4.setVisibility(0, icon);
            }
        }

        // Each TargetClickListener gets this dialog and a different code for each control.
        button = this.customDurationButton;
        if (button != null) {
            ViewUtils5.setClickListenerOnButton(button, new TargetClickListener(this, 11));
        }

        LiveIconView icon = this.liveIcon;
        if (icon != null) {
            ViewUtils5.setClickListenerOnIcon(icon, new TargetClickListener(this, 12));
        }

        ImageView hint = this.hintIcon;
        if (hint != null) {
            ViewUtils5.setClickListenerOnImage(hint, new TargetClickListener(this, 13));
        }

        // Selection is set before taps are bound; bindDurationClick may skip binding, which leaves
        // the presets untappable while a show runs outside playbook scenes.
        this.updateSelectedDuration();
        this.bindDurationClick(this.duration3Option, 3);
        this.bindDurationClick(this.duration5Option, 5);
        this.bindDurationClick(this.duration10Option, 10);
        this.bindDurationClick(this.duration15Option, 15);
        this.bindDurationClick(this.duration20Option, 20);
        this.bindDurationClick(this.duration0Option, 0);
        // The switch starts from the config's free-mic flag and allowOpenMic copies the switch, so
        // the two agree before the listener is attached.
        SwitchView2 micSwitch = this.openMicSwitch;
        if (micSwitch != null) {
            ShowConfig config = this.showConfig;
            micSwitch.setChecked(config != null ? LiveUtilsKt.isTrue(Boolean.valueOf(config.allowOpenMicFreely)) : false);
            this.allowOpenMic = micSwitch.isChecked();
            ViewUtils5.setClickListenerOnSwitch(micSwitch, new PairClickListener(micSwitch, this, 0));
        }

        // Applies enabled and selected state now that the presets and the selection are in place.
        this.refreshDurationButtons();
        // The transition row appears only when the anchor transition setting is on; otherwise the
        // group gets 8, the value of View.GONE.
        if (MultiGuestLiveShowTransitionDurationSetting.INSTANCE.isAnchorEnableTransition()) {
            ViewGroup group = this.transitionGroup;
            if (group != null) {
                ViewUtils5.applyVisibility(0, group);
            }

            TextView startText = this.transitionStartText;
            if (startText != null) {
                startText.setText(R.string.p3e);
            }

            TextView endText = this.transitionEndText;
            if (endText != null) {
                endText.setText(R.string.p3d);
            }

            ScalableTextView2 toggleText = this.transitionToggleText;
            if (toggleText != null) {
                this.updateTransitionText();
                ViewUtils5.setClickListenerOnText(toggleText, new TargetClickListener(this, 14));
                // mutate keeps the tint from spreading to other users of the same drawable state;
                // the tinted drawable, or null, is placed to the right of the text.
                Drawable drawable = ResourceUtils4.getDrawableResource(R.drawable.f_4);
                Drawable tinted;
                if (drawable != null && (tinted = drawable.mutate()) != null) {
                    tinted.setTint(ThemeAttributeResolver.resolveColor(R.attr.esi, toggleText.getContext()));
                } else {
                    tinted = null;
                }

                toggleText.setCompoundDrawablesWithIntrinsicBounds(null, null, tinted, null);
            }
        } else {
            ViewGroup group = this.transitionGroup;
            if (group != null) {
                ViewUtils5.applyVisibility(8, group);
            }
        }

        // A positive guestIndex with no preset becomes the custom duration. For example, 7
        // relabels the custom slot and sets customDuration to 7, while 5 is a preset and is
        // skipped.
        if (this.durationViews.get(this.guestIndex) == null && this.guestIndex > 0) {
            this.setCustomDuration(this.guestIndex);
        }

    }

    /**
     * Uses customDuration when the custom slot is selected and converts minutes to seconds. For
     * example, selectedDuration 0 with customDuration 7 gives 420; selectedDuration 10 gives 600.
     */
    public final ShowConfig buildShowConfig() {
        ShowConfig config = new ShowConfig();
        config.durationPerGuest = (long)(this.selectedDuration == 0 ? this.customDuration : this.selectedDuration) * 60L;
        config.allowOpenMicFreely = this.allowOpenMic;
        config.transitionDurationOfConfig = this.transitionDuration;
        return config;
    }

    /**
     * Marks the button for the config's minutes as selected and enabled without clearing the
     * others; with no config it picks the 3-minute preset.
     */
    public final void updateSelectedDuration() {
        int durationInMinute = this.showConfig != null ? (int)(this.showConfig.durationPerGuest / 60L) : 3;
        View view = this.durationViews.get(durationInMinute);
        // Minutes with no preset, such as 7 from 420 s, go to the custom slot, which is relabelled
        // with them; with no config and no button (before initViews fills the map) it returns
        // without selecting anything.
        if (view == null) {
            if (this.showConfig == null) {
                return;
            }

            view = this.duration0Option;
            this.setCustomDuration(durationInMinute);
        }

        if (view != null) {
            view.setSelected(true);
            view.setEnabled(true);
        }

    }

    public final void refreshDurationButtons() {
        ShowApi showApi = AccountProvider.getShowApi();
        // When no show is ongoing, a voice-chat or anchor user outside playbook scenes gets every
        // button enabled, with only the one keyed by selectedDuration selected; anyone else gets
        // every button enabled with selection left unchanged.
        if (!LiveUtilsKt.isTrue(showApi != null ? Boolean.valueOf(showApi.isShowOngoing()) : null)) {
            if (!PlaybookUtils3.isPlaybookScene(this.sourceScene) && (VoiceChatFlag.isActive() || AnchorRoleHelper.isAnchor())) {
                for (Map.Entry<Integer, ActionButton4> entry : this.durationViews.entrySet()) {
                    Integer key = entry.getKey();
                    boolean selected = key != null && key.intValue() == this.selectedDuration;
                    View option = entry.getValue();
                    if (option != null) {
                        option.setEnabled(true);
                        option.setSelected(selected);
                    }
                }

                return;
            }

            for (View option : this.durationViews.values()) {
                if (option != null) {
                    option.setEnabled(true);
                }
            }
        } else {
            // Only the current duration stays enabled
            for (Map.Entry<Integer, ActionButton4> entry : this.durationViews.entrySet()) {
                Integer key = entry.getKey();
                // For example, with selectedDuration 10 only the 10-minute button stays enabled
                // and selected, and the rest take the disabled text colour.
                boolean enabledFlag = key != null && key.intValue() == this.selectedDuration;
                ActionButton4 option = entry.getValue();
                if (option != null) {
                    option.setEnabled(enabledFlag);
                    option.setSelected(enabledFlag);
                    if (option.isEnabled()) {
                        option.setTextColor(ThemeAttributeResolver.resolveColor(R.attr.epn, this.getContext()));
                    } else {
                        option.setTextColor(ThemeAttributeResolver.resolveColor(R.attr.epo, this.getContext()));
                    }
                }
            }
        }

    }

    /**
     * Re-syncs the selection, mic switch and transition duration from showConfig, then reapplies
     * button state.
     */
    public final void refreshFromConfig() {
        AnchorRoleHelper.log("LiveShowSettingsDialog updateShowTimeAndMicPermission");
        ShowConfig config = this.showConfig;
        Integer durationInMinute = config != null ? Integer.valueOf((int)(config.durationPerGuest / 60L)) : null;

        // Duration is locked only outside playbook scenes while a show is ongoing; then the
        // config's duration is always reselected.
        boolean locked = false;
        if (!PlaybookUtils3.isPlaybookScene(this.sourceScene)) {
            ShowApi showApi = AccountProvider.getShowApi();
            locked = LiveUtilsKt.isTrue(showApi != null ? Boolean.valueOf(showApi.isShowOngoing()) : null);
        }

        if (locked) {
            this.updateSelectedDuration();
            this.selectedDuration = this.validDurationOrDefault();
        } else {
            View customButton = this.duration0Option;
            // A selected custom duration that already matches the config is kept
            if (customButton == null || !customButton.isSelected()
                    || durationInMinute == null || durationInMinute.intValue() != this.customDuration) {
                // For example, a config of 420 s while the custom slot holds 5 reselects: the slot
                // is relabelled 7 and selectedDuration becomes 0.
                this.updateSelectedDuration();
                this.selectedDuration = this.validDurationOrDefault();
            }
        }

        SwitchView2 micSwitch = this.openMicSwitch;
        if (micSwitch != null) {
            ShowConfig current = this.showConfig;
            this.allowOpenMic = current != null && LiveUtilsKt.isTrue(current.allowOpenMicFreely);
            if (this.allowOpenMic != micSwitch.isChecked()) {
                micSwitch.setChecked(this.allowOpenMic);
            }
        }

        ShowConfig current = this.showConfig;
        // A missing config resets the transition to 0.
        this.transitionDuration = current != null ? current.transitionDurationOfConfig : 0L;
        this.refreshDurationButtons();
    }

    /**
     * For example, 90 gives 1 and 30 with the two-argument string, and 45 gives 45 with the
     * one-argument string; values under 60 never show minutes.
     */
    public final void updateTransitionText() {
        TextView toggleText = this.transitionToggleText;
        if (toggleText != null) {
            long duration = this.transitionDuration;
            long secondsPerMinute = 60;
            long minutes = duration / secondsPerMinute;
            long seconds = duration % secondsPerMinute;
            String s = duration >= 60L ? ResourceUtils4.getStringFormatted(R.string.p3b, minutes, seconds) : ResourceUtils4.getStringFormatted(R.string.p3c, seconds);
            toggleText.setText(s);
        }

    }

    /**
     * The callback hears of the dismissal after the base dismiss, with the current dismissReason.
     */
    @Override
    public final void dismiss() {
        super.dismiss();
        this.callback.onDismissed(this.dismissReason);
    }

    /**
     * dismissAllowingStateLoss closes the sheets even after the host has saved its state, where a
     * plain dismiss would throw.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DialogFragment it = this.firstSheet;
        if (it != null) {
            it.dismissAllowingStateLoss();
        }

        it = this.secondSheet;
        if (it != null) {
            it.dismissAllowingStateLoss();
        }

    }

    /**
     * The first loop selects and enables the matching button, the second clears every selection,
     * and the third reselects only the match. The minutes are then stored and the rebuilt config
     * is reported.
     */
    public final void selectDuration(int durationInMinutes) {
        for (Map.Entry<Integer, ActionButton4> entry : this.durationViews.entrySet()) {
            Integer key = entry.getKey();
            if (key != null && key.intValue() == durationInMinutes) {
                View option = entry.getValue();
                if (option != null) {
                    option.setSelected(true);
                    option.setEnabled(true);
                }
            }
        }

        for (View option : this.durationViews.values()) {
            if (option != null) {
                option.setSelected(false);
            }
        }

        View selected = this.durationViews.get(durationInMinutes);
        if (selected != null) {
            selected.setSelected(true);
        }

        // onConfigChanged receives seconds; for example, 15 gives durationPerGuest 900.
        this.selectedDuration = durationInMinutes;
        this.callback.onConfigChanged(this.buildShowConfig());
    }

    /**
     * Always stores the config and updates the transition text. A full refresh runs only when
     * multi-guest is active with a non-zero voice-chat mode, or when it is inactive and the user
     * is the anchor. Without that refresh, transitionDuration keeps its old value, so the text
     * does not change.
     */
    public final void setShowConfig(ShowConfig showConfig) {
        this.showConfig = showConfig;
        if (MultiGuestUtilKt.isMultiGuestActive()) {
            if (VoiceChatFlag.getMode() != 0) {
                this.refreshFromConfig();
            }
        } else if (AnchorRoleHelper.isAnchor()) {
            this.refreshFromConfig();
        }

        this.updateTransitionText();
    }

    /**
     * Relabels the custom slot and stores its minutes; it does not select the slot.
     */
    public final void setCustomDuration(int minutes) {
        ActionButton4 duration0Option = this.duration0Option;
        if (duration0Option != null) {
            duration0Option.setText(ResourceUtils4.getStringFormatted(R.string.p98, minutes));
        }

        this.customDuration = minutes;
    }

    /**
     * Outside playbook scenes while a show is ongoing, no listener is attached; otherwise the tap
     * listener gets the preset's minutes and this dialog.
     */
    public final void bindDurationClick(ActionButton4 view, int durationInMinutes) {
        if (!PlaybookUtils3.isPlaybookScene(this.sourceScene)) {
            ShowApi showApi = AccountProvider.getShowApi();
            if (LiveUtilsKt.isTrue(showApi != null ? Boolean.valueOf(showApi.isShowOngoing()) : null)) {
                return;
            }
        }

        if (view != null) {
            ViewUtils5.setClickListenerOnButton(view, new IntClickListener(durationInMinutes, this, 0));
        }

    }

    /**
     * The base's second argument is true outside playbook scenes.
     */
    public LiveShowSettingsDialog(Context context, ShowSettingsCallback callback, ShowConfig showConfig, DataChannel dataChannel, int guestIndex, String sourceScene) {
        super(context, !PlaybookUtils3.isPlaybookScene(sourceScene));
        this.callback = callback;
        this.showConfig = showConfig;
        this.dataChannel = dataChannel;
        this.guestIndex = guestIndex;
        this.sourceScene = sourceScene;
        // 5 is only a starting value: selectedDuration is then replaced by the config's preset
        // minutes, by 3 with no config, or by 0 for custom.
        this.customDuration = 5;
        this.selectedDuration = 5;
        this.durationViews = new HashMap<>();
        this.dismissReason = "other";
        this.selectedDuration = this.validDurationOrDefault();
        ShowConfig config = this.showConfig;
        // The free-mic flag is read raw here, while initViews and refreshFromConfig pass it
        // through isTrue.
        this.allowOpenMic = config != null ? config.allowOpenMicFreely : false;
        this.transitionDuration = config != null ? config.transitionDurationOfConfig : 0L;
    }
}
