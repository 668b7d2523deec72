/*
 * Singleton property reference that reads the enable Boolean of a CutVideoSpeedState through its
 * getter.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoSpeedState;

public final class CutVideoSpeedEnableProperty extends BasePropertyReference {
    public static final CutVideoSpeedEnableProperty INSTANCE = new CutVideoSpeedEnableProperty();

    public CutVideoSpeedEnableProperty() {
        // The last string is the JVM signature of the getter this reference stands for.
        super(CutVideoSpeedState.class, "enable", "getEnable()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any object other than a CutVideoSpeedState raises ClassCastException.
        return ((CutVideoSpeedState) obj).getEnable();
    }
}
