package app.ui;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BundleFlattenerTest {
    @Test
    public void flattensNestedValuesIntoLeafKeysWithTheirParentsPath() {
        Bundle inner = new Bundle();
        inner.putInt("b", 1);
        Bundle bundle = new Bundle();
        bundle.putString("x", "top");
        bundle.putBundle("a", inner);
        bundle.putSerializable("m", new HashMap<>(Collections.singletonMap("k", "v")));
        bundle.putStringArrayList("l", new ArrayList<>(Arrays.asList("p", "q")));
        bundle.putBoolean("flag", true);

        Map<String, Object> flat = BundleFlattener.flattenBundle(bundle);
        Map<String, Object> expected = new HashMap<>();
        expected.put("x", "top");
        expected.put("ba.", 1);
        expected.put("km.", "v");
        expected.put("0l.", "p");
        expected.put("1l.", "q");
        assertEquals(expected, new HashMap<>(flat));
    }
}
