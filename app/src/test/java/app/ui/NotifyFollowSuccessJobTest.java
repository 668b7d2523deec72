package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.ss.android.ugc.aweme.profile.model.FollowStatus;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NotifyFollowSuccessJobTest {
    @Test
    public void postsTheStatusToTheRelationObservableFillingOnlyMissingIds() {
        FollowStatus status = new FollowStatus("7", 1);
        new NotifyFollowSuccessJob(status, "42", "sec-42", null).invokeSuspend(Unit.INSTANCE);
        ShadowLooper.idleMainLooper();

        FollowStatus posted = RelationManager.INSTANCE.getRelationObservable().getValue();
        assertSame(status, posted);
        assertEquals("7", posted.getUserId());
        assertEquals("sec-42", posted.getSecUserId());
    }
}
