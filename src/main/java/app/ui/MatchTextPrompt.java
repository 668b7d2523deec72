package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;

public final class MatchTextPrompt extends PanelState {
    public final MatchBaseWidget widget;
    public final String placeholder;
    public final CharSequence message;

    public MatchTextPrompt(MatchBaseWidget matchBaseWidget, CharSequence charSequence) {
        this.widget = matchBaseWidget;
        // The placeholder is always empty. Only the message varies between instances.
        this.placeholder = "";
        this.message = charSequence;
    }
}
