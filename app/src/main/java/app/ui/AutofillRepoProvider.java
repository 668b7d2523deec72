package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the Keva repo used for user autofill data.
 */
public final class AutofillRepoProvider extends Lambda implements Function0 {
  @Override
  public final Object invoke() {
    // The repo name must match wherever autofill data is read or written.
    return Keva.getRepo("pcs_user_autofill_repo");
  }

  public AutofillRepoProvider() {
    super(0);
  }
}
