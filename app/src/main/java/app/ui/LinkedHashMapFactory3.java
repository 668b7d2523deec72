package app.ui;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class LinkedHashMapFactory3 extends LambdaBase implements Function0 {

    public LinkedHashMapFactory3() {
        super(0);
    }

    /**
     * Returns a new map per call; iteration keeps insertion order.
     */
    @Override
    public final Object invoke() {
        return new LinkedHashMap();
    }
}
