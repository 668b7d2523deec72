/*
 * Presenter for a user's profile aweme list that remembers the current userId and the last load
 * arguments. A type 1 result is shown only when the model's userId matches the presenter's.
 * Otherwise, when the saved third argument names the current user, it reloads with those
 * arguments. Type 6 results and failures go only to AwemeListFragment2 views. Every type except 1
 * ends with finishLoading, after success or failure.
 */
package app.ui;

import android.text.TextUtils;

public final class ProfileAwemePresenter extends BasePresenter2<BaseListModel> {
    /**
     * Set through setUserId and compared with the model's userId on a type 1 result.
     */
    public String userId;
    /**
     * Arguments of the last load call, reused for a reload.
     */
    public Object[] args;

    public final void setUserId(String userId) {
        int i = OptimizerHelper.blackDenseRegionValue;
        Logger3.info("Profile_ProfileAwemePresenter", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ProfileAwemePresenter setUserId mUserId: ").append(userId)));
        this.userId = userId;
    }

    @Override
    public final void onSuccess() {
        if (this.model != null && this.view != null) {
            switch (((BaseListModel) this.model).mListQueryType) {
                case 1:
                    // A type 1 result for user A that arrives after the presenter has moved on to
                    // user B is dropped. If args[2] is "B", the saved load is sent again.
                    if (TextUtils.equals(this.userId, ((ProfileAwemeModel) this.model).userId)) {
                        if (this.view instanceof AwemeListFragment2) {
                            ((AwemeListFragment2) this.view).onLocateResult(((BaseListModel) this.model).hasLocateItem());
                        }
                        ((AwemeListView) this.view).onReplaceResult(((BaseListModel) this.model).getItems(), ((BaseListModel) this.model).isHasMore());
                    } else if (this.args != null && this.args.length > 2 && (this.args[2] instanceof String) && TextUtils.equals((String) this.args[2], this.userId)) {
                        super.load(this.args);
                    }
                    break;
                case 2:
                    ((AwemeListView) this.view).onRefreshResult(((BaseListModel) this.model).getItems(), !((BaseListModel) this.model).isNewDataEmpty() && ((BaseListModel) this.model).hasMoreUp());
                    break;
                case 4:
                    ((AwemeListView) this.view).onLoadMoreResult(((BaseListModel) this.model).getItems(), ((BaseListModel) this.model).isHasMore() && !((BaseListModel) this.model).isNewDataEmpty());
                    break;
                // Views other than AwemeListFragment2 get nothing for type 6 apart from
                // finishLoading.
                case 6:
                    if (this.view instanceof AwemeListFragment2) {
                        ((AwemeListFragment2) this.view).onListLoaded(((BaseListModel) this.model).getItems(), ((BaseListModel) this.model).isHasMore(), ((BaseListModel) this.model).hasMoreUp());
                        break;
                    }
                    break;
            }
            if (1 != ((BaseListModel) this.model).mListQueryType) {
                this.view.finishLoading();
            }
        }
    }

    @Override
    public final void onFailed(Exception exc) {
        super.onFailed(exc);
        if (this.model != null && this.view != null) {
            // After the base handling, a type 6 failure is also forwarded so the fragment can
            // react to it.
            if (6 == ((BaseListModel) this.model).mListQueryType && (this.view instanceof AwemeListFragment2)) {
                ((AwemeListFragment2) this.view).onLoadFailed(exc);
            }
            if (1 != ((BaseListModel) this.model).mListQueryType) {
                this.view.finishLoading();
            }
        }
    }

    @Override
    public final void release() {
        // Disposes the ProfileAwemeModel's pending fetches and drops the bag before the base
        // release.
        if (!(this.model == null || !(this.model instanceof ProfileAwemeModel) || ((ProfileAwemeModel) this.model) == null)) {
            DisposableBag disposableBag = ((ProfileAwemeModel) this.model).fetchDisposables;
            if (disposableBag != null) {
                disposableBag.dispose();
                ((ProfileAwemeModel) this.model).fetchDisposables = null;
            }
        }
        super.release();
    }

    @Override
    public final boolean load(Object... params) {
        // Saved before loading, so a mismatched type 1 result can re-issue the same call.
        this.args = params;
        return super.load(params);
    }
}
