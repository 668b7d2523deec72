package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.ss.android.ugc.tiktok.lite.R;

import org.junit.Test;

public class IconResolver2Test {
    @Test
    public void resolvesEachIconNameToItsOwnRawResource() {
        assertEquals(Integer.valueOf(R.raw.icon_start_with_uppercase), IconResolver2.getIconResId("IconStartWithUppercase"));
        assertNotEquals(IconResolver2.getIconResId("IconStarSlashFill"), IconResolver2.getIconResId("IconStartWithUppercase"));
    }
}
