/*
 * Builds one NoticeCountApi client at class load, using the Retrofit service at the default base
 * URL, and shares it through a static field.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.IRetrofitService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class EffectRetrofitApiHolder {
  public static final NoticeCountApi noticeCountApi;

  static {
    noticeCountApi = ServiceManager.get().getService(IRetrofitService.class).createNewRetrofit(ApiHost.DEFAULT_BASE_URL).create(NoticeCountApi.class);
  }
}
