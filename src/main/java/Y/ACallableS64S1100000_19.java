/*
 * Runs one of three background jobs, picked by kind. One starts an avatar status query for a
 * profile view model and sends a generate-more request with its current style. The other two
 * delete database rows keyed by text through one of two DAOs. Both delete branches take a pooled
 * statement, bind text as its only parameter and run it inside a transaction, then in a finally
 * block end the transaction and return the statement to the pool.
 */
package Y;

import X.TraceLogger;
import X.FriendsV3FeedDao2;
import X.AigcAvatarState;
import X.AigcChooseState;
import X.TaskProgressSource;
import X.CancelableRequest;
import X.SqlStatement;
import X.StoryThoughtDraftDaoImpl;

import com.ss.android.ugc.aweme.aigc.IAIGCAvatarService;
import com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcAvatarViewModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ACallableS64S1100000_19 implements Callable {
    /**
     * Selects the branch in call; values other than 0, 1 and 2 make call return null.
     */
    public final int kind;
    public Object target;
    public String text;

    public ACallableS64S1100000_19(Object obj, String str, int i) {
        this.kind = i;
        this.target = obj;
        this.text = str;
    }

    // Runs the background task selected by kind.
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                TraceLogger.begin("ProfileAigcAvatarViewModel@7228.fetchMoreAvatars$1$1");
                ProfileAigcAvatarViewModel profileAigcAvatarViewModel = (ProfileAigcAvatarViewModel) this.target;
                // The query task is saved in the view model's generateTask field and read back
                // from there for starting and for listener registration.
                profileAigcAvatarViewModel.generateTask = ((IAIGCAvatarService) profileAigcAvatarViewModel.aigcService.getValue()).queryAvatarStatus(this.text);
                TaskProgressSource taskProgressSource = ((ProfileAigcAvatarViewModel) this.target).generateTask;
                // A null task is neither started nor given the listener, but the request below is
                // still sent.
                if (taskProgressSource != null) {
                    taskProgressSource.start();
                }
                ProfileAigcAvatarViewModel profileAigcAvatarViewModel2 = (ProfileAigcAvatarViewModel) this.target;
                TaskProgressSource taskProgressSource2 = profileAigcAvatarViewModel2.generateTask;
                if (taskProgressSource2 != null) {
                    taskProgressSource2.registerListener(profileAigcAvatarViewModel2.hierarchyListener);
                }
                CancelableRequest cancelableRequest = CancelableRequest.INSTANCE;
                // The current state value is sent as a string. Style id and name are null when
                // hierarchyData is null.
                String obj = ((AigcAvatarState) ((ProfileAigcAvatarViewModel) this.target).getState()).stateData.value.toString();
                ProfileAigcAvatarViewModel profileAigcAvatarViewModel3 = (ProfileAigcAvatarViewModel) this.target;
                AigcChooseState aigcChooseState = profileAigcAvatarViewModel3.hierarchyData;
                String str = null;
                String str2 = aigcChooseState != null ? aigcChooseState.styleId : null;
                if (aigcChooseState != null) {
                    str = aigcChooseState.styleName;
                }
                // Sends the state string, the generate_more label, the style id and name, and the
                // view model's session id.
                CancelableRequest.send(cancelableRequest, obj, "generate_more", str2, str, 0, profileAigcAvatarViewModel3.sessionId, null, 64);
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("ProfileAigcAvatarViewModel@7228.fetchMoreAvatars$1$1");
                return unit;
            case 1:
                TraceLogger.begin("StoryThoughtDraftDao_Impl@74ce.delete$1");
                StoryThoughtDraftDaoImpl storyThoughtDraftDaoImpl = (StoryThoughtDraftDaoImpl) this.target;
                // The statement must go back to the pool, and the finally block does that even
                // when the delete throws.
                SqlStatement acquire = storyThoughtDraftDaoImpl.deleteStatementPool.acquire();
                String str3 = this.text;
                // A null text binds SQL NULL to parameter 1 instead of a string.
                if (str3 == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, str3);
                }
                // The transaction opens before the try, so the finally block only ends a
                // transaction that was begun. If executeUpdateDelete throws,
                // setTransactionSuccessful is skipped and the exception leaves call after cleanup.
                storyThoughtDraftDaoImpl.database.beginTransaction();
                Unit unit2;
                try {
                    acquire.executeUpdateDelete();
                    storyThoughtDraftDaoImpl.database.setTransactionSuccessful();
                    unit2 = Unit.INSTANCE;
                } finally {
                    storyThoughtDraftDaoImpl.database.endTransaction();
                    storyThoughtDraftDaoImpl.deleteStatementPool.release(acquire);
                }
                TraceLogger.end("StoryThoughtDraftDao_Impl@74ce.delete$1");
                return unit2;
            case 2:
                TraceLogger.begin("FriendsV3FeedDao_Impl@6b3b.removeUserFeeds$1");
                FriendsV3FeedDao2 friendsV3FeedDao2 = (FriendsV3FeedDao2) this.target;
                // Same acquire, bind, transaction and release steps as the draft delete, on the
                // friend feed DAO.
                SqlStatement acquire2 = friendsV3FeedDao2.deleteStatementPool.acquire();
                String str4 = this.text;
                if (str4 == null) {
                    acquire2.bindNull(1);
                } else {
                    acquire2.bindString(1, str4);
                }
                friendsV3FeedDao2.database.beginTransaction();
                Unit unit3;
                try {
                    acquire2.executeUpdateDelete();
                    friendsV3FeedDao2.database.setTransactionSuccessful();
                    unit3 = Unit.INSTANCE;
                } finally {
                    friendsV3FeedDao2.database.endTransaction();
                    friendsV3FeedDao2.deleteStatementPool.release(acquire2);
                }
                TraceLogger.end("FriendsV3FeedDao_Impl@6b3b.removeUserFeeds$1");
                return unit3;
        }
        return null;
    }
}
