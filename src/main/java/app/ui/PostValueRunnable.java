/*
 * Task that posts TRUE to the model's result LiveData only when the flag given at construction is
 * true. With false, run does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.login.auth.Failed3PServiceViewModel;

public final class PostValueRunnable implements Task {
    public final boolean shouldPost;
    public final Failed3PServiceViewModel model;

    public PostValueRunnable(boolean z, Failed3PServiceViewModel failed3PServiceViewModel) {
        this.shouldPost = z;
        this.model = failed3PServiceViewModel;
    }

    @Override
    public final void run() {
        if (this.shouldPost) {
            this.model.resultLiveData.postValue(Boolean.TRUE);
        }
    }
}
