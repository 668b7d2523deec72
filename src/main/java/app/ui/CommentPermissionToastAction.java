/*
 * When called, replaces the title in the comment item's config with the R.string.f5v text. It then
 * calls notifyUpdate so the item shows the new title.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CommentPermissionToastAction implements Callback19 {
    public final CommentPrivacyItem comment;

    public CommentPermissionToastAction(CommentPrivacyItem commentPrivacyItem) {
        this.comment = commentPrivacyItem;
    }

    @Override
    public final void call() {
        this.comment.config.title = new TextResource(R.string.f5v);
        this.comment.notifyUpdate();
    }
}
