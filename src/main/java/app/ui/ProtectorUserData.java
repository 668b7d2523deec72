/*
 * Crash attachment that supplies one entry, the protector's self data as a string, for whatever
 * crash type it is asked about.
 */
package app.ui;

import com.bytedance.crash.AttachUserData;
import com.bytedance.crash.CrashType;
import com.bytedance.mt.protector.SelfDataManager;

import java.util.HashMap;
import java.util.Map;

public final class ProtectorUserData implements AttachUserData {
    @Override
    public final Map getUserData(CrashType crashType) {
        Map result = new HashMap();
        // The map is built again on each call, so the data reflects the protector's state at the
        // time of the crash.
        result.put("Protector/SelfData", SelfDataManager.LJ.LIZJ(null).toString());
        return result;
    }
}
