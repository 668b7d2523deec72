/*
 * Forwards each log call's six arguments to PitayaProxy.init$lambda$2, inserting a fixed false
 * before extJson.
 */
package app.ui;

import com.bytedance.pitaya.api.PitayaProxy;

public final class PitayaInitRelay implements AppLogEventSink {
    @Override
    public final void log(String category, String tag, String label, long value, long extValue, String extJson) {
        PitayaProxy.init$lambda$2(category, tag, label, value, extValue, false, extJson);
    }
}
