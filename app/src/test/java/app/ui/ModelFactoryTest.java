package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ModelFactoryTest {
    public interface Result {
        int getCode();

        void setCode(int code);

        long getSize();

        String getMsg();
    }

    @Test
    public void unsetPrimitiveGettersOfAnInterfaceModelReturnZero() {
        Result result = ModelFactory.create(Result.class, "page");
        assertEquals(0, result.getCode());
        assertEquals(0L, result.getSize());
        assertNull(result.getMsg());
        result.setCode(3);
        assertEquals(3, result.getCode());
    }
}
