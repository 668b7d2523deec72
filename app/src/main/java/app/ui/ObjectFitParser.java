/*
 * Maps a fit-mode string to an ObjectFit value by exact, case-sensitive match.
 */
package app.ui;

/**
 * ObjectFit 解析器
 */
public final class ObjectFitParser {

    /**
     * 解析 ObjectFit 配置
     * @param objectFit 配置字符串
     * @return ObjectFit 枚举值
     */
    public static ObjectFit parse(String objectFit) {
        // CONTAIN is the fallback, so null, "contain", "COVER" and any unknown string all yield
        // CONTAIN; the literal-first equals calls make a null argument harmless.
        ObjectFit result = ObjectFit.CONTAIN;
        if ("cover".equals(objectFit)) {
            result = ObjectFit.COVER;
        } else {
            if ("center".equals(objectFit)) {
                result = ObjectFit.CENTER;
            } else {
                if ("fill".equals(objectFit)) {
                    result = ObjectFit.FILL;
                } else if ("scale-down".equals(objectFit)) {
                    result = ObjectFit.SCALE_DOWN;
                }
            }
        }
        return result;
    }
}
