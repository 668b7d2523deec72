package app.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeAttrResolver2Test {
    @Test
    public void aDimensionAttributeResolvesToItsSizeInPixels() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), android.R.style.Theme_Material_Light);
        TypedArray array = context.obtainStyledAttributes(new int[] {android.R.attr.listPreferredItemHeight});
        int height = array.getDimensionPixelSize(0, -1);
        array.recycle();

        assertEquals(Integer.valueOf(height), ThemeAttrResolver2.resolveDimen(android.R.attr.listPreferredItemHeight, context));
    }
}
