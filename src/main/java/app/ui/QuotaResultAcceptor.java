/*
 * Stores a received quota list on the view model and then pushes it to quotaSubject subscribers;
 * the second argument is ignored.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcAvatarViewModel;

import java.util.List;

public final class QuotaResultAcceptor<T1, T2> implements BiConsumerAction {
    public final ProfileAigcAvatarViewModel viewModel;

    public QuotaResultAcceptor(ProfileAigcAvatarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj, Object th) {
        List list = (List) obj;
        // The field is assigned before emitting, so subscribers that read quotaList get the new
        // value.
        this.viewModel.quotaList = list;
        this.viewModel.quotaSubject.onNext(list);
    }
}
