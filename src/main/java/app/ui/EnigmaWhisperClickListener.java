/*
 * Each accepted click toggles the presenter's icon state between READY and INUSE. On the first
 * click it also shows the whisper rules and logs that they were shown. Every accepted click is
 * logged with an is_with_bubble value read from the shared BooleanHolder. The superclass receives
 * 300 as its debounce interval.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.api.revenue.enigma.IEnigmaService;

/**
 * Click listener for the Enigma whisper icon.
 */
public final class EnigmaWhisperClickListener extends DebouncedClickListener9 {
    public final EnigmaWhisperIconPresenter controller;
    public final View view;
    public final BooleanHolder holder;

    public EnigmaWhisperClickListener(EnigmaWhisperIconPresenter controller, View view, BooleanHolder holder) {
        super(300L);
        this.controller = controller;
        this.view       = view;
        this.holder     = holder;
    }

    @Override
    public final void onDebouncedClick(View v) {
        // A null view or an unavailable presenter drops the click, so neither the state nor any
        // log changes.
        if (v == null || !this.controller.checkAvailability()) return;

        IconState cur = this.controller.state;
        // Any state other than READY, INUSE included, becomes READY.
        this.controller.setState(cur == IconState.READY ? IconState.INUSE : IconState.READY);

        // Show the rules once, the first time the icon is clicked.
        if (!AppSettingsHolder3.enigmaRulesShown.getValue().booleanValue()) {
            IEnigmaService service = LiveServices.getService(IEnigmaService.class);
            if (service != null) {
                service.showWhisperRules(this.view.getContext());
            }
            EventLogBuilder ev = LiveEventFactory.createEvent("livesdk_enigma_whisper_rules_show");
            // putValue takes the value first and the key second; the holder maps true to "1" and
            // false to "0".
            ev.putValue(this.holder.element ? "1" : "0", "is_with_bubble");
            ev.send();
            // The flag is set even when the service is missing, so the rules are never retried on
            // later clicks.
            AppSettingsHolder3.enigmaRulesShown.setValue(Boolean.TRUE);
        }

        EventLogBuilder ev2 = LiveEventFactory.createEvent("livesdk_enigma_whisper_icon_click");
        ev2.putValue(this.holder.element ? "1" : "0", "is_with_bubble");
        ev2.send();
    }
}
