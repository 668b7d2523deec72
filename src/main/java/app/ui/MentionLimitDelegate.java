/*
 * Singleton that implements IMentionLimitService by passing each checkMentionLimit call, with its
 * arguments unchanged, to the instance from MentionLimitServiceImpl.getInstance().
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.mention.service.IMentionLimitService;
import com.ss.android.ugc.aweme.mention.service.MentionLimitServiceImpl;

public final class MentionLimitDelegate implements IMentionLimitService {
    public static final MentionLimitDelegate INSTANCE = new MentionLimitDelegate();
    /**
     * Captured once when the singleton is built, so every call goes to that same object.
     */
    public final IMentionLimitService delegate = MentionLimitServiceImpl.getInstance();

    @Override // com.ss.android.ugc.aweme.mention.service.IMentionLimitService
    public final boolean checkMentionLimit(int i, Activity activity, LimitCallback limitCallback) {
        // The result comes straight from the delegate, with no checks added here.
        return delegate.checkMentionLimit(i, activity, limitCallback);
    }
}
