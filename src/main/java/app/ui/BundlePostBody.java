package app.ui;

import android.os.Bundle;
import android.util.Base64;

/** Wraps Bundle with key "postBody" that holds base64-encoded post body. */
public final class BundlePostBody implements PostBodyKey {
  public final Bundle bundle;

  public BundlePostBody(Bundle bundle) {
    this.bundle = bundle;
  }

  @Override
  public final byte[] getPostBody() {
    // A missing "postBody" key reaches decode as null, and malformed base64 makes decode throw.
    return Base64.decode(bundle.getString("postBody"), Base64.DEFAULT);
  }
}
