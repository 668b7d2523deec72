/*
 * Immutable value holding six request settings: two counts, three long intervals and a composite
 * flag. It is compared, hashed and printed by all six fields, so equal settings behave as equal
 * map keys or set members.
 */
package app.ui;

public final class PerCmdConfig {
  public final boolean enableComposite;
  public final int httpMaxRetry;
  public final long httpRetryIntervalMs;
  public final int wsMaxRequest;
  public final long wsRequestTimeoutMs;
  public final long wsRetryIntervalMs;

  /**
   * The default holds zero in every numeric field and false in enableComposite.
   */
  public PerCmdConfig() {
    this(0, 0L, 0, 0L, 0L, false);
  }

  /**
   * Parameter order differs from field order: the second argument is wsRetryIntervalMs, the third
   * httpMaxRetry and the fourth wsRequestTimeoutMs, so callers passing values by position must
   * follow this signature.
   */
  public PerCmdConfig(
      int wsMaxRequest,
      long wsRetryIntervalMs,
      int httpMaxRetry,
      long wsRequestTimeoutMs,
      long httpRetryIntervalMs,
      boolean enableComposite) {
    this.wsMaxRequest = wsMaxRequest;
    this.wsRetryIntervalMs = wsRetryIntervalMs;
    this.wsRequestTimeoutMs = wsRequestTimeoutMs;
    this.httpMaxRetry = httpMaxRetry;
    this.httpRetryIntervalMs = httpRetryIntervalMs;
    this.enableComposite = enableComposite;
  }

  /**
   * Checks the fields one by one and stops at the first difference; all six must match.
   */
  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof PerCmdConfig)) {
      return false;
    }
    PerCmdConfig perCmdConfig = (PerCmdConfig) obj;
    if (this.wsMaxRequest != perCmdConfig.wsMaxRequest) {
      return false;
    }
    if (this.wsRetryIntervalMs != perCmdConfig.wsRetryIntervalMs) {
      return false;
    }
    if (this.wsRequestTimeoutMs != perCmdConfig.wsRequestTimeoutMs) {
      return false;
    }
    if (this.httpMaxRetry != perCmdConfig.httpMaxRetry) {
      return false;
    }
    if (this.httpRetryIntervalMs != perCmdConfig.httpRetryIntervalMs) {
      return false;
    }
    return this.enableComposite == perCmdConfig.enableComposite;
  }

  /**
   * A 31-multiplier chain over the six fields in the same order as equals, with the longs and the
   * boolean turned into ints by ViewUtils5 helpers. Any field added to equals needs a term here.
   */
  @Override
  public final int hashCode() {
    return ((((this.wsMaxRequest * 31 + ViewUtils5.hashLong(this.wsRetryIntervalMs)) * 31
        + ViewUtils5.hashLong(this.wsRequestTimeoutMs)) * 31 + this.httpMaxRetry) * 31
        + ViewUtils5.hashLong(this.httpRetryIntervalMs)) * 31
        + ViewUtils5.hashBoolean(this.enableComposite);
  }

  /**
   * The default config prints as PerCmdConfig(wsMaxRequest=0, wsRetryIntervalMs=0,
   * wsRequestTimeoutMs=0, httpMaxRetry=0, httpRetryIntervalMs=0, enableComposite=false).
   */
  @Override
  public final String toString() {
    StringBuilder stringBuilderNewBuilder = StringBuilderUtils.newBuilder();
    stringBuilderNewBuilder.append("PerCmdConfig(wsMaxRequest=");
    stringBuilderNewBuilder.append(this.wsMaxRequest);
    stringBuilderNewBuilder.append(", wsRetryIntervalMs=");
    stringBuilderNewBuilder.append(this.wsRetryIntervalMs);
    stringBuilderNewBuilder.append(", wsRequestTimeoutMs=");
    stringBuilderNewBuilder.append(this.wsRequestTimeoutMs);
    stringBuilderNewBuilder.append(", httpMaxRetry=");
    stringBuilderNewBuilder.append(this.httpMaxRetry);
    stringBuilderNewBuilder.append(", httpRetryIntervalMs=");
    stringBuilderNewBuilder.append(this.httpRetryIntervalMs);
    stringBuilderNewBuilder.append(", enableComposite=");
    stringBuilderNewBuilder.append(this.enableComposite);
    stringBuilderNewBuilder.append(')');
    return StringBuilderUtils.toText(stringBuilderNewBuilder);
  }
}
