package app.ui;

import com.ss.android.ugc.aweme.internalshare.api.IInternalShareApi;

import kotlin.jvm.functions.Function0;

/**
 * Lazily obtains the share service from the internal share API.
 */
 public final class InternalShareApiLambda extends BaseLambda implements Function0 {
  public InternalShareApiLambda() {
    super(0);
  }

  /**
   * Each call asks InternalShareApiHolder2 again; this lambda stores nothing itself.
   */
  @Override
  public final Object invoke() {
    IInternalShareApi.Companion.getClass();
    return InternalShareApiHolder2.getApi().getShareService();
  }
}
