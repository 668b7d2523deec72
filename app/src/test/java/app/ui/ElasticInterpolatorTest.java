package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ElasticInterpolatorTest {
    @Test
    public void startsAtZeroOvershootsAndSettlesAtOne() {
        ElasticInterpolator standard = new ElasticInterpolator();
        assertEquals(0f, standard.getInterpolation(0f), 1e-4f);
        assertEquals(1f, standard.getInterpolation(1f), 2e-3f);
        assertTrue(standard.getInterpolation(0.2f) > 1f);

        ElasticInterpolator slow = new ElasticInterpolator(1.871f);
        assertEquals(0f, slow.getInterpolation(0f), 1e-4f);
        assertTrue(slow.getInterpolation(0.2f) != standard.getInterpolation(0.2f));
    }
}
