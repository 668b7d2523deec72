/*
 * A consumer that runs when a password login request succeeds, inside a trace section. When the
 * result data marks a kids-mode account, it resets the rule engine and may set AppLog customer
 * headers from the current user. It also flushes AppLog if the settings-driven flush config is
 * enabled, then marks kids mode as logged in. In both kinds of account it finally runs a
 * LoginFlowTask built from the stored account, password, fragment, request and flag.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.pumbaa.ruler.adapter.api.IRuleEngineService;
import com.ss.android.common.applog.AppLog;
import com.ss.android.ugc.aweme.account.experiment.FlushETBeforeLoginExperimentConfig;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import X._0FfG;

/** Success handler for the password login request. */
public final class LoginResultHandler2<T> implements _0FfG {

  public final String account;
  public final String password;
  public final Fragment fragment;
  public final AccountFlowHost request;
  public final boolean flag;

  public LoginResultHandler2(String account, String password, Fragment fragment, AccountFlowHost request, boolean flag) {
    this.account = account;
    this.password = password;
    this.fragment = fragment;
    this.request = request;
    this.flag = flag;
  }

  @Override
  public final void accept(Object t) {
    TraceLogger.begin("NetworkHelper@8b8f.loginByPwd$2");
    // These casts are unchecked. A value that is not a LoginResponse, or data that is not
    // LoginResponseData, throws ClassCastException. A null data or resultData throws
    // NullPointerException one line later.
    LoginResponse loginResponse = (LoginResponse) t;
    // The task is built here but invoked only at the end, so all the kids-mode steps finish before
    // it starts.
    LoginFlowTask loginFlowTask = new LoginFlowTask(account, password, fragment, loginResponse, request, flag);
    LoginResponseData loginResponseData = (LoginResponseData) loginResponse.data;
    LoginResultData resultData = loginResponseData.resultData;
    boolean isKidsMode = resultData.kidsMode;
    if (isKidsMode) {
      IRuleEngineService ruleEngineService = ServiceManager.get().getService(IRuleEngineService.class);
      if (ruleEngineService != null) {
        ruleEngineService.reset();
      }
      // Headers are set here only while this feature check is off. They carry 1 for kids mode plus
      // the current user's mode and period, read from the user service.
      if (!FixKidsCustomerHeaderFeature.isEnabled()) {
        Bundle customerHeader = new Bundle();
        customerHeader.putInt("is_kids_mode", 1);
        customerHeader.putInt("user_mode",
            ((AccountUserService) ServiceLocator31.getUserService()).getCurUser().getUserMode());
        customerHeader.putInt("user_period",
            ((AccountUserService) ServiceLocator31.getUserService()).getCurUser().getUserPeriod());
        AppLog.setCustomerHeader(customerHeader);
      }
      SettingsManager2 settingsManager = SettingsManager2.getPrimaryProvider();
      Class<FlushETBeforeLoginExperimentConfig> configClass = FlushETBeforeLoginExperimentConfig.class;
      FlushETBeforeLoginExperimentConfig defaultConfig = FlushEtConfigHolder.flushEtConfig;
      // Reads the flush_kids_et_before_login setting, with the holder's shared config as the
      // default. A null result also falls back to that default just below.
      FlushETBeforeLoginExperimentConfig config = (FlushETBeforeLoginExperimentConfig) settingsManager.getValue(
          configClass,
          defaultConfig,
          "flush_kids_et_before_login",
          true);
      if (config == null) {
        config = defaultConfig;
      }
      if (config.isEnable) {
        // Pending AppLog events are flushed before kids mode is marked as logged in on the next
        // line.
        AppLog.flush();
      }
      ComplianceServiceProvider.getChildModeService().setKidsModeLoggedIn(true);
    }
    // This call runs for kids-mode and regular accounts alike.
    loginFlowTask.invoke();
    TraceLogger.end("NetworkHelper@8b8f.loginByPwd$2");
  }
}
