/*
 * Runs one of five unrelated actions on run(), chosen by the kind code set at construction, with
 * owner cast to the type that action needs. Kind 0 clears a pending flag and kind 1 hides a view.
 * Kind 2 tells both playbook detail tabs to go live, then opens the record screen through a host
 * schema URL built from the anchor view's playbook. Kinds 3 and 4 log a save or removal result and
 * refresh the anchor view's buttons, and any other kind does nothing.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdkapi.host.IHostAction;
import com.ss.android.ugc.tiktok.lite.R;

import org.json.JSONObject;

import webcast.data.multi_guest_play.Playbook;
import webcast.data.multi_guest_play.PlaybookContent;

public class PlaybookActionRunnable implements Task5
{
    // selects which of the grouped actions run() performs
    public final int kind;
    public Object owner;
    public static final void clearPending(PlaybookActionRunnable self) { ((PendingFlagHolder) self.owner).pending = false; }
    public static final void hideView(PlaybookActionRunnable self) {
        // 8 is View.GONE, so the view is hidden and takes no layout space.
        ViewUtils5.setVisibility(((FeedItemViewHolder2) self.owner).targetView, 8);
    }
    public static final void openRecap(PlaybookActionRunnable self) {
        // Any exception, including those from JSONObject.put, is rethrown unchanged rather than
        // wrapped.
        try {
            Logger26.info("PlaybookDetailCustomPreviewFootView", ("removeSaveReferenceInInsight success"));
            // The session is looked up twice with the same key. Each lookup is null-checked, so a
            // missing session skips only that tab's event.
            InteractSession2 session = ServiceLocator26.getService(IInteractService.class)
                    .getPlaybookSession(((PlaybookAnchorView) self.owner).sessionKey);
            if (session != null) session.sendEvent(PlaybookDetailTab.DETAIL, "go_live", null);
            InteractSession2 second = ServiceLocator26.getService(IInteractService.class)
                    .getPlaybookSession(((PlaybookAnchorView) self.owner).sessionKey);
            if (second != null) second.sendEvent(PlaybookDetailTab.POLYMERIZATION, "go_live", null);

            JSONObject params = new JSONObject();
            params.put("target_open", "1");
            Playbook playbook = ((PlaybookAnchorView) self.owner).playbook;
            // If the playbook is null, String.valueOf receives a null boxed id and yields the text
            // "null" instead of throwing.
            params.put("playbook_id", String.valueOf(playbook == null ? null : playbook.playbookId));
            Playbook playbook2 = ((PlaybookAnchorView) self.owner).playbook;
            // Unlike the other ids, the content id defaults to 0 when the playbook or its content
            // is missing, so this parameter reads "0".
            long contentId = 0L;
            if (playbook2 != null) {
                PlaybookContent content = playbook2.content;
                if (content != null) {
                    contentId = content.playbookContentId;
                }
            }
            params.put("playbook_content_id", String.valueOf(contentId));
            Playbook playbook3 = ((PlaybookAnchorView) self.owner).playbook;
            Long originalId = null;
            if (playbook3 != null) {
                PlaybookContent c = playbook3.content;
                if (c != null) {
                    originalId = c.originalPlaybookContentId;
                }
            }
            // A missing original id is sent as the text "null".
            params.put("playbook_original_content_id", String.valueOf(originalId));
            params.put("is_show_playbook_detail", 0);
            params.put("is_start_playbook", 1);
            params.put("panel_entrance", "live_recap");
            params.put("is_activity", 0);
            params.put("request_page", "live_recap");

            StringBuilder sb = StringBuilderUtils.newBuilder();
            // StringBuilder.append calls the JSON object's toString(), so the parameters are
            // embedded as JSON text right after source_params=.
            sb.append("sslocal://openRecord?enter_from=direct_shoot&tab=live&source_params=");
            sb.append(params);
            String url = StringBuilderUtils.build(sb);
            IHostAction host = ServiceLocator26.getService(IHostAction.class);
            Bundle bundle = new Bundle();
            // An empty Bundle is passed as the extra arguments to the host's schema handler.
            host.handleSchema(((PlaybookAnchorView) self.owner).hostContext, url, bundle);
        } catch (Throwable t) { throw rethrow(t); }
    }
    /**
     * Logs, shows a fixed string resource as a toast, then sets the buttons to the saved state
     * with true.
     */
    public static final void onSaveSuccess(PlaybookActionRunnable self) {
        Logger26.info("PlaybookDetailCustomPreviewFootView", ("updateSaveReferenceInInsight success"));
        ToastUtils.show(DisplayUtils3.getString(R.string.vqd));
        ((PlaybookAnchorView) self.owner).updateButtons(true);
    }
    /**
     * Refreshes the buttons with false and, unlike the save path, shows no toast.
     */
    public static final void onRemoveSuccess(PlaybookActionRunnable self) {
        Logger26.info("PlaybookDetailCustomPreviewFootView", ("removeSaveReferenceInInsight success"));
        ((PlaybookAnchorView) self.owner).updateButtons(false);
    }
    public PlaybookActionRunnable(Object owner, int kind) { this.kind = kind; this.owner = owner; }
    @Override
    public final void run() { switch (kind) {
    case 0: clearPending(this); break;
    case 1: hideView(this); break;
    case 2: openRecap(this); break;
    case 3: onSaveSuccess(this); break;
    case 4: onRemoveSuccess(this); break;
    default: break; } }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast erases to Throwable, so checked exceptions pass through as they are.
        // The declared RuntimeException return value is never produced.
        throw (T) thrown;
    }

}
