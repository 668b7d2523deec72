/*
 * Pairs a Java Map with a ReadableMap and converts between them. toJava turns a ReadableMap into a
 * HashMap via asHashMap, and toReadable wraps a Map with JavaOnlyMap.from. Each direction returns
 * null for null input.
 */
package app.ui;

import com.zenlafen.react.bridge.JavaOnlyMap;
import com.zenlafen.react.bridge.ReadableMap;

import java.util.Map;

/**
 * 在 Java Map 与 Lynx ReadableMap 之间转换的桥接值。
 */
public final class MapBridgeValue extends BridgeValue {
    /**
     * Both constructor values are kept here as well as being handed to the base class.
     */
    public final Map<?, ?> javaMap;
    public final ReadableMap readableMap;

    public MapBridgeValue(Map<?, ?> map, ReadableMap readableMap) {
        super(map, readableMap);
        this.javaMap = map;
        this.readableMap = readableMap;
    }

    @Override
    public final Object toJava(Object obj) {
        ReadableMap map = (ReadableMap) obj;
        if (map == null) {
            return null;
        }
        return map.asHashMap();
    }

    @Override
    public final Object toReadable(Object obj) {
        Map map = (Map) obj;
        if (map == null) {
            return null;
        }
        return JavaOnlyMap.from(map);
    }
}
