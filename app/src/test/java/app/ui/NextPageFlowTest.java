package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NextPageFlowTest {
    @Test
    public void aStepsNextPageComesBackFromItsBundleAndAnUnknownCodeFallsBackToSmsLogin() {
        CreateNicknameStep step = new CreateNicknameStep();
        Bundle bundle = new Bundle();
        step.fillBundle(bundle);

        assertSame(NextPageType.CREATE_NICKNAME, LoginSceneResolver.fromCode(bundle.getInt("next_page")));
        assertEquals("CREATE_NICKNAME", step.toString());
        assertSame(NextPageType.PHONE_SMS_LOGIN, LoginSceneResolver.fromCode(-1));
    }
}
