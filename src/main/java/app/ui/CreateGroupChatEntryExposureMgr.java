/*
 * Keeps process-wide last-exposure and last-exit records, both created with 0, and a coroutine
 * scope on the background dispatcher with its own Job. All instances share these.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountUserService;

public final class CreateGroupChatEntryExposureMgr {
    public static LastExposureData lastExposure = new LastExposureData(0);
    public static LastExitData lastExit = new LastExitData(0);
    public static final ScopeHolder scope = CoroutineScopeFactory2.create(CoroutineDispatchers.background.plus(JobFactory.newJob()));
    public final IAccountUserService accountService;
    public final BatchedListDispatcher perfTracer;

    /**
     * Both constructors end here: each fetches the account service from ServiceLocator31 and
     * creates a dispatcher named after this class.
     */
    public CreateGroupChatEntryExposureMgr(int i) {
        IAccountUserService accountUserService = ServiceLocator31.getAccountUserService();
        BatchedListDispatcher dispatcher = new BatchedListDispatcher("CreateGroupChatEntryExposureMgr", null, 6);
        this.accountService = accountUserService;
        this.perfTracer = dispatcher;
    }

    public CreateGroupChatEntryExposureMgr() {
        this(0);
    }
}
