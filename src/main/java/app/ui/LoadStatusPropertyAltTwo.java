/*
 * Singleton accessor returning the loadStatus field of a QualificationHolder; its superclass
 * receives the owner class, property name and JVM getter signature.
 */
package app.ui;

import X._18oh;

public final class LoadStatusPropertyAltTwo extends _18oh {

    public static final LoadStatusPropertyAltTwo INSTANCE = new LoadStatusPropertyAltTwo();

    public LoadStatusPropertyAltTwo() {
        super(QualificationHolder.class, "loadStatus", "getLoadStatus()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/common/ui/PcsCommonLoadStatus;", 0);
    }

    @Override
    public Object get(Object obj) {
        // Passing anything but a QualificationHolder throws ClassCastException at the cast.
        return ((QualificationHolder) obj).loadStatus;
    }
}
