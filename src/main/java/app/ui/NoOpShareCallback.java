/*
 * Share callback whose onShare override ignores its arguments and does nothing.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

public final class NoOpShareCallback extends ShareCallbackNoOp {
  @Override
  public void onShare(Context context, BaseSharePackage sharePackage) {
  }
}
