package app.ui;

/**
 * 数据频道键，值类型为 Long
 */
public final class LongChannelKey extends WritableValueHolder<Long> {
}
