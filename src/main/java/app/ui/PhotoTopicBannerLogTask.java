/*
 * A Runnable that sends one analytics event for a photo-topic banner. It is built with the event
 * name, the banner, the view holder and a previously stored timestamp. When run, it assembles the
 * parameters from the banner, the current user and the holder's session id, then passes them to
 * the event tracker inside a trace section. Throwables that ExceptionFilter counts as ignorable
 * are swallowed; any other is rethrown.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.BannerDisplayInfo;

public final class PhotoTopicBannerLogTask implements Runnable {
  public final String eventName;
  public final BannerDisplayInfo bannerInfo;
  public final PhotoTopicBannerViewHolder holder;
  /**
   * Read from storage when the task is created, not when it runs; the caller passes -1 when
   * nothing is stored.
   */
  public final long lastShownTimestamp;

  public final void logEvent() {
    EventMapBuilder builder = new EventMapBuilder();
    builder.appendParam("enter_from", "personal_homepage");
    builder.appendParam("topic_id", bannerInfo.getTrendId());
    builder.appendIntParam(bannerInfo.getCategory(), "category_name");
    builder.appendParam("user_id", ((AccountUserService) AccountServices.userService()).getCurUserId());
    // Read from the holder at run time, so a sessionId changed after scheduling is the one logged.
    builder.appendParam("session_id", holder.sessionId);
    builder.appendIntegerParam(bannerInfo.getTopicTypeActual(), "topic_type");
    builder.appendParam("debuginfo", bannerInfo.getDebugInfo());
    builder.appendParam("search_topic_id", bannerInfo.getSearchTopicId());
    long timestamp = lastShownTimestamp;
    // Only positive values are sent. The default -1 omits the parameter, while a stored 5000 would
    // be added as dup_show_last_timestamp.
    if (timestamp > 0L) {
      builder.appendLongParam(timestamp, "dup_show_last_timestamp");
    }
    EventTracker43.trackEventAll(eventName, builder.params);
  }

  @Override
  public final void run() {
    TraceLogger.begin("PhotoTopicBannerViewHolder@d7ad.logEventNew$1");
    // Without this guard, an ignorable throwable would escape the executor thread; rethrown
    // throwables skip the closing trace call.
    try {
      logEvent();
    } catch (Throwable th) {
      if (!ExceptionFilter.isIgnorable(th)) {
        throw th;
      }
    }

    TraceLogger.end("PhotoTopicBannerViewHolder@d7ad.logEventNew$1");
  }

  public PhotoTopicBannerLogTask(String eventName, BannerDisplayInfo bannerInfo, PhotoTopicBannerViewHolder holder, long lastShownTimestamp) {
    this.eventName = eventName;
    this.bannerInfo = bannerInfo;
    this.holder = holder;
    this.lastShownTimestamp = lastShownTimestamp;
  }
}
