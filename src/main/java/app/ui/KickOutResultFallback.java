package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.KickOutResult;

import kotlin.jvm.functions.Function2;

public final class KickOutResultFallback extends LambdaBase implements Function2 {
  public KickOutResultFallback() {
    super(2);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Both arguments are ignored; each call builds a new result from null.
    return new KickOutResult(null);
  }
}
