/*
 * Flow step that carries the settings for collecting a mobile number and identifies itself as
 * COLLECT_MOBILE_FROM_TT. On execute it posts a runnable to the host activity's UI thread,
 * carrying the activity, this step, the string argument and the step chain. cancel finishes the
 * activity held in activityRef, if there is one. The constructor only stores its many values, and
 * it passes extraParams to BaseFlowSession.
 */
package app.ui;

import Y.ARunnableS15S1300000_25;

import android.app.Activity;

import com.ss.android.ugc.aweme.biz.wallet.network.model.RegionMobileCodeItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class CollectMobileFromTtStep extends BaseFlowSession {
    /**
     * This class never assigns it, so until other code does, cancel returns without doing
     * anything; being weak, it does not keep a finished activity from being collected.
     */
    public WeakReference<HostActivity> activityRef;
    public final String title;
    public final String subtitle;
    public final ArrayList<RegionMobileCodeItem> regionCodeItems;
    public final boolean showRegionCode;
    public final String defaultRegionCode;
    public final String hintText;
    /**
     * Held as a function rather than a string, so the value is produced only when something
     * invokes it.
     */
    public final Function0<String> defaultValueProvider;
    public final String buttonText;
    public final String errorText;
    public final String linkUrl;
    public final String linkText;
    public final boolean enabled;
    public final String confirmTitle;
    public final String confirmMessage;
    public final boolean visible;
    public final String cancelText;
    public final String confirmText;
    public final String pageSource;
    public final String toastText;
    public final boolean autoSubmit;
    public final String scene;
    public final String sourceTag;
    /**
     * Fixed at 100 for every instance; the constructor has no parameter for it.
     */
    public final int maxLength;

    public CollectMobileFromTtStep(String title, String subtitle, ArrayList<RegionMobileCodeItem> regionCodeItems, boolean showRegionCode, String defaultRegionCode, String hintText, Function0<String> defaultValueProvider, String buttonText, String errorText, String linkUrl, String linkText, boolean enabled, String confirmTitle, String confirmMessage, boolean visible, String cancelText, String confirmText, String pageSource, String toastText, boolean autoSubmit, Map extraParams, String scene, String sourceTag) {
        super(extraParams);
        this.title = title;
        this.subtitle = subtitle;
        this.regionCodeItems = regionCodeItems;
        this.showRegionCode = showRegionCode;
        this.defaultRegionCode = defaultRegionCode;
        this.hintText = hintText;
        this.defaultValueProvider = defaultValueProvider;
        this.buttonText = buttonText;
        this.errorText = errorText;
        this.linkUrl = linkUrl;
        this.linkText = linkText;
        this.enabled = enabled;
        this.confirmTitle = confirmTitle;
        this.confirmMessage = confirmMessage;
        this.visible = visible;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.pageSource = pageSource;
        this.toastText = toastText;
        this.autoSubmit = autoSubmit;
        this.scene = scene;
        this.sourceTag = sourceTag;
        this.maxLength = 100;
    }

    @Override
    public final String getName() {
        return "COLLECT_MOBILE_FROM_TT";
    }

    @Override
    public final void execute(HostActivity hostActivity, WalletStepChain walletStepChain, String str) {
        // runOnUiThread runs the runnable at once when already on the UI thread and otherwise
        // queues it, so execute can return before the runnable has run.
        hostActivity.runOnUiThread(new ARunnableS15S1300000_25(hostActivity, this, str, walletStepChain, 7));
    }

    @Override
    public final void cancel() {
        Activity activity;
        WeakReference<HostActivity> weakReference = this.activityRef;
        // Returns when no reference was stored or its activity has been collected; get() is read
        // once into a local, so the value checked is the one finished.
        if (weakReference == null || (activity = weakReference.get()) == null) {
            return;
        }
        activity.finish();
    }
}
