/*
 * Singleton property accessor returning loadStatus from a QualificationHolder, built with the same
 * owner class, name and getter signature as LoadStatusProperty.
 */
package app.ui;

import X._18oh;

public final class LoadStatusPropertyAlt extends _18oh {

    public static final LoadStatusPropertyAlt INSTANCE = new LoadStatusPropertyAlt();

    public LoadStatusPropertyAlt() {
        super(QualificationHolder.class, "loadStatus", "getLoadStatus()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/common/ui/PcsCommonLoadStatus;", 0);
    }

    @Override
    public Object get(Object obj) {
        // Objects of any other type make the cast throw ClassCastException.
        return ((QualificationHolder) obj).loadStatus;
    }
}
