package app.ui;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;

import kotlin.LazyKt;
import kotlin.math.MathKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoreHelpersTest {
    @Test
    public void joinKeepsTheGivenSeparatorAndDefaultsTheMaskedParts() {
        // 62: only the separator is given; 63: every part takes its default.
        assertEquals("a,b", ListUtils17.joinToString(Arrays.asList("a", "b"), ",", null, null, null, 62));
        assertEquals("a, b", ListUtils17.joinToString(Arrays.asList("a", "b"), ",", "[", "]", null, 63));
        assertEquals("[a|b]", ListUtils17.joinToString(Arrays.asList("a", "b"), "|", "[", "]", null, 0));
    }

    @Test
    public void dpBecomesPixelsByTheDisplayDensityAndRoundsHalfUp() {
        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        float px = DpConverter2.dpToPx(12.5f, RuntimeEnvironment.getApplication());
        assertEquals(12.5f * density, px, 0.001f);
        assertEquals(Math.round(12.5f * density), MathKt.roundToInt(px));
    }

    @Test
    public void aLazyValueIsComputedOnceOnFirstRead() {
        AtomicInteger calls = new AtomicInteger();
        Lazy<Integer> value = LazyKt.lazy(() -> calls.incrementAndGet());
        assertEquals(0, calls.get());
        assertEquals(Integer.valueOf(1), value.getValue());
        assertEquals(Integer.valueOf(1), value.getValue());
        assertEquals(1, calls.get());
    }
}
