/*
 * Builds a tag from the BIZ value, the fixed text _MultiLiveActivityViewBinder_ and the given
 * number, for example <biz>_MultiLiveActivityViewBinder_106.
 */
package app.ui;

public final class MultiLiveViewBinderNames {
    public static final String buildBinderName(int i) {
        return StringBuilderPool.release(StringBuilderPool.obtain().append(BizType5.BIZ.getValue()).append("_MultiLiveActivityViewBinder_").append(i));
    }
}
