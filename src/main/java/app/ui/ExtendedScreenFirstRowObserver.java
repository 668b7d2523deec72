/*
 * Switches this element's visibility against the extended screen while the hideFirstRow setting is
 * off for the current data channel: SHOW hides it with GONE and HIDE makes it VISIBLE. Any other
 * state leaves visibility unchanged, and so does the setting being on.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.android.live.setting.LiveExtendedScreenUiOptimizeSetting;
import com.bytedance.android.livesdk.dataChannel.LiveExtendedScreenStatus;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

/**
 * 未开启隐藏首行时,随扩展屏显隐切换可见性
 */
public final class ExtendedScreenFirstRowObserver extends DataChannelSceneObserver<LiveExtendedScreenStatus, ExtendedScreenState> {

    public ExtendedScreenFirstRowObserver() {
        super(true);
    }

    @Override
    public void onEvent(@NonNull LayeredElementContext context,
                        @NonNull ConstraintProperty property,
                        ExtendedScreenState state) {
        // The setting is looked up on each event, so a change takes effect from the next state.
        if (!LiveExtendedScreenUiOptimizeSetting.INSTANCE.hideFirstRow(context.getDataChannel())) {
            if (state == ExtendedScreenState.SHOW) {
                property.visibility(View.GONE);
            } else if (state == ExtendedScreenState.HIDE) {
                property.visibility(View.VISIBLE);
            }
        }
    }

    @Override
    public Class<LiveExtendedScreenStatus> getType() {
        return LiveExtendedScreenStatus.class;
    }
}
