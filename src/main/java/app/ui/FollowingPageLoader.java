/*
 * Loads one page of the current user's following list for the relation view model. With no state
 * given it builds a first-page query, requests the page through FollowRelationService, posts the
 * reported total to the view model, and returns a FollowingPage that carries the query for the
 * following page. A request failure reaches the caller as a RuntimeException.
 */
package app.ui;

import com.ss.android.ugc.aweme.AccountUserService;
import com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.following.CheckupRelationFollowingViewModel;
import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.model.FollowingItemList;
import com.ss.android.ugc.aweme.profile.model.User;

import java.io.IOException;

public final class FollowingPageLoader implements PageLoader<FollowingState, FollowingPage> {
    public final CheckupRelationFollowingViewModel viewModel;

    public FollowingPageLoader(CheckupRelationFollowingViewModel checkupRelationFollowingViewModel) {
        this.viewModel = checkupRelationFollowingViewModel;
    }

    @Override
    public final Object loadFollowingPage(Object followingState, LoadContinuation continuation) {
        FollowingState pageState = (FollowingState) followingState;
        // A null state means the first page, built from the signed-in user.
        if (pageState == null) {
            User currentUser = ServiceManager.get().getService(IUserService.class).getCurrentUser();
            String userId = currentUser.getUid();
            String secUserId = currentUser.getSecUid();
            // 1 when the account has address book access, otherwise 2.
            int addressBookAccess = ((AccountUserService) ServiceLocator31.get()).hasAddressBookAccess() ? 1 : 2;
            int sourceType = SourceTypeEnum.SOURCE_TYPE_BY_CREATE_TIME.getValue();
            // First page: maxTime 0, 40 per page, offset 0, empty page token, liveSortBy 1.
            pageState = new FollowingState(0L, 40, 0, sourceType, addressBookAccess, userId, secUserId, "", 1);
        }
        FollowingItemList followingList;
        try {
            // the call may throw an undeclared IOException
            if (false) {
                throw (IOException) null;
            }
            // experiment_config is always sent as null.
            followingList = (FollowingItemList) FollowRelationService.instance.getFollowingList(pageState.userId, pageState.secUserId, pageState.maxTime, pageState.count, pageState.offset, pageState.sourceType, pageState.addressBookAccess, pageState.pageToken, pageState.liveSortBy, null).execute();
        } catch (IOException e) {
            // a failed request is passed on to the caller rather than returned as an empty page
            throw new RuntimeException(e);
        }
        // postValue allows this to run off the main thread; the total is boxed first.
        this.viewModel.totalFollowingCount.postValue(BoxingUtils.boxInt(followingList.total));
        // The cursor comes from the response, e.g. a reply with minTime T and offset 40 gives next
        // maxTime T, offset 40 and count 40.
        FollowingState nextState = new FollowingState(followingList.minTime, pageState.count, followingList.offset, pageState.sourceType, pageState.addressBookAccess, pageState.userId, pageState.secUserId, followingList.nextPageToken, pageState.liveSortBy);
        return new FollowingPage(nextState, followingList);
    }
}
