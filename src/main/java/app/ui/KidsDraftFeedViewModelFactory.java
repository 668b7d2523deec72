/*
 * ViewModel factory that builds a KidsDraftFeedViewModel from the fragment's current feed params.
 * The two overloads that take extras delegate to shared default helpers.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.tools.draft.ftc.pages.KidsDraftVideoFeedFragment;
import com.ss.android.ugc.aweme.tools.draft.ftc.viewmodel.KidsDraftFeedViewModel;

public final class KidsDraftFeedViewModelFactory implements ViewModelProvider.Factory {
    public final KidsDraftVideoFeedFragment fragment;

    public KidsDraftFeedViewModelFactory(KidsDraftVideoFeedFragment kidsDraftVideoFeedFragment) {
        this.fragment = kidsDraftVideoFeedFragment;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // The requested class is ignored, and feedParams is read at creation time, so the view
        // model gets whatever value the fragment holds then. The cast to T is unchecked.
        return (T) new KidsDraftFeedViewModel((DraftFeedParams) this.fragment.feedParams.getValue());
    }

    @Override
    public final ViewModel create(ModelClassKey modelClass, ViewModelExtras extras) {
        return ViewModelFactoryDefaults.createForKey(this, modelClass, extras);
    }

    @Override
    public final ViewModel create(Class cls, ViewModelExtras extras) {
        return ViewModelFactoryDefaults.createWithExtras(this, cls, extras);
    }
}
