/*
 * Runs one of three view updates when a result arrives, chosen by kind, and ignores the result
 * value. Kinds 0 and 1 swap an animation view for a static icon, and kind 2 resets a slot view
 * model's atName to false.
 */
package app.ui;

import android.widget.ImageView;

import com.bytedance.android.live.slot.BottomLeftSlotWidget;
import com.bytedance.android.live.slot.IIconSlot;

import X._154m;

public class ResultHandler6 implements ResultCallback61 {
    // Selects which result action this instance runs.
    public final int kind;
    /**
     * Must match the cast of its kind: ToolbarIconSlotPresenter for 0, BottomLeftSlotWidget for 1,
     * IIconSlot.SlotViewModel for 2.
     */
    public Object target;

    public ResultHandler6(Object target, int i) {
        kind = i;
        this.target = target;
    }

    public static final void onResult0(ResultHandler6 self, Object unused) {
        ToolbarIconSlotPresenter presenter = (ToolbarIconSlotPresenter) self.target;
        _154m animView = presenter.lottieView;
        if (animView != null) {
            // 8 and 0 are the values of Android's View.GONE and View.VISIBLE; each view is
            // null-checked on its own, so one missing view does not block the other update.
            ViewUtils2.setVisibility(8, animView);
        }
        ImageView ivIcon = presenter.iconView;
        if (ivIcon != null) {
            ViewUtils2.updateVisibility(0, ivIcon);
        }
    }

    public static final void onResult1(ResultHandler6 self, Object unused) {
        BottomLeftSlotWidget widget = (BottomLeftSlotWidget) self.target;
        _154m lottieBottomLeftSlot = widget.slotLottieView;
        if (lottieBottomLeftSlot != null) {
            ViewUtils2.setVisibility(8, lottieBottomLeftSlot);
        }
        ImageView ivBottomLeftSlot = widget.slotIconView;
        if (ivBottomLeftSlot != null) {
            ViewUtils2.updateVisibility(0, ivBottomLeftSlot);
        }
    }

    public static final void onResult2(ResultHandler6 self, Object unused) {
        IIconSlot.SlotViewModel vm = (IIconSlot.SlotViewModel) self.target;
        vm.atName.setValue(Boolean.FALSE);
    }

    @Override
    public final void onResult(Object result) {
        switch (kind) {
            case 0:
                onResult0(this, result);
                break;
            case 1:
                onResult1(this, result);
                break;
            case 2:
                onResult2(this, result);
                break;
        }
    }
}
