/*
 * Result callback for cancelling an invitation. Success shows a fixed toast. An error always shows
 * the invite error, even with a null throwable, but is reported under code 802 only when the
 * throwable is non-null.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CancelInvitationCallback implements ResultCallback<JoinCancelResult> {
  @Override
  public final void onError(MultiHostError multiHostError, Throwable th) {
    CoHostInviteUtil.showInviteError(DisplayUtils.getHostContext(), th, false);
    if (th != null) {
      CoHostMonitor.reporter.report(
          802, "cancel multi_cohost link invitation failed", th, null);
    }
  }

  @Override
  public final void onSuccess(CoHostResponse coHostResponse) {
    ToastUtils.showToast(R.string.nk3);
  }
}
