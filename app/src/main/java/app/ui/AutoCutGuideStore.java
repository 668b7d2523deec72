/*
 * Opens a named Keva key-value repository once per instance and exposes it through the public repo
 * field.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class AutoCutGuideStore {

    public AutoCutGuideStore() {
        this.repo = KevaImpl.getRepo("auto_cut_guide_everyday", 1);
    }

    public final Keva repo;
}
