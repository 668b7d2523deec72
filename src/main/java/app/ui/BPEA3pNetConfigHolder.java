/*
 * Holds one shared default BPEA3pNetConfig, built once at class load with both flags set to true.
 */
package app.ui;

import com.ss.android.ugc.aweme.legoImp.task.pumbaa.settings.BPEA3pNetConfig;

public final class BPEA3pNetConfigHolder {
    public static final BPEA3pNetConfig defaultNetConfig;

    static {
        defaultNetConfig = new BPEA3pNetConfig(true, true);
    }
}
