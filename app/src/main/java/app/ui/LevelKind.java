/*
 * Tags how a strategy arrived at its level, each constant carrying a fixed int code from -1 up to
 * 3.
 */
package app.ui;

public enum LevelKind {
    LEVEL_INVALID(-1),
    LEVEL_UNKNOWN(0),
    LEVEL_RECOMMEND(1),   // 选择服务器推荐
    LEVEL_PROBE(2),       // 选择探测结果
    LEVEL_MANUAL(3),      // 选择手动档位
    ;

    public final int value;

    public int getValue() {
        return value;
    }

    LevelKind(int value) {
        this.value = value;
    }
}
