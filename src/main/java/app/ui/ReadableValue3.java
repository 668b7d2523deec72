package app.ui;

import com.bytedance.sdui.render.bridge.ReadableType;

/**
 * 可读取的值。
 */
public interface ReadableValue3 {
    /** 获取类型。 */
    ReadableType getType();
    /** 读取布尔值。 */
    boolean asBoolean();
    /** 读取整数。 */
    int asInt();
    /** 读取字符串。 */
    String asString();
}
