/*
 * Call handler that lists the AudioManager devices returned for flag 1 as an array of strings.
 * Each string is the numeric device type, an underscore, and a name taken from groupKey.names.
 */
package app.ui;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import cs.bd.sysinfo.groupKey;

import java.util.ArrayList;

public final class AudioDeviceListProvider extends CallHandler {
    @Override
    public final Object invoke3(long session, String key, Object payload) {
        Context ctx = AppContextHolder3.instance.appContext;
        String svc = "audio";
        AudioManager audioManager = (AudioManager) ViewUtils5.getSystemService(ctx, svc);
        ArrayList deviceNames = new ArrayList();
        try {
            AudioDeviceInfo[] devices = audioManager.getDevices(1);
            for (AudioDeviceInfo device : devices) {
                int type = device.getType();
                String[] names = groupKey.names;
                // Types past the end of the names table fall back to TYPE_UNKNOWN. For example,
                // with a four-entry table type 3 reads index 3, while type 4 becomes
                // "4_TYPE_UNKNOWN".
                String typeName = names.length > type ? names[type] : "TYPE_UNKNOWN";
                deviceNames.add(String.valueOf(type) + "_" + typeName);
                StringBuilder sb = StringBuilderUtils.newBuilder().append("audio device type is ").append(String.valueOf(type) + "_" + typeName).append("\n");
                StringBuilderUtils.finish(sb);
            }
        } catch (Throwable t) {
        }
        // An exception stops the loop but still returns the entries gathered so far, which can be
        // an empty array.
        return deviceNames.toArray();
    }
}
