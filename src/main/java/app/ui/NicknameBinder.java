/*
 * Fills the scene's action label from a user lookup. On success, the krf string resource is
 * formatted with the user's nickname. On error, the same template is formatted with the glv string
 * instead. Completion changes nothing.
 */
package app.ui;

import android.widget.TextView;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.tiktok.lite.R;

public final class NicknameBinder implements UserQueryCallback {
    public final EditPublishBottomScene presenter;

    public NicknameBinder(final EditPublishBottomScene EditPublishBottomScene) {
        this.presenter = EditPublishBottomScene;
    }

    @Override
    public void onUserLoaded(final IMUser iMUser) {
        TextView actionLabelView = this.presenter.actionLabelView;
        actionLabelView.setText(this.presenter.mView.getContext().
                getString(R.string.krf, iMUser.getNickName()));
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onLoadError(Throwable th) {
        // The fallback text goes into the same template, so the label keeps its wording around the
        // missing name.
        TextView actionLabelView = this.presenter.actionLabelView;
        actionLabelView.setText(this.presenter.mView.getContext().
                getString(R.string.krf, this.presenter.mView.getContext().
                        getString(R.string.glv)));
    }
}
