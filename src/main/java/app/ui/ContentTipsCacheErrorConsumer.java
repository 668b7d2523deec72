/*
 * Handles a failed tips load. It builds fallback tips text from string resources, publishes it on
 * tipsSubject so subscribers still get content, clears tipsLoading so a later loadContentTips
 * starts a new load, and logs the stack trace.
 */
package app.ui;

import android.text.SpannableStringBuilder;
import android.util.Log;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ContentTipsCacheErrorConsumer<T> implements Consumer2 {
  public static final ContentTipsCacheErrorConsumer INSTANCE;

  @Override
  public final void accept(Object value) {
    TraceLogger.begin("DualDeviceQRCodeTipsHelper@fbed.cacheContentTips$3");
    // The value is cast unchecked, so this consumer only fits the error slot of a subscription.
    Throwable error =(Throwable)value;

    String DUAL_DEVICE_DEFAULT_TITLE_PREFIX= DisplayUtils3.getStringResource(R.string.ou0);
    String DUAL_DEVICE_DEFAULT_TITLE_NAME= DisplayUtils3.getStringResource(R.string.ou6);
    String DUAL_DEVICE_DEFAULT_TITLE_SUFFIX= DisplayUtils3.getStringResource(R.string.ou4);

    // The title is the prefix template formatted with the name string as its only argument,
    // followed directly by the suffix string.
    StringBuffer message = (new StringBuffer()).append(ViewUtils5.format(DUAL_DEVICE_DEFAULT_TITLE_PREFIX, Arrays.copyOf(new Object[]{DUAL_DEVICE_DEFAULT_TITLE_NAME},1))).append(DUAL_DEVICE_DEFAULT_TITLE_SUFFIX);

    DualDeviceQRCodeHelper.tipsSubject.onNext(new SpannableStringBuilder(message.toString()));
    AtomicBoolean loading = DualDeviceQRCodeHelper.tipsLoading;

    // Resetting the flag is what lets the next loadContentTips call pass its check and retry
    // rather than return true.
    loading.set(false);
    Logger26.error("DualDeviceQRCodeHelper", Log.getStackTraceString(error));
    TraceLogger.end("DualDeviceQRCodeTipsHelper@fbed.cacheContentTips$3");

  }

  public ContentTipsCacheErrorConsumer() {
    super();
  }

  static {
    ContentTipsCacheErrorConsumer consumer = new ContentTipsCacheErrorConsumer();
    INSTANCE = consumer;
  }
}
