/*
 * Defines the create-password step of a fragment-based flow: its page configuration, a fresh
 * BaseUpdatePasswordFragment, the tag create_password, and the host whose data becomes that
 * fragment's arguments when FragmentFlowRouter shows it. When the fragment reports a
 * create-password click, the step logs a tracking event and then sends the password request.
 * Success and error are forwarded to the action sink.
 */
package app.ui;

import Y.MultiActionConsumer2;
import Y.ConsumerDispatcher4;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.account.eventtracking.SetPasswordClickNextEvent;
import com.ss.android.ugc.aweme.account.setpwd.BaseUpdatePasswordFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class CreatePasswordFlowStep extends BaseBindingFlowHandler {

    public final FlowHost args;

    public CreatePasswordFlowStep(FlowHost flowHost) {
        this.args = flowHost;
    }

    @Override
    public FlowHost getArgs() {
        return this.args;
    }

    @Override
    public void handleAction(FlowAction2 flowAction, ActionSink actionSink) {
        // Any other action type is ignored.
        if (flowAction instanceof BaseUpdatePasswordFragment.CreatePasswordActions.CreatePasswordClickAction) {
            // The event is sent before the request starts, so it is recorded whether or not the
            // request later succeeds.
            TrackingEvent event = new SetPasswordClickNextEvent();
            BaseUpdatePasswordFragment.CreatePasswordActions.CreatePasswordClickAction createPasswordClickAction =
                    (BaseUpdatePasswordFragment.CreatePasswordActions.CreatePasswordClickAction) flowAction;
            event.addParam(createPasswordClickAction.getFragment().getPageName(), "page");
            event.addParam(createPasswordClickAction.getFragment().getEnterFrom(), "enter_from");
            event.addParam(createPasswordClickAction.getFragment().getEnterMethod(), "enter_method");
            event.send();
            CreatePasswordClickActionParams params = createPasswordClickAction.getParams();
            // The fragment is passed twice, along with the password and the current rule
            // strategies; results go to the sink through consumers built with the sink, with the
            // click params on success, and with fixed numeric arguments.
            AccountSmsRequests.INSTANCE
                    .sendI18nPasswordCode(
                            createPasswordClickAction.getFragment(),
                            createPasswordClickAction.getFragment(),
                            params.password,
                            RuleStrategyProvider.getRuleStrategies(),
                            null)
                    .onSuccess(new MultiActionConsumer2(actionSink, params, 15))
                    .onError(new ConsumerDispatcher4(actionSink, 126))
                    .execute();
        }
    }

    @Override
    public TitleBarConfig getPageConfig() {
        Context appContext = AppContextHolder20.getAppContext();
        TitleBarConfig titleBarConfig = new TitleBarConfig(null, null, false, null, null, false, null, false, false, null, false, null, null, null, null, 67108863);
        titleBarConfig.message = appContext.getString(R.string.fb2);
        titleBarConfig.title = " ";
        titleBarConfig.visible = false;
        titleBarConfig.action = new CTAButtonConfig(null, 3);
        return titleBarConfig;
    }

    @Override
    public Fragment getFragment() {
        // A new fragment instance is returned on every call.
        return new BaseUpdatePasswordFragment();
    }

    @Override
    public String getId() {
        return "create_password";
    }
}
