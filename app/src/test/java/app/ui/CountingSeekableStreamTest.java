package app.ui;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import org.junit.Test;

public class CountingSeekableStreamTest {
    @Test
    public void secondSeekIsMeasuredFromTheFirst() throws Exception {
        byte[] data = new byte[20];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        CountingSeekableStream stream = new CountingSeekableStream(new ByteArrayInputStream(data));
        stream.seek(5);
        stream.seek(10);
        byte[] out = new byte[1];
        assertEquals(1, stream.read(out, 0, 1));
        assertEquals(10, out[0]);
        assertEquals(11, stream.position);
    }
}
