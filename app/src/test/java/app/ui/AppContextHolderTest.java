package app.ui;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppContextHolderTest {
    @Test
    public void asksTheProviderOnceAndKeepsTheApplicationsBaseContext() {
        AppContextHolder.appContextRef = null;
        AppContextHolder.contextProvider = null;
        assertNull(AppContextHolder.getAppContext());

        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.contextProvider = () -> app;
        assertSame(app, AppContextHolder.getAppContext());
        assertSame(app.getBaseContext(), AppContextHolder.appContextRef.get());

        AppContextHolder.contextProvider = null;
        AppContextHolder.setAppContext(new android.content.ContextWrapper(app));
        Context kept = AppContextHolder.getAppContext();
        assertSame(app.getBaseContext(), kept);
        AppContextHolder.appContextRef = null;
    }
}
