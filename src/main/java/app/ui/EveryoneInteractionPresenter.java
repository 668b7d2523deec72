/*
 * Drives one radio option of the pause-interactions setting. The selected value lives in a
 * PauseInteractionsVM obtained from the build context's store owner, so any presenter that asks
 * the same owner for that class gets the same instance and sees the same interactionValue. onStart
 * observes that value and isOptionSelected reads it. submitSelection either writes the value
 * locally or, while interactions are paused, passes the submission to the parent class.
 * submitSelection also saves the old values into three mutable fields, and onUpdateSuccess later
 * reports them, so the order of these calls matters.
 */
package app.ui;

import Y.AObserverS208S0100000_22;

import android.os.BaseBundle;
import android.os.SystemClock;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.compliance.privacy.pauseinteraction.vm.PauseInteractionsVM;
import com.ss.android.ugc.aweme.network.model.BaseResponse;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Pair;

public final class EveryoneInteractionPresenter extends PrivacyRadioOption {

    public final PauseInteractionsVM pauseInteractionsVM;
    /**
     * These snapshots are taken at the start of each submitSelection, before anything changes.
     * They stay null until the first submission, so a success that arrives with no earlier
     * submitSelection reports nulls and a pause-days count of 0.
     */
    public Integer previousValue;
    public Integer previousSecondaryValue;
    public Integer pauseDays;

    public EveryoneInteractionPresenter(BuildContext2 buildContext, LocationSheetArgs config) {
        super(buildContext, config);
        pauseInteractionsVM = new ViewModelProvider(buildContext.storeOwner).get(PauseInteractionsVM.class);
    }

    @Override
    public final void onStart() {
        super.onStart();
        final int i = 1;
        pauseInteractionsVM.interactionValue.observe(buildContext.lifecycleOwner, new AObserverS208S0100000_22(this, i));
    }

    @Override
    public final void onResume() {
        super.onResume();
        long startTime = SystemClock.currentThreadTimeMillis();
        new WebJsBridgeHandler();
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair<>("permission_key", config.permissionKey);
        Integer selectedOption = getSelectedOption();
        // A missing selection is reported as 0 instead of null, so the event always carries an
        // integer permission_value.
        Integer permissionValue = selectedOption != null ? selectedOption.intValue() : 0;
        pairs[1] = new Pair<>("permission_value", permissionValue);
        Map map = MapUtilsKt.mapOfPairs(pairs);
        EventPayload13 payload = WebJsBridgeHandler.buildPayload(map);
        TrackedEvent event = new TrackedEvent(startTime, payload, "privacy_permission_change");
        EventBus13.post(event);
    }

    @Override
    public final Observable4<? extends BaseResponse> getRequest(int option) {
        // The request body is a single entry keyed by this option's permission key; for example,
        // option 2 becomes {permissionKey: 2}.
        Pair<String, Object> pair = new Pair<String, Object>(config.permissionKey, option);
        Map params = MapFactory.mapOf(pair);
        return PrivacySettingsManager2.updateSettings(params);
    }

    @Override
    public final boolean isOptionSelected(int type, boolean enabled) {
        // While paused, the caller's own enabled flag decides. Otherwise the option is selected
        // only when interactionValue equals type, and a null value selects nothing.
        if (PauseInteractionHelper.isPaused()) {
            return enabled;
        }
        Integer interactionVal = pauseInteractionsVM.interactionValue.getValue();
        boolean bl = false;
        if (interactionVal != null && interactionVal == type) {
            bl = true;
        }
        return bl;
    }

    @Override
    public final void submitSelection(int option, View view) {
        // The pre-change state has to be captured here, before the setValue below overwrites
        // interactionValue.
        previousValue = pauseInteractionsVM.interactionValue.getValue();
        previousSecondaryValue = pauseInteractionsVM.durationValue.getValue();
        pauseDays = PauseInteractionHelper.getPauseDays();
        // When paused, only the parent's submission runs and no tracking happens here. The
        // snapshot fields are still refreshed for onUpdateSuccess.
        if (PauseInteractionHelper.isPaused()) {
            super.submitSelection(option, view);
            return;
        }
        // LiveData's setValue must run on the main thread and notifies active observers before it
        // returns.
        pauseInteractionsVM.interactionValue.setValue(Integer.valueOf(option));
        BaseBundle pageExtras = buildContext.pageExtras;
        String pageName = pageExtras != null ? pageExtras.getString("enter_from") : null;
        // Option 1 is logged as click_everyone_except_friends, and every other value, including 0,
        // as click_everyone.
        String eventName = (option == 1 ? "click_everyone_except_friends" : "click_everyone");
        Integer pauseTypeClickVal = Integer.valueOf(option);
        Integer durationVal = pauseInteractionsVM.durationValue.getValue();
        int durationDays = PauseInteractionHelper.getPauseDays();
        Integer previousValueVal = previousValue;
        Integer previousSecondaryValueVal = previousSecondaryValue;
        PauseInteractionTracker.trackPauseChange(pageName, eventName, pauseTypeClickVal, durationVal, durationDays, previousValueVal, previousSecondaryValueVal, pauseDays != null ? pauseDays : 0);
    }

    @Override
    public final void onUpdateSuccess(int oldOption, int newOption, BaseResponse response) {
        // postValue, unlike setValue, may be called off the main thread and delivers the value
        // later on the main thread. Observers may therefore not see newOption right after this
        // line.
        pauseInteractionsVM.interactionValue.postValue(Integer.valueOf(newOption));
        String message = buildContext.context.getString(R.string.maj);
        TpscPrivacyRegistry.getBusiness().showToast(buildContext, message);
        BaseBundle pageExtras = buildContext.pageExtras;
        String pageName = pageExtras != null ? pageExtras.getString("enter_from") : null;
        String eventName = (newOption == 1 ? "click_everyone_except_friends" : "click_everyone");
        Integer pauseTypeClickVal = newOption;
        Integer durationVal = pauseInteractionsVM.durationValue.getValue();
        int durationDays = PauseInteractionHelper.getPauseDays();
        Integer previousValueVal = previousValue;
        Integer previousSecondaryValueVal = previousSecondaryValue;
        PauseInteractionTracker.trackPauseChange(pageName, eventName, pauseTypeClickVal, durationVal, durationDays, previousValueVal, previousSecondaryValueVal, pauseDays != null ? pauseDays : 0);
    }

}
