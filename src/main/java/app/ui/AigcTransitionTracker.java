package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Reports panel events for the ep_transition scene of the prompt edit panel. Each callback looks
 * up the edit model through the panel's editor loader. It sends nothing when either lookup yields
 * null.
 */
public final class AigcTransitionTracker implements PanelActionListener3 {
    public final PromptEditPanel this$0;
    public final boolean isVip;

    public AigcTransitionTracker(PromptEditPanel promptEditPanel) {
        this.this$0 = promptEditPanel;
        // The authorization flag is read once here, so every later event reports that same value.
        this.isVip = AigcPreferences.isAuthorized();
    }

    @Override // app.ui.PanelActionListener3
    public final void onDismiss() {
        VideoPublishEditModel editModel;
        EditorContract editorLoader = this.this$0.getEditorLoader();
        // A missing loader or edit model ends the callback silently, without reporting.
        if (editorLoader == null || (editModel = editorLoader.getEditModel()) == null) {
            return;
        }
        PromptEditPanel promptEditPanel = this.this$0;
        AigcEventReporter.sendTextToVideoPanelShow(editModel, promptEditPanel.getPlayerComponent(), "ep_transition", false, this.isVip);
    }

    @Override // app.ui.PanelActionListener3
    public final void onNavigate(Context context, String mode, boolean isDefault) {
        VideoPublishEditModel editModel;
        EditorContract editorLoader = this.this$0.getEditorLoader();
        if (editorLoader == null || (editModel = editorLoader.getEditModel()) == null) {
            return;
        }
        // Formats the string resource with the fixed argument "5".
        String string = context.getString(R.string.nh4, "5");
        EditorContext2 playerComponent = this.this$0.getPlayerComponent();
        // When isDefault is true the click is reported as click_prompt_switch, and when it is
        // false as click_default_prompt.
        String clickType = isDefault ? "click_prompt_switch" : "click_default_prompt";
        // Takes the first default crop ratio. An empty ratio list gives null, which is then sent
        // as an empty string.
        String ratio = (String) CollectionHelpers.getOrNull(0, CropRatioUtils.getDefaultRatios());
        AigcEventReporter.sendTextToVideoPanelClick(editModel, playerComponent, "ep_transition", false, this.isVip, clickType, ratio == null ? "" : ratio, string, mode);
    }
}
