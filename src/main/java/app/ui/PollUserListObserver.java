/*
 * Handles responses from the user-list request for a PollUserListLoader. On subscribe it registers
 * the disposable and shows the load-more loading state, and on error it wraps the throwable in an
 * Exception and shows it. For each response it updates the loader's page, drops users already
 * stored in the bucket, passes the rest to the callback with the hasMore flag, and appends a copy
 * of them to the bucket.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.shortvideo.sticker.poll.PollDetailResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PollUserListObserver implements RxObserver {
    public final PollUserListLoader loader;

    public PollUserListObserver(PollUserListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSubscribe(Disposable d) {
        PollUserListLoader loader = this.loader;
        loader.disposables.add(d);
        loader.callback.showLoadMoreLoading();
    }

    @Override
    public void onError(Throwable e) {
        loader.callback.showError(new Exception(e));
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(Object value) {
        PollDetailResponse response = (PollDetailResponse) value;

        // The page is set before applyUsers runs, so the bucket stores this response's offset and
        // hasMore.
        loader.page = new PollPage(
                response.getOffset(),
                response.getHasMore()
        );

        PollUserListLoader loader = this.loader;
        List<User> responseUsers = response.getUsers();

        PollUserListHost host = loader.host;
        List<User> existing;
        // existing is the list that applyUsers will append to, chosen by the same bucketIndex
        // rule.
        if (loader.bucketIndex == 0) {
            if (host != null) {
                PollUserBucket bucket = host.getBucket();
                existing = bucket != null ? bucket.firstUsers : null;
            } else {
                existing = null;
            }
        } else {
            if (host != null) {
                PollUserBucket bucket = host.getBucket();
                existing = bucket != null ? bucket.secondUsers : null;
            } else {
                existing = null;
            }
        }

        List<User> finalUsers = responseUsers;

        // Drop users that are already present in the stored list.
        if (!ListUtils6.isEmpty(existing)) {
            if (!ListUtils6.isEmpty(responseUsers)) {
                Collection collection;

                if (responseUsers != null) {
                    collection = new ArrayList();
                    // Uids are compared with TextUtils.equals, so two null uids also count as a
                    // match. Example: stored uids [1, 2] and response uids [2, 3] collect the user
                    // with uid 2, leaving [3].
                    for (User newUser : responseUsers) {
                        User curUser = newUser;

                        if (existing != null) {
                            for (User oldUser : existing) {
                                User curOld = oldUser;
                                if (TextUtils.equals(curUser.getUid(), curOld.getUid())) {
                                    if (curOld != null) {
                                        collection.add(curUser);
                                    }
                                    break;
                                }
                            }
                        }
                    }

                    // The response list is copied so that removeAll does not change the response's
                    // own list.
                    finalUsers = new ArrayList<User>(responseUsers);
                } else {
                    collection = EmptyList2.INSTANCE;
                }

                if (!ListUtils6.isEmpty(collection) && finalUsers != null) {
                    finalUsers.removeAll(collection);
                }
            }
        }

        // The callback receives the filtered list, which is null when the response carried no
        // users.
        loader.callback.bindData(finalUsers, response.getHasMore());

        PollUserListLoader loader2 = this.loader;
        PollPage page = loader2.page;

        // A separate copy is stored, so later appends to the bucket do not change the list given
        // to the callback. A null result becomes an empty list, which applyUsers ignores.
        List<User> resultList = finalUsers != null
                ? new ArrayList<User>(finalUsers)
                : new ArrayList<User>();

        // merge is always true here, so each response is appended and never replaces the stored
        // list.
        loader2.applyUsers(resultList, page, true);
    }
}
