/*
 * Handles the response to a kids settings request. A zero status code passes the settings to the
 * callback and refills the shared retry budget to 3. A non-zero code or an error reports failure
 * and refetches while budget remains. Each outcome goes to KidsApiMonitor with the api id and
 * start time: result 0 for a received response and -1 for an error.
 */
package app.ui;

import com.ss.android.ugc.aweme.kids.common.response.KidsSettings;

public final class KidsSettingsSubscriber implements RxObserver {

  public final KidsSettingsCallback callback;
  public final KidsSettingsFetcher fetcher;
  public final int apiId;
  public final long startTime;

  public KidsSettingsSubscriber(
      KidsSettingsCallback callback,
      KidsSettingsFetcher fetcher,
      int apiId,
      long startTime
  ) {
    this.callback = callback;
    this.fetcher = fetcher;
    this.apiId = apiId;
    this.startTime = startTime;
  }

  @Override
  public void onSubscribe(RxDisposable disposable) {
  }

  @Override
  public void onNext(Object value) {
    KidsSettings kidsSettings = (KidsSettings) value;
    if (kidsSettings.status_code == 0) {
      if (callback != null) {
        callback.onSuccess(kidsSettings);
      }
      // The budget is static, so it is shared across requests. Starting from 3, three failures in
      // a row each refetch and the fourth stops; any success refills it.
      KidsServiceHolder.retryCount = 3;
    } else {
      // onFailure fires on every failed attempt, before any retry, so a callback may hear
      // onFailure and later onSuccess.
      if (callback != null) {
        callback.onFailure();
      }
      int retryCount = KidsServiceHolder.retryCount;
      if (retryCount > 0) {
        KidsServiceHolder.retryCount = retryCount - 1;
        fetcher.fetchKidsSettings(callback, 2);
      }
    }
    KidsApiMonitor.reportApiCall(apiId, 0, startTime, "kids_api_compliance_settings");
  }

  @Override
  public void onError(Throwable t) {
    if (callback != null) {
      callback.onFailure();
    }
    if (KidsServiceHolder.retryCount > 0) {
      KidsServiceHolder.retryCount = KidsServiceHolder.retryCount - 1;
      fetcher.fetchKidsSettings(callback, 3);
    }
    KidsApiMonitor.reportApiCall(apiId, -1, startTime, "kids_api_compliance_settings");
  }

  @Override
  public void onComplete() {
  }
}
