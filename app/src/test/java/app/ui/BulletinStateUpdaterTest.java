package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.PreviewBulletinEditWidget;

import org.junit.Test;

public class BulletinStateUpdaterTest {
    @Test
    public void copiesLogDataAndTakesItsEntrance() {
        PreviewBulletinEditWidget widget = new PreviewBulletinEditWidget();
        DecorationEditLogData source = new DecorationEditLogData();
        source.commonParams.put("decoration_entrance", "live_room");
        source.entryId = "7";
        source.isPreviewMode = true;
        new BulletinStateUpdater(widget).invoke(source);
        DecorationEditLogData current = widget.lazyHolder.getValue();
        assertEquals("7", current.entryId);
        assertEquals("", current.entryName);
        assertTrue(current.isPreviewMode);
        assertEquals("live_room", widget.boardEntrance);

        new BulletinStateUpdater(widget).invoke(null);
        assertEquals("live_take_page", widget.boardEntrance);
    }
}
