/*
 * Pairs a Java List with a ReadableArray and converts between them. toJava turns a ReadableArray
 * into an ArrayList, and toReadable wraps a List with JavaOnlyArray.from. Each direction returns
 * null for null input.
 */
package app.ui;

import com.zenlafen.react.bridge.JavaOnlyArray;
import com.zenlafen.react.bridge.ReadableArray;

import java.util.List;

/**
 * 在 Java List 与 Lynx ReadableArray 之间转换的桥接值。
 */
public final class ListBridgeValue extends BridgeValue {
    /**
     * Both constructor values are kept here as well as being handed to the base class.
     */
    public final List<?> javaList;
    public final ReadableArray readableArray;

    public ListBridgeValue(List<?> list, ReadableArray readableArray) {
        super(list, readableArray);
        this.javaList = list;
        this.readableArray = readableArray;
    }

    @Override
    public final Object toJava(Object obj) {
        ReadableArray array = (ReadableArray) obj;
        if (array == null) {
            return null;
        }
        return array.asArrayList();
    }

    @Override
    public final Object toReadable(Object obj) {
        List list = (List) obj;
        if (list == null) {
            return null;
        }
        return JavaOnlyArray.from(list);
    }
}
