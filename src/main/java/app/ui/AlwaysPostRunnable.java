/*
 * Task that posts TRUE to the model's result LiveData when run. shouldPost is fixed to true, so
 * every run posts. Failed3PClickListener uses it as the cancel callback of its SMS request.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.login.auth.Failed3PServiceViewModel;

public final class AlwaysPostRunnable implements Task {
    public final boolean shouldPost;
    public final Failed3PServiceViewModel model;

    public AlwaysPostRunnable(Failed3PServiceViewModel failed3PServiceViewModel) {
        this.shouldPost = true;
        this.model = failed3PServiceViewModel;
    }

    @Override
    public final void run() {
        if (this.shouldPost) {
            this.model.resultLiveData.postValue(Boolean.TRUE);
        }
    }
}
