/*
 * Static accessor for the local-test service that LocalTestHolder's single controller looked up.
 */
package app.ui;

import com.ss.android.ugc.aweme.local_test.LocalTestApi;

public final class LocalTestApiProvider {

  public static LocalTestApi getApi() {
    return LocalTestHolder.CONTROLLER.api;
  }
}
