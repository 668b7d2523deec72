/*
 * Gates ecommerce slot visibility on the live ecommerce config. isECommerceEnabled reads the
 * enabled flag. The two setters publish the combined result to a slot's LiveData, setting it
 * directly on the main thread and posting it from any other thread.
 */
package app.ui;

import android.os.Looper;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.live.slot.IFrameSlot;
import com.bytedance.android.live.slot.IIconSlot;
import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.settings.ECommerceLiveConfig;

public final class LiveECommerceHelper {
    public static final boolean isECommerceEnabled() {
        try {
            ECommerceLiveConfig config = (ECommerceLiveConfig) SettingsManager.getInstance().getValue("live_ecommerce_config", ECommerceLiveConfig.class);
            // A missing setting falls back to a freshly constructed config, whose default enabled
            // value then decides.
            if (config == null) {
                config = new ECommerceLiveConfig();
            }
            ECommerceLiveConfig eCommerceLiveConfig = config;
            return eCommerceLiveConfig.enabled;
        } catch (Exception e) {
            ExceptionMonitor.report(e, "LiveECommerceConfig");
            // On an Exception the error is reported and the default config's flag is returned, so
            // the method does not throw Exception.
            return new ECommerceLiveConfig().enabled;
        }
    }

    public static final void setShopVisibility(IFrameSlot.SlotViewModel slotViewModel, boolean visible) {
        MutableLiveData<Pair<Boolean, String>> mutableLiveData = slotViewModel.slotVisibility;
        boolean shopVisible = true;
        // The slot is visible only when the caller asks for it and the config is enabled.
        // visible=true with enabled=false gives false, and visible=false skips the config read
        // entirely.
        if (!(visible && isECommerceEnabled())) {
            shopVisible = false;
        }

        // setValue must run on the main thread, so other threads use postValue, which applies the
        // value later on the main thread.
        if (Looper.getMainLooper().getThread() == ThreadHooks.currentThread()) {
            mutableLiveData.setValue(new Pair<>(shopVisible, "shop"));
        } else {
            mutableLiveData.postValue(new Pair<>(shopVisible, "shop"));
        }
    }

    public static final void setIconVisibility(IIconSlot.SlotViewModel slotViewModel, boolean visible) {
        MutableLiveData<Boolean> iconData = slotViewModel.iconVisibility;
        boolean iconVisible = true;
        if (!(visible && isECommerceEnabled())) {
            iconVisible = false;
        }

        // The icon's Boolean LiveData follows the same thread rule as the shop slot.
        if (Looper.getMainLooper().getThread() == ThreadHooks.currentThread()) {
            iconData.setValue(iconVisible);
        } else {
            iconData.postValue(iconVisible);
        }
    }
}
