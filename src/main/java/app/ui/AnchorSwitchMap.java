/*
 * Fills a table once, at class load, indexed by GuideAnchor ordinal: BOTTOM gives 1, TOP gives 2,
 * and other slots stay 0. A NoSuchFieldError for a missing constant is caught and skipped.
 */
package app.ui;

/**
 * GuideAnchor 序号到 switch 分支的映射
 */
public final class AnchorSwitchMap {
    public static final int[] $SwitchMap$app$ui$GuideAnchor;

    static {
        int[] map = new int[GuideAnchor.values().length];
        try {
            map[GuideAnchor.BOTTOM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[GuideAnchor.TOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$GuideAnchor = map;
    }
}
