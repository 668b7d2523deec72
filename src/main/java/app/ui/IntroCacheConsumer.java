/*
 * Handles a successful intro load by publishing a non-null value on introSubject, inside a trace
 * section.
 */
package app.ui;

public final class IntroCacheConsumer<T> implements Consumer2 {
  public static final IntroCacheConsumer INSTANCE;

  @Override
  public final void accept(Object value) {
    TraceLogger.begin("DualDeviceQRCodeTipsHelper@fbed.cacheIntro$2");
    // A null value is not published, so subscribers keep the previous text; the debug line is
    // logged either way.
    if (value != null) {
      ((BehaviorSubject2) DualDeviceQRCodeHelper.introSubject).onNext(value);
    }

    Logger26.debug("DualDeviceQRCodeHelper", "load intro cache succeed");
    TraceLogger.end("DualDeviceQRCodeTipsHelper@fbed.cacheIntro$2");

  }

  static {
    IntroCacheConsumer consumer = new IntroCacheConsumer();
    INSTANCE = consumer;


  }
}
