/*
 * When called, sets the reuse item's config title to the R.string.f5v text and calls notifyUpdate
 * so the change is shown.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ReusePermissionToastAction implements Callback19 {
    public final CommentPrivacyPanelItem reuse;

    public ReusePermissionToastAction(CommentPrivacyPanelItem commentPrivacyPanelItem) {
        this.reuse = commentPrivacyPanelItem;
    }

    @Override
    public final void call() {
        this.reuse.reuseConfig.title = new TextResource(R.string.f5v);
        this.reuse.notifyUpdate();
    }
}
