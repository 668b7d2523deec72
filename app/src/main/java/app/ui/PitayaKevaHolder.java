/*
 * Holds one shared Keva repository named pitaya_keva, opened at class load.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class PitayaKevaHolder {
    public static final Keva pitayaRepo = Keva.getRepo("pitaya_keva");
}
