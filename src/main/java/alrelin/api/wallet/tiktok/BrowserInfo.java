package alrelin.api.wallet.tiktok;

import X._0Cdb;

/**
 * Type and version are free strings that start empty rather than null.
 */
public final class BrowserInfo {
  @_0Cdb("browser_type")
  public String browserType = "";

  @_0Cdb("browser_version")
  public String browserVersion = "";
}
