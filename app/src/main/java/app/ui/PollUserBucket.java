/*
 * Mutable container for two user lists, each paired with its own PollPage; the loader picks one by
 * bucketIndex 0 or any other value.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

public final class PollUserBucket {
    public List<User> firstUsers;
    public PollPage firstPage;

    public List<User> secondUsers;
    public PollPage secondPage;

    /**
     * The int argument is ignored. Both lists start null, and both pages start at offset 0 with
     * hasMore false.
     */
    public PollUserBucket(int dummy) {
        PollPage first = new PollPage(0, false);
        PollPage second = new PollPage(0, false);
        this.firstUsers = null;
        this.firstPage = first;
        this.secondUsers = null;
        this.secondPage = second;
    }
}
