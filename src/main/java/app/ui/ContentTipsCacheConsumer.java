/*
 * Handles a successful tips load by publishing the loaded value on
 * DualDeviceQRCodeHelper.tipsSubject, inside a trace section.
 */
package app.ui;

public final class ContentTipsCacheConsumer<T> implements Consumer2 {
  public static final ContentTipsCacheConsumer INSTANCE;

  @Override
  public final void accept(Object value) {
    TraceLogger.begin("DualDeviceQRCodeTipsHelper@fbed.cacheContentTips$2");
    ((BehaviorSubject2) DualDeviceQRCodeHelper.tipsSubject).onNext(value);
    // tipsLoading stays true here, so later loadContentTips calls return true and start no new
    // load.
    Logger26.debug("DualDeviceQRCodeHelper", "load tips cache  succeed");
    TraceLogger.end("DualDeviceQRCodeTipsHelper@fbed.cacheContentTips$2");

  }

  static {
    ContentTipsCacheConsumer consumer = new ContentTipsCacheConsumer();
    INSTANCE = consumer;


  }
}
