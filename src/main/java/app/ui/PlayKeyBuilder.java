/*
 * Builds a play key from the PLAY biz type value, a base key and an optional index suffix.
 */
package app.ui;

/**
 * 构建播放键的工具方法
 */
public final class PlayKeyBuilder {

    public static final String buildPlayKey(int index, String baseKey) {
        // Index 0 omits the suffix; for example, baseKey "abc" with index 3 gives PLAY value +
        // "_abc_3".
        if (index == 0) {
            return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(BizType5.PLAY.getValue()).append('_').append(baseKey));
        } else {
            return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(BizType5.PLAY.getValue()).append('_').append(baseKey).append('_').append(index));
        }
    }
}
