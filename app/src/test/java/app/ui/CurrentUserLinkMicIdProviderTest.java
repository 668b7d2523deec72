package app.ui;

import static org.junit.Assert.assertEquals;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.userservice.UserService;
import org.junit.Test;

public class CurrentUserLinkMicIdProviderTest {
    @Test
    public void givesTheCurrentUsersLinkMicIdOrEmptyWhenNotOnTheLink() {
        AdjustHost host = new AdjustHost();
        CurrentUserLinkMicIdProvider provider = new CurrentUserLinkMicIdProvider(host);
        assertEquals("", provider.invoke());

        LinkUser guest = new LinkUser();
        guest.userId = String.valueOf(UserService.getInstance().user().getCurrentUserId());
        guest.linkMicId = "mic-7";
        host.linkUsers.add(guest);
        assertEquals("mic-7", provider.invoke());
    }
}
