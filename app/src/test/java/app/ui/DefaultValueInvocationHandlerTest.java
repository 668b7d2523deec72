package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DefaultValueInvocationHandlerTest {
    interface CountApi {
        Integer count();

        int size();
    }

    @Test
    public void answersZeroForIntAndBoxedInteger() {
        CountApi api = ApiServiceFactory.create(CountApi.class);
        assertEquals(Integer.valueOf(0), api.count());
        assertEquals(0, api.size());
    }
}
