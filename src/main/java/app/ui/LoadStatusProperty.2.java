/*
 * Singleton accessor for the loadStatus field of QualificationHolder, given its owner class,
 * property name and JVM getter signature through the superclass constructor.
 */
package app.ui;

import X._18oh;

public final class LoadStatusProperty extends _18oh {

    public static final LoadStatusProperty INSTANCE = new LoadStatusProperty();

    public LoadStatusProperty() {
        super(QualificationHolder.class, "loadStatus", "getLoadStatus()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/common/ui/PcsCommonLoadStatus;", 0);
    }

    @Override
    public Object get(Object obj) {
        // Non-QualificationHolder arguments fail the cast with ClassCastException.
        return ((QualificationHolder) obj).loadStatus;
    }
}
