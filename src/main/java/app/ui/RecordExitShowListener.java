/*
 * Logs that the record exit popup was shown. When ExitPopupFlag is on, it builds its own event
 * with the enter method, draft state, shoot tab, a fixed is_from_external of 0, and the popup
 * options. Otherwise it defers to DialogEventTracker.trackShow.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import java.util.ArrayList;

public final class RecordExitShowListener implements ShowListener {
    public final DialogOwner controller;

    public RecordExitShowListener(final DialogOwner controller) {
        this.controller = controller;
    }

    @Override
    public final void onShow() {
        ToolsLog.debug("RecordExitController -> showListener new ");
        if (ExitPopupFlag.isFlagEnabled()) {
            final DialogOwner owner = this.controller;
            final ShortVideoContext context = owner.context;
            final ArrayList<String> popupOptions = owner.popupOptions;
            final EventParams params = DialogEventTracker.createParams(context);
            params.putString("enter_method_popup", DialogEventTracker.getEnterMethod(context));
            final boolean isDraft = context.creativeModel.draftInfoModel.isDraft;
            // The draft state is sent as 1 for a draft and 0 otherwise.
            params.putInt((int)(isDraft ? 1 : 0), "is_draft");
            params.putString("shoot_tab_name", context.getShootTabName());
            params.putInt(0, "is_from_external");
            // options is left out for an empty list; otherwise the entries are joined with ",",
            // for example [save, discard] gives "save,discard".
            if (!popupOptions.isEmpty()) {
                params.putString("options", CollectionUtils.joinToString(popupOptions, ",", null, null, null, 62));
            }
            EventLogger.trackEventAll("show_exit_shoot_popup", params.params);
            // Returning here keeps the fallback show event from also being logged.
            return;
        }
        DialogEventTracker.trackShow(this.controller.context);
    }
}
