/*
 * Result callback for cancelling an application. Success shows a fixed toast. An error with a
 * non-null throwable shows the invite error and is reported under code 803; a null throwable does
 * nothing.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CancelApplicationCallback implements ResultCallback<JoinCancelResult> {
  @Override
  public final void onError(MultiHostError multiHostError, Throwable th) {
    if (th != null) {
      CoHostInviteUtil.showInviteError(DisplayUtils.getHostContext(), th, false);
      CoHostMonitor.reporter.report(
          803, "cancel multi_cohost application failed", th, null);
    }
  }

  @Override
  public final void onSuccess(CoHostResponse coHostResponse) {
    ToastUtils.showToast(R.string.nk8);
  }
}
