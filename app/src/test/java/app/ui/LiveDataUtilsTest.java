package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveDataUtilsTest {
    @Test
    public void decrementTwiceOnTheMainThreadLowersTheCountByTwo() {
        MutableLiveData<Integer> count = new MutableLiveData<>(5);
        LiveDataUtils.decrement(count);
        LiveDataUtils.decrement(count);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(3), count.getValue());
    }

    @Test
    public void setLiveDataValueOffTheMainThreadPostsTheValue() throws Exception {
        MutableLiveData<Integer> value = new MutableLiveData<>(1);
        Throwable[] thrown = new Throwable[1];
        Thread worker = new Thread(() -> {
            try {
                LiveDataUtilsKt.setLiveDataValue(value, 7);
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        worker.start();
        worker.join();
        assertNull(thrown[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(7), value.getValue());
    }
}
