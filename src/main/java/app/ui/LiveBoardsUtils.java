/*
 * Static helpers for the live boards UI: a check for touch-gesture effects across four effect
 * categories, and two routines that style a dialog fragment's status bar and window parameters.
 */
package app.ui;

import android.view.Gravity;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectHasSlideGestureListSetting;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.tux.system.TuxImmersionBar;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class LiveBoardsUtils {
    /**
     * 检查是否存在触屏手势的道具
     */
    public static final boolean hasTouchGesture() {
        // The first pass covers the panel and "livebackground" effects and needs the "TouchGes"
        // tag plus slide support, either from the effect itself or from the slide-gesture setting.
        EffectListProvider provider = EffectRepository.getInstance();
        List<LiveEffect> effectItems = new ArrayList<>();
        effectItems.addAll(provider.getEffects(EffectConstants.PANEL_CATEGORY));
        effectItems.addAll(provider.getEffects("livebackground"));
        List<String> tags;
        for (EffectItem effectItem : effectItems) {
            tags = effectItem.getTags();
            if(tags == null) {
                continue;
            }
            if (tags.contains("TouchGes")) {
                if (effectItem.isSlideable() ||
                    LiveEffectHasSlideGestureListSetting.INSTANCE.canSlide(effectItem.getResourceId())) {
                    return true;
                }
            }
        }
        // The list is reused for the second pass, where the tag alone is enough; null tag lists
        // are skipped in both passes.
        effectItems.clear();
        effectItems.addAll(provider.getEffects("livegame"));
        effectItems.addAll(provider.getEffects("tiktok_live_boards"));
        for (LiveEffect effectItem : effectItems) {
            tags = effectItem.getTags();
            if (tags == null) {
                continue;
            }
            if (tags.contains("TouchGes")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Acts only when the fragment's context unwraps to a non-null value: it resets the status bar
     * and makes it opaque black (ARGB 0xFF000000) and not translucent.
     */
    public static final void applyDarkBar(DialogFragment fragment) {
        if (LiveExtensions.unwrapContext(fragment.getContext()) != null) {
            TuxImmersionBar bar = ImmersionBarManager.createFragmentBar(fragment, false);
            bar.configure(false, false);
            bar.statusBar.resetState();
            bar.setStatusBarColor(0xFF000000);
            bar.statusBar.setTranslucent(false);
            bar.apply();
        }
    }


    /**
     * Sets up a bottom-anchored, full-width dialog with no background dimming.
     */
    public static final void applyDialogStyle(DialogParams dialogParams) {
        dialogParams.themeResId = R.style.ahm;
        dialogParams.gravity = Gravity.BOTTOM;
        dialogParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogParams.animationType = 3;
        dialogParams.dimAmount = 0f;
    }
}
