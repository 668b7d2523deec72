/*
 * Holds one Keva key-value repository, opened by a fixed repository name when an instance is
 * created.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class PhotoMvTipStore {
    public final Keva kevaRepo = Keva.getRepo("upload_photomv_tip_keva");
}
