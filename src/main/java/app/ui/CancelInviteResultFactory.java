/*
 * Two-argument Kotlin function that casts its first argument to String and returns a
 * CancelInviteResult built from null and that string, ignoring the second argument.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteResult;

import kotlin.jvm.functions.Function2;

public final class CancelInviteResultFactory extends LambdaBase implements Function2 {
  public CancelInviteResultFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    String str = (String) obj;
    return new CancelInviteResult(null, str);
  }
}
