package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;

import okio.ByteString;

import org.junit.Test;

public class LinkMicListChangeTest {
    @Test
    public void readsTheListChangeFromTheWireAndRefusesOneWithoutSource() throws Exception {
        LinkMicListChangeExtraInfo extra = new LinkMicListChangeExtraInfo(7L, 8L, 1.5, ByteString.of((byte) 1));
        byte[] bytes = LinkMicListChange.ADAPTER.encode(new LinkMicListChange(Arrays.asList(3L, 4L),
                LinkMicListChangeSource.VAR_LINK_MIC_LIST_CHANGE_SOURCE_LOCAL_CHANGE, extra));

        LinkMicListChange read = LinkMicListChange.ADAPTER.decode(bytes);
        assertEquals(Arrays.asList(3L, 4L), read.list_change_type);
        assertEquals(LinkMicListChangeSource.VAR_LINK_MIC_LIST_CHANGE_SOURCE_LOCAL_CHANGE, read.source);
        assertEquals(extra, read.extra_info);
        assertThrows(UnsupportedOperationException.class, () -> read.list_change_type.add(5L));

        LinkMicListChangeBuilder builder = read.newBuilder();
        builder.source = null;
        assertThrows(IllegalStateException.class, builder::build);
    }
}
