package app.ui;

import static org.junit.Assert.assertEquals;

import com.bytedance.android.live.livedecision.ILiveDecisionService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmbFeatureRegistryTest {
    static final class DecisionService implements ILiveDecisionService, FeatureValueReader2 {
        final Map<String, Object> values = new HashMap<>();

        @Override
        public void dispatchDecisionEvent(FeatureScope scope, String key, Object value, String namespace, boolean persist) {
            values.put(key, value);
        }

        @Override
        public Object getFeatureValue(String key, String namespace, String defaultValue) {
            return values.containsKey(key) ? values.get(key) : defaultValue;
        }
    }

    @Test
    public void aCounterWithNoValueYetStartsFromZero() {
        DecisionService service = new DecisionService();
        ServiceManager.get().bind(ILiveDecisionService.class, () -> service);

        SmbFeatureRegistry.instance.incrementFeature(1, "smb_viewer_dm_open_count");
        SmbFeatureRegistry.instance.incrementFeature(1, "smb_viewer_dm_open_count");

        assertEquals(2, service.values.get("smb_viewer_dm_open_count"));
    }
}
