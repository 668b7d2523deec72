/*
 * Carries the details of a failed publish in one runtime exception: stage, original and mapped
 * error codes, duration, server log id, and the recover, discard and network flags, plus a tag for
 * the failed task. Its helpers search the wrapped cause chain for server error exceptions.
 */
package app.ui;

import kotlin.Pair;

public class PublishException2 extends RuntimeException {
  public int publishDuration;
  public String stage;
  public int originErrorCode;
  public int errorCode;
  public String serverLogId;
  public boolean recover;
  public boolean userNetworkBad;
  public boolean discard;
  public Object failedTaskTag;

  public int getErrorCode() {
    return this.errorCode;
  }

  public Object getFailedTaskTag() {
    return this.failedTaskTag;
  }

  public int getOriginErrorCode() {
    return this.originErrorCode;
  }

  public int getPublishDuration() {
    return this.publishDuration;
  }

  public String getServerLogId() {
    return this.serverLogId;
  }

  public String getStage() {
    return this.stage;
  }

  public boolean isCauseByNoSpaceLeft() {
    // Walks the causes from the direct cause outward and decides on the first ApiException3 only.
    // It returns true when that code equals 100101, and false otherwise, even if a deeper
    // exception matches.
    for (Throwable th = getCause(); th != null; th = th.getCause()) {
      if (th instanceof ApiException3) {
        return ((ApiException3) th).getCode() == 100101;
      }
    }
    return false;
  }

  public boolean isDiscard() {
    return this.discard;
  }

  public boolean isRecover() {
    return this.recover;
  }

  public boolean isUserNetworkBad() {
    return this.userNetworkBad;
  }

  public void setDiscard(boolean z) {
    this.discard = z;
  }

  public void setErrorCode(int i) {
    this.errorCode = i;
  }

  public void setFailedTaskTag(Object obj) {
    this.failedTaskTag = obj;
  }

  public void setOriginErrorCode(int i) {
    this.originErrorCode = i;
  }

  public void setPublishDuration(int i) {
    this.publishDuration = i;
  }

  public void setRecover(boolean z) {
    this.recover = z;
  }

  public void setServerLogId(String str) {
    this.serverLogId = str;
  }

  public void setStage(String str) {
    this.stage = str;
  }

  public PublishException2(Throwable th) {
    super(th);
  }

  public Pair<Boolean, ApiException4> retrieveServerError() {
    // Returns (true, exception) for the first ApiException4 in the cause chain, or (false, null)
    // when there is none.
    for (Throwable th = getCause(); th != null; th = th.getCause()) {
      if (th instanceof ApiException4) {
        return new Pair<>(true, (ApiException4) th);
      }
    }
    return new Pair<>(false, null);
  }

  public Pair<Boolean, String> retrieveServerErrorInfo() {
    for (Throwable th = getCause(); th != null; th = th.getCause()) {
      if (th instanceof ApiException4) {
        return new Pair<>(true, ((ApiException4) th).getErrorMsg());
      }
    }
    return new Pair<>(false, null);
  }

  /**
   * Sets only originErrorCode here; errorCode stays 0 until setErrorCode is called.
   */
  public PublishException2(Throwable th, boolean z, int i, String str) {
    super(th);
    this.userNetworkBad = z;
    this.originErrorCode = i;
    this.stage = str;
  }
}
