package app.ui;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class BPEADebugNetInfoTest {
    private static BPEADebugNetInfo info(String url) {
        return new BPEADebugNetInfo("GET", url, Collections.singletonMap("q", "1"), null);
    }

    @Test
    public void equalInfosHashAlikeAndDistinctOnesStayApart() {
        Set<BPEADebugNetInfo> infos = new HashSet<>();
        infos.add(info("https://example.com/a"));
        infos.add(info("https://example.com/a"));
        infos.add(info("https://example.com/b"));

        assertEquals(info("https://example.com/a").hashCode(), info("https://example.com/a").hashCode());
        assertEquals(2, infos.size());
    }
}
