package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.IAccountUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import org.junit.Test;

public class RerankTypeStoreTest {
    @Test
    public void keepsTheRerankTypeOfTheSignedInUserWithTheTimeItChanged() {
        ServiceManager.get().bind(IAccountUserService.class, () -> new IAccountUserService() {
            @Override public String getCurUserId() { return "42"; }
            @Override public boolean isCurUserOrgAccount() { return false; }
            @Override public boolean isOrgAccConvInterPeriod() { return false; }
        });

        RerankTypeStore.storeRerankType(3);

        assertEquals("3", Keva.getRepo("rerank_type_store").getString("42", ""));
        assertTrue(Keva.getRepo("rerank_timestamp_store").getLong("42", 0L) > 0L);
    }
}
