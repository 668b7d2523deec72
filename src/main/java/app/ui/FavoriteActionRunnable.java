/*
 * Packages a collect tap as an ActionCallback44. run passes the stored view and callback to the
 * view model's onCollectClick, and cancel does nothing.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.viewmodel.PostModeFavoriteViewModel;

public final class FavoriteActionRunnable implements ActionCallback44 {
    public final PostModeFavoriteViewModel model;
    public final View view;
    public final ViewModelCallback callback;

    public FavoriteActionRunnable(PostModeFavoriteViewModel model, View view, ViewModelCallback callback) {
        this.model = model;
        this.view = view;
        this.callback = callback;
    }

    @Override public final void run() {
        model.onCollectClick(view, callback);
    }

    @Override public final void cancel() {}
}
