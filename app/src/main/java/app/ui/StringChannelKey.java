package app.ui;

/**
 * 数据频道键，值类型为 String
 */
public final class StringChannelKey extends WritableValueHolder<String> {
}
