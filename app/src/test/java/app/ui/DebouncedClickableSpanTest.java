package app.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DebouncedClickableSpanTest {
    @Test
    public void aSecondClickWithinASecondIsDropped() {
        AtomicInteger runs = new AtomicInteger();
        DebouncedClickableSpan span = new DebouncedClickableSpan(0xFF00FF00, () -> {
            runs.incrementAndGet();
            return Unit.INSTANCE;
        });
        View view = new View(RuntimeEnvironment.getApplication());
        span.onClick(view);
        span.onClick(view);
        assertEquals(1, runs.get());

        span.onClick(new View(RuntimeEnvironment.getApplication()));
        assertEquals(2, runs.get());
    }
}
