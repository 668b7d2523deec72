/*
 * Gson model of browser type and version strings, each empty when its key is absent.
 */
package alrelin.api.wallet.tiktok;

import com.google.gson.annotations.SerializedName;

public final class BrowserInfo {
  @SerializedName("browser_type")
  public String browserType = "";

  @SerializedName("browser_version")
  public String browserVersion = "";
}
