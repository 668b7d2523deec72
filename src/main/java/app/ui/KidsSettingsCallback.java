/*
 * Reports the result of a kids settings fetch: the settings on success, nothing on failure.
 */
package app.ui;

import com.ss.android.ugc.aweme.kids.common.response.KidsSettings;

public interface KidsSettingsCallback {

  void onSuccess(KidsSettings kidsSettings);

  void onFailure();
}
