/*
 * Drives the pause-duration radio option and builds its summary text. It shares
 * PauseInteractionsVM with the interaction-type option through the build context's store owner. It
 * reads and writes durationValue and passes the current interactionValue along to tracking.
 * buildSummary reads the cached privacy settings and turns the restrictions found there into one
 * localized sentence. As with the interaction option, submitSelection stores pre-change snapshots
 * in the mutable fields, and onUpdateSuccess reports them afterwards.
 */
package app.ui;

import Y.AObserverS208S0100000_22;

import android.content.Context;
import android.os.BaseBundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.compliance.privacy.pauseinteraction.vm.PauseInteractionsVM;
import com.ss.android.ugc.aweme.network.model.BaseResponse;
import com.ss.android.ugc.tiktok.lite.R;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacyUserSettingsV2;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;

public final class PauseDurationPresenter extends PrivacyRadioOption {

    public final PauseInteractionsVM pauseInteractionsVM;
    /**
     * These are pre-submission snapshots of interactionValue, durationValue and the pause-day
     * count, and they stay null until submitSelection first runs.
     */
    public Integer previousValue;
    public Integer previousSecondaryValue;
    public Integer pauseDays;

    public PauseDurationPresenter(BuildContext2 buildContext, LocationSheetArgs config) {
        super(buildContext, config);
        pauseInteractionsVM = new ViewModelProvider(buildContext.storeOwner).get(PauseInteractionsVM.class);
    }

    @Override
    public final CharSequence buildSummary(Context context, CharSequence defaultSummary) {
        PrivacyUserSettingsV2 settings = PrivacySettingsManager2.getCachedSettings();
        int enabledFrom = PrivacySettingsHelper.getIntSetting(settings, "pause_interaction_from", 0);
        // Any nonzero pause_interaction_from suppresses the summary entirely; 0 is passed as the
        // fallback for this lookup.
        if (enabledFrom != 0) {
            return null;
        }
        // A private account gets a fixed summary and skips the per-restriction list below.
        if (settings != null && PrivacyAccountChecker.isPrivateAccount(settings)) {
            return context.getString(R.string.mag);
        }
        ArrayList<Integer> items = new ArrayList<>();
        // Each check adds one label when its setting holds a specific restricted value. The checks
        // run in a fixed order (comment, mention, content reuse, then direct messages), and that
        // order sets the argument positions in the format string.
        if (PrivacySettingsHelper.getIntSetting(settings, "comment", 0) == 3) {
            items.add(R.string.ma5);
        }
        if (PrivacySettingsHelper.getIntSetting(settings, "mention", 0) == 5) {
            items.add(R.string.ma7);
        }
        if (PrivacySettingsHelper.getIntSetting(settings, "content_reuse_permission", 0) == 5) {
            items.add(R.string.ma8);
        }
        if (PrivacySettingsHelper.getIntSetting(settings, "dm_setting_friends", 0) == 3) {
            items.add(R.string.ma6);
        }
        
        // The labels are resolved to strings here so they can be passed as format arguments.
        ArrayList<String> args = new ArrayList<>(CollectionUtils2.sizeOrDefault(items, 10));
        for (Integer item : items) {
            args.add(context.getString(item));
        }
        
        // The format string is chosen by how many restrictions are listed.
        Integer resId = null;
        int count = items.size();
        switch (count) {
            case 1:
                resId = R.string.ma1;
                break;
            case 2:
                resId = R.string.ma2;
                break;
            case 3:
                resId = R.string.ma3;
                break;
            case 4:
                resId = R.string.mav;
                break;
        }

        // With no matching restriction, resId stays null and the summary is null. For example,
        // comment 3 and dm_setting_friends 3 give two items, so R.string.ma2 is formatted with the
        // comment label first and the messages label second.
        if (resId != null) {
            String[] argsArray = args.toArray(new String[0]);
            return context.getString(resId, argsArray);
        }
        return null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        final int i = 0;
        pauseInteractionsVM.durationValue.observe(buildContext.lifecycleOwner, new AObserverS208S0100000_22(this, i));
    }

    @Override
    public final Observable4<? extends BaseResponse> getRequest(int option) {
        Pair<String, Object> pair = new Pair<String, Object>(config.permissionKey, option);
        Map params = MapFactory.mapOf(pair);
        return PrivacySettingsManager2.updateSettings(params);
    }

    @Override
    public final boolean isOptionSelected(int type, boolean enabled) {
        // This uses the same rule as the interaction option but compares against durationValue.
        // While paused, the passed flag decides; otherwise only an exact match with a non-null
        // durationValue selects the option.
        if (PauseInteractionHelper.isPaused()) {
            return enabled;
        }
        Integer durationVal = pauseInteractionsVM.durationValue.getValue();
        boolean bl = false;
        if (durationVal != null && durationVal == type) {
            bl = true;
        }
        return bl;
    }

    @Override
    public final void submitSelection(int option, View view) {
        // Both shared values are snapshotted here, before durationValue is overwritten below.
        previousValue = pauseInteractionsVM.interactionValue.getValue();
        previousSecondaryValue = pauseInteractionsVM.durationValue.getValue();
        pauseDays = PauseInteractionHelper.getPauseDays();
        if (PauseInteractionHelper.isPaused()) {
            super.submitSelection(option, view);
            return;
        }
        pauseInteractionsVM.durationValue.setValue(option);
        BaseBundle pageExtras = buildContext.pageExtras;
        String pageName = pageExtras != null ? pageExtras.getString("enter_from") : null;
        // Durations 1, 3 and 7 map to their click event names; any other option is logged with an
        // empty event name.
        String eventName = option == 1 ? "click_1_day" : (option == 3 ? "click_3_days" : (option == 7 ? "click_1_week" : ""));
        // The interaction type logged is the one currently stored, not the submitted option, which
        // here is the duration.
        Integer pauseTypeClickVal = pauseInteractionsVM.interactionValue.getValue();
        Integer durationVal = Integer.valueOf(option);
        int durationDays = PauseInteractionHelper.getPauseDays();
        Integer previousValueVal = previousValue;
        Integer previousSecondaryValueVal = previousSecondaryValue;
        PauseInteractionTracker.trackPauseChange(pageName, eventName, pauseTypeClickVal, durationVal, durationDays, previousValueVal, previousSecondaryValueVal, pauseDays != null ? pauseDays : 0);
    }

    @Override
    public final void onUpdateSuccess(int oldOption, int newOption, BaseResponse response) {
        // The value is posted asynchronously, so observers of durationValue see newOption on a
        // later main-thread pass.
        pauseInteractionsVM.durationValue.postValue(newOption);
        String message = buildContext.context.getString(R.string.maj);
        TpscPrivacyRegistry.getBusiness().showToast(buildContext, message);
        BaseBundle pageExtras = buildContext.pageExtras;
        String pageName = pageExtras != null ? pageExtras.getString("enter_from") : null;
        String eventName = newOption == 1 ? "click_1_day" : (newOption == 3 ? "click_3_days" : (newOption == 7 ? "click_1_week" : ""));
        Integer pauseTypeClickVal = pauseInteractionsVM.interactionValue.getValue();
        Integer durationVal = newOption;
        int durationDays = PauseInteractionHelper.getPauseDays();
        Integer previousValueVal = previousValue;
        Integer previousSecondaryValueVal = previousSecondaryValue;
        PauseInteractionTracker.trackPauseChange(pageName, eventName, pauseTypeClickVal, durationVal, durationDays, previousValueVal, previousSecondaryValueVal, pauseDays != null ? pauseDays : 0);
    }
}
