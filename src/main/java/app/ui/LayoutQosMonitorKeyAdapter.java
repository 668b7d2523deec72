/*
 * Wire adapter for LayoutQosMonitorKey; fromValue forwards each decoded integer to
 * LayoutQosMonitorKey.fromValue to pick the constant.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class LayoutQosMonitorKeyAdapter extends EnumAdapter<LayoutQosMonitorKey> {
    public LayoutQosMonitorKeyAdapter() {
        super(LayoutQosMonitorKey.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final LayoutQosMonitorKey fromValue(int i) {
        return LayoutQosMonitorKey.fromValue(i);
    }
}
