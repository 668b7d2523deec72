/*
 * Property reference that reads autoPickSelectedMedias from a ChooseMediaState, so code can handle
 * that field through one shared object.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;

public final class AutoPickSelectedMediasProperty extends StatePropertyReference {
    /**
     * Holds no state, so every caller can share this single instance.
     */
    public static final AutoPickSelectedMediasProperty INSTANCE = new AutoPickSelectedMediasProperty();

    @Override
    public final Object get(Object state) {
        // Throws ClassCastException if the argument is not a ChooseMediaState.
        return ((ChooseMediaState) state).getAutoPickSelectedMedias();
    }

    public AutoPickSelectedMediasProperty() {
        // Passes the owning class, the property name, the JVM getter signature and a flag value of
        // 0 to the base reference.
        super(ChooseMediaState.class, "autoPickSelectedMedias", "getAutoPickSelectedMedias()Lcom/ss/android/ugc/aweme/shortvideo/mvtemplate/choosemedia/AutoPickSelectedListState;", 0);
    }
}
