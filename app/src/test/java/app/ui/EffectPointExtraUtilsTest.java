package app.ui;

import static org.junit.Assert.assertEquals;

import com.ss.android.ugc.aweme.effect.EffectPointModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EffectPointExtraUtilsTest {
    private static EffectPointModel point(String extra) {
        EffectPointModel model = new EffectPointModel();
        model.setExtra(extra);
        return model;
    }

    @Test
    public void addsTheTtPropIdsAndEditPageSourcesAndDropsTtPropEffects() {
        ArrayList points = new ArrayList();
        points.add(point("{\"tt_prop\":true,\"tt_prop_id\":\"123\"}"));
        points.add(point("{\"tt_prop\":false,\"tt_prop_id\":\"9\"}"));
        points.add(point("{\"tt_prop\":true,\"tt_prop_id\":\"45\"}"));

        LinkedHashMap params = new LinkedHashMap();
        params.put("stickers", "a");
        params.put("prop_selected_from", "x");
        EffectPointExtraUtils.addStickerSource(params, points);
        EffectPointExtraUtils.addEditPageSource(params, points);
        assertEquals("a,123,45", params.get("stickers"));
        assertEquals("x,edit_page,edit_page", params.get("prop_selected_from"));

        EffectPointExtraUtils.removeTtPropEffects(points);
        assertEquals(1, points.size());
        assertEquals("", EffectPointExtraUtils.getTtPropId(((EffectPointModel) points.get(0)).getExtra()));
    }
}
