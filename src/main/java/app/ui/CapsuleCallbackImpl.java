/*
 * Capsule handler bound to one StableModeController. Its exposure and click callbacks each
 * dispatch a report event to the view model that StableModeController returns statically, carrying
 * the source "capsule", the controller's lastCheckedDate as text and the stable-mode level derived
 * from the capsule. Whether a capsule is shown or displayable, and its style, come from
 * CapsuleStyleHelper. The remaining callbacks are empty or return fixed values: priority 0,
 * message weight and priority -1, never sticky, never intercepting, always enabled.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.publicscreen.LiveCapsuleStyleItemConfig;
import com.bytedance.android.livesdk.model.message.CapsuleMessage;

import java.util.Map;

public final class CapsuleCallbackImpl implements CapsuleHandler {
    /**
     * Only lastCheckedDate is read from this instance; view model and stable-mode level are
     * reached through static methods.
     */
    public final StableModeController presenter;

    public CapsuleCallbackImpl(StableModeController presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onCapsuleExposed(CapsuleMessagePresenter capsule) {
        // The date is converted with String.valueOf, so a value of 0 is sent as "0".
        StableModeController.getViewModel().dispatch(
            new ReportToastClick("capsule", String.valueOf(presenter.lastCheckedDate), StableModeController.getStableModeLevel(capsule))
        );
        // Returns false even though the event has already been dispatched.
        return false;
    }

    @Override
    public boolean shouldShowCapsule(CapsuleMessagePresenter capsule) {
        return CapsuleStyleHelper.shouldShow();
    }

    @Override
    public void onCapsuleClicked(CapsuleMessagePresenter capsule) {
        StableModeController.getViewModel().dispatch(
            new ReportToastShow("capsule", String.valueOf(presenter.lastCheckedDate), StableModeController.getStableModeLevel(capsule))
        );
    }

    @Override
    public int getCapsulePriority() {
        return 0;
    }

    /**
     * This parameter shadows the presenter field, so the capsule presenter, not the controller, is
     * passed on.
     */
    @Override
    public boolean canDisplayCapsule(CapsuleMessagePresenter presenter) {
        return CapsuleStyleHelper.canDisplay(presenter);
    }

    @Override
    public void onCapsuleUpdate(CapsuleMessagePresenter capsule, Map<String, String> params) {

    }

    @Override
    public LiveCapsuleStyleItemConfig getStyleConfig() {
        return CapsuleStyleHelper.getDefaultStyleConfig();
    }

    @Override
    public void onCapsuleRemoved(CapsuleMessagePresenter capsule) {

    }

    @Override
    public void onCapsuleHide(CapsuleMessagePresenter capsule, Map<String, String> params) {

    }

    @Override
    public void onCapsuleCleared() {

    }

    @Override
    public void onCapsuleReset() {

    }

    @Override
    public boolean shouldInterceptMessage(MessageContext3 host, CapsuleMessage capsuleMessage) {
        return false;
    }

    @Override
    public void onMessage(CapsuleMessage bytesMessage, Map<String, String> map) {

    }

    @Override
    public void onCapsuleStatsReport(CapsuleMessagePresenter presenter, Map<String, String> properties) {

    }

    @Override
    public int getMessageWeight(CapsuleMessage message) {
        // Every incoming CapsuleMessage gets weight -1 and priority -1, unlike the 0 returned by
        // getCapsulePriority.
        return -1;
    }

    @Override
    public int getMessagePriority(CapsuleMessage dynamicMessage) {
        return -1;
    }

    @Override
    public boolean isCapsuleSticky(CapsuleMessagePresenter capsule) {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
