package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ss.android.ugc.tiktok.lite.R;
import org.junit.Test;

public class AvatarBadgeMapperTest {
    @Test
    public void mapsEachBadgeKeyToItsDrawableAndOthersToNone() {
        assertEquals(Integer.valueOf(R.drawable.epq), AvatarBadgeMapper.resolve(1L));
        assertEquals(Integer.valueOf(R.drawable.d6t), AvatarBadgeMapper.resolve(8L));
        assertEquals(Integer.valueOf(R.drawable.d6t), AvatarBadgeMapper.resolve(9L));
        assertEquals(Integer.valueOf(R.drawable.eyb), AvatarBadgeMapper.resolve(20L));
        assertNull(AvatarBadgeMapper.resolve(AvatarBadgeMapper.DEFAULT));
        assertNull(AvatarBadgeMapper.resolve(21L));
    }
}
