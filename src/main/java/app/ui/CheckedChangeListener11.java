/*
 * Reacts to a compound button's checked change with one of four actions chosen by kind, each
 * casting target to the type it needs. Kinds 0 and 1 pass the new state to the MiniGameCallback
 * reached through a MinisDebugSettingFragment's debugConfig, and kind 1 also saves it in storage
 * first. Kind 2 enables or disables a MinisRechargeFragment's pay button to match the box. Kind 3
 * writes the state into a MissionReminderView's checkedState, and other kinds do nothing.
 */
package app.ui;

import android.widget.CompoundButton;

import com.ss.android.ugc.aweme.minis.debug.ui.MinisDebugSettingFragment;
import com.ss.android.ugc.aweme.minis.payment.MinisRechargeFragment;

import java.util.Objects;

public class CheckedChangeListener11 implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public Object target;

    public CheckedChangeListener11(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public static final void onCheckedChanged$0(CheckedChangeListener11 checkedChangeListener1, CompoundButton compoundButton, boolean z) {
        // Either debugConfig or its handler may be null, and either being null drops the change
        // without notifying anyone.
        ServiceHolder19 serviceHolder = ((MinisDebugSettingFragment) checkedChangeListener1.target).debugConfig;
        if (serviceHolder != null) {
            MiniGameCallback callback = serviceHolder.handler;
            if (callback != null) {
                callback.onDebugOptionChanged(z);
            }
        }
    }

    public static final void onCheckedChanged$1(CheckedChangeListener11 checkedChangeListener1, CompoundButton compoundButton, boolean z) {
        NativeGameDebugConfig nativeGameDebugConfig = NativeGameDebugConfig.INSTANCE;
        Objects.requireNonNull(nativeGameDebugConfig);
        // The flag is stored before the callback check, so the choice persists even when no debug
        // handler is attached.
        NativeGameDebugConfig.getStorage().storeBoolean("IS_NATIVE_GAME_DEBUG_ENABLE_VCONSOLE", z);
        ServiceHolder19 serviceHolder = ((MinisDebugSettingFragment) checkedChangeListener1.target).debugConfig;
        if (serviceHolder != null) {
            MiniGameCallback callback = serviceHolder.handler;
            if (callback != null) {
                callback.setVConsoleEnabled(z);
            }
        }
    }

    public static final void onCheckedChanged$2(CheckedChangeListener11 checkedChangeListener1, CompoundButton compoundButton, boolean z) {
        // Unchecking disables the pay button and checking enables it; a null button is skipped.
        ActionButton2 payButton = ((MinisRechargeFragment) checkedChangeListener1.target).getPayButton();
        if (payButton != null) {
            payButton.setEnabled(z);
        }
    }

    public static final void onCheckedChanged$3(CheckedChangeListener11 checkedChangeListener1, CompoundButton compoundButton, boolean z) {
        ((MissionReminderView) checkedChangeListener1.target).checkedState.setValue(Boolean.valueOf(z));
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                onCheckedChanged$0(this, compoundButton, z);
                return;
            case 1:
                onCheckedChanged$1(this, compoundButton, z);
                return;
            case 2:
                onCheckedChanged$2(this, compoundButton, z);
                return;
            case 3:
                onCheckedChanged$3(this, compoundButton, z);
                return;
            default:
                return;
        }
    }
}
