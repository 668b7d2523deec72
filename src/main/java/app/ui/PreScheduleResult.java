/*
 * Immutable triple of stream, log id and response code; the coroutine steps log logId and record
 * responseCode.
 */
package app.ui;

import webcast.api.creator.PreScheduleStream;

public final class PreScheduleResult {
  public final PreScheduleStream stream;
  public final String logId;
  public final int responseCode;

  public PreScheduleResult(PreScheduleStream stream, String logId, int responseCode) {
    this.stream = stream;
    this.logId = logId;
    this.responseCode = responseCode;
  }
}
