/*
 * Loads the paged user list for one bucket of a poll option and stores the results in the host's
 * PollUserBucket. The constructor builds a PollDetailApi on a Retrofit instance for Api.API_URL
 * and keeps a DisposableBag and the current PollPage. PollUserListObserver updates the page,
 * reports to the callback and then calls applyUsers. applyUsers writes into the first or second
 * list depending on bucketIndex, appending when merge is true and replacing when it is false.
 */
package app.ui;

import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.framework.services.IRetrofitService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.List;

public final class PollUserListLoader {
    public final AwemeDataView<User> callback;
    public final PollUserListHost host;
    /**
     * 0 selects the bucket's first list and page; any other value selects the second.
     */
    public final int bucketIndex;
    public final PollDetailApi api;
    public final DisposableBag disposables;
    /**
     * Starts at offset 0 with hasMore false, and PollUserListObserver replaces it with a new page
     * on each response.
     */
    public PollPage page;

    public PollUserListLoader(
            AwemeDataView<User> callback,
            PollUserListHost host,
            int bucketIndex
    ) {
        this.callback = callback;
        this.host = host;
        this.bucketIndex = bucketIndex;

        PollDetailApiHolder api = PollDetailApi.INSTANCE;
        IRetrofitService service =
                ServiceManager.get().getService(IRetrofitService.class);

        // Each loader creates its own API proxy from the service obtained through ServiceManager.
        this.api = service.createNewRetrofit(Api.API_URL)
                .create(PollDetailApi.class);

        this.disposables = new DisposableBag();
        this.page = new PollPage(0, false);
    }

    /**
     * An empty or null users list leaves the bucket untouched in both modes, so its page is not
     * updated either. Without a host or a stored bucket, a new PollUserBucket is filled and only
     * kept if a host exists to receive it. Example: with bucketIndex 1, merge true, secondUsers
     * [a] and users [b], secondUsers becomes [a, b] and secondPage becomes page.
     */
    public final void applyUsers(List<User> users, PollPage page, boolean merge) {
        if (merge) {
            if (ListUtils6.isEmpty(users)) {
                return;
            }

            PollUserListHost host = this.host;
            PollUserBucket bucket =
                    host != null ? host.getBucket() : null;
            if (bucket == null) {
                bucket = new PollUserBucket(0);
            }

            if (this.bucketIndex == 0) {
                // A null list is created first so the append always has a target. The stored list
                // is mutated in place, so the host's bucket already holds the new users before
                // setBucket runs.
                if (bucket.firstUsers == null) {
                    bucket.firstUsers = new ArrayList<>();
                }

                List<User> first = bucket.firstUsers;
                if (first != null) {
                    first.addAll(users);
                }

                bucket.firstPage = page;
            } else {
                if (bucket.secondUsers == null) {
                    bucket.secondUsers = new ArrayList<>();
                }

                List<User> second = bucket.secondUsers;
                if (second != null) {
                    second.addAll(users);
                }

                bucket.secondPage = page;
            }

            // setBucket runs even when the bucket came from the host, so the host is told about
            // every update.
            PollUserListHost host2 = this.host;
            if (host2 != null) {
                host2.setBucket(bucket);
            }
        } else {
            if (ListUtils6.isEmpty(users)) {
                return;
            }

            PollUserListHost host = this.host;
            PollUserBucket bucket =
                    host != null ? host.getBucket() : null;
            if (bucket == null) {
                bucket = new PollUserBucket(0);
            }

            if (this.bucketIndex == 0) {
                // Replace mode stores the caller's list object itself, so a later merge appends
                // into that same list.
                bucket.firstUsers = users;
                bucket.firstPage = page;
            } else {
                bucket.secondUsers = users;
                bucket.secondPage = page;
            }

            PollUserListHost host2 = this.host;
            if (host2 != null) {
                host2.setBucket(bucket);
            }
        }
    }
}
