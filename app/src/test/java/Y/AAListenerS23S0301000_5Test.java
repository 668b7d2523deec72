package Y;

import static org.junit.Assert.assertEquals;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AAListenerS23S0301000_5Test {
    @Test
    public void endOfTheFadeRestoresAlphaAndBottomMargin() {
        View view = new View(RuntimeEnvironment.getApplication());
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(10, 10);
        view.setLayoutParams(params);
        view.setAlpha(0.2f);
        params.bottomMargin = 0;

        AAListenerS23S0301000_5 listener = new AAListenerS23S0301000_5(view, params, 48, null, 1);
        listener.onAnimationCancel(new ValueAnimator());
        assertEquals(0.2f, view.getAlpha(), 0.001f);

        listener.onAnimationEnd(new ValueAnimator());
        assertEquals(1f, view.getAlpha(), 0.001f);
        assertEquals(48, ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin);
    }
}
