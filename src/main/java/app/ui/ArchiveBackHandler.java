/*
 * Handles a back press in a way chosen by kind. Kind 0 resets a panel container's state, and kind
 * 1 works on the archive inbox fragment. In the archive case, normal selection mode finishes the
 * hosting activity. Multi-select mode instead returns to normal mode and reports a cancel click
 * with the selection count and the page name. Any other kind defers to the base callback.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.im.assem.BasePanelContainerAssem;
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.archive.ArchivePageViewModel;
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.archive.InboxArchiveFragment;

public class ArchiveBackHandler extends BackPressCallbackBase {
    // selects which back-press behavior this instance runs
    public final int kind;
    /**
     * The object kind acts on: a BasePanelContainerAssem for kind 0, an InboxArchiveFragment for
     * kind 1; it is cast without a check, so a mismatched pairing throws ClassCastException.
     */
    public Object host;

    public ArchiveBackHandler(Object host, int kind) {
        super(true);
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            // Kind 0 only resets the container panel and never finishes anything.
            case 0:
                ((BasePanelContainerAssem) this.host).resetPanelStateIfAttached();
                break;
            case 1:
                // Branches on the selection mode in the archive view-model's current state; a mode
                // matching neither case does nothing.
                switch (((ArchiveViewState) ((InboxArchiveFragment) this.host).getArchivePageVM2().getState()).selectionMode) {
                    case NORMAL:
                        // getActivity returns null once the fragment is detached, so finish is
                        // skipped in that case.
                        Activity activity = ((InboxArchiveFragment) this.host).getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                        break;
                    case MULTI_SELECT:
                        // The count is read before the mode is switched back to NORMAL, so it
                        // comes from the multi-select state the user is leaving; three selected
                        // items report 3.
                        int selectedCount = ArchivePageViewModel.getSelectedItems(((InboxArchiveFragment) this.host).getArchivePageVM2()).size();
                        ((InboxArchiveFragment) this.host).getArchivePageVM2().setSelectedFilter(SelectionMode3.NORMAL);
                        ChatListPage page = ((InboxArchiveFragment) this.host).getArchivePageVM2().page;
                        // pageKey stays null when the view-model has no page or the page has no
                        // config.
                        PageKey pageKey = null;
                        if (page != null) {
                            ChatListPageConfig config = page.getConfig();
                            if (config != null) {
                                pageKey = config.getKey();
                            }
                        }
                        // fall back to the archive page name when the key carries none
                        String pageName;
                        // Only a NamedPageKey with a non-null pageName supplies the name; a null
                        // key or any other key type also ends up as archive_page.
                        if (!(pageKey instanceof NamedPageKey) || (pageName = ((NamedPageKey) pageKey).pageName) == null) {
                            pageName = "archive_page";
                        }
                        ChatListAnalytics.instance.reportClick(selectedCount, pageName, "direct_click",
                                "cancel_back", null);
                        break;
                }
                break;
            default:
                // Kinds other than 0 and 1 keep the base class back behavior.
                super.handleOnBackPressed();
        }
    }
}
