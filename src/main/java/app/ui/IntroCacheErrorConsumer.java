/*
 * Handles a failed intro load. It assembles three lines of fallback intro text from string
 * resources, publishes them on introSubject, clears introLoading so a later loadIntro starts a new
 * load, and logs the error's stack trace. The trace section uses the same label scheme as the
 * success consumer.
 */
package app.ui;

import android.text.SpannableStringBuilder;
import android.util.Log;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public final class IntroCacheErrorConsumer<T> implements Consumer2 {
  public static final IntroCacheErrorConsumer INSTANCE;


  @Override
  public final void accept(Object value) {
    TraceLogger.begin("DualDeviceQRCodeTipsHelper@fbed.cacheIntro$3");
    // The value is cast unchecked, so this consumer only fits the error slot of a subscription.
    Throwable error = (Throwable)value;
    String DUAL_DEVICE_DEFAULT_TITLE_CONNECTED= DisplayUtils3.getStringResource(R.string.ou1);
    String DUAL_DEVICE_DEFAULT_SUBTITLE_CONNECTED= DisplayUtils3.getStringResource(R.string.ou7);

    String DUAL_DEVICE_DEFAULT_TITLE_DISCONNECTED= DisplayUtils3.getStringResource(R.string.ou2);
    String DUAL_DEVICE_DEFAULT_TITLE_REMOTE= DisplayUtils3.getStringResource(R.string.ou8);
    String DUAL_DEVICE_DEFAULT_TITLE_HIGHLIGHT= DisplayUtils3.getStringResource(R.string.ou9);

    String DUAL_DEVICE_DEFAULT_TITLE_RESOLUTION= DisplayUtils3.getStringResource(R.string.ou3);
    String DUAL_DEVICE_DEFAULT_TITLE_OPTIMIZE= DisplayUtils3.getStringResource(R.string.ou_);

    // The three lines are joined by newlines. The first formats the connected title with the
    // subtitle, the second formats the disconnected template with two arguments (remote, then
    // highlight), and the third formats the resolution template with the optimize string.
    StringBuffer message = (new StringBuffer()).append(ViewUtils5.format(DUAL_DEVICE_DEFAULT_TITLE_CONNECTED,Arrays.copyOf(new Object[]{DUAL_DEVICE_DEFAULT_SUBTITLE_CONNECTED},1))).append("\n")
            .append(ViewUtils5.format(DUAL_DEVICE_DEFAULT_TITLE_DISCONNECTED, Arrays.copyOf(new Object[]{DUAL_DEVICE_DEFAULT_TITLE_REMOTE,DUAL_DEVICE_DEFAULT_TITLE_HIGHLIGHT}, 2))).append("\n")
            .append(ViewUtils5.format(DUAL_DEVICE_DEFAULT_TITLE_RESOLUTION,Arrays.copyOf(new Object[]{DUAL_DEVICE_DEFAULT_TITLE_OPTIMIZE}, 1)));


    // The plain text carries no spans; callers can style it afterwards with highlightKeywords or
    // appendIcon.
    DualDeviceQRCodeHelper.introSubject.onNext(new SpannableStringBuilder(message.toString()));
    AtomicBoolean loading = DualDeviceQRCodeHelper.introLoading;

    // Clearing the flag after publishing lets the next loadIntro retry instead of returning true.
    loading.set(false);
    Logger26.error("DualDeviceQRCodeHelper", Log.getStackTraceString(error));
    TraceLogger.end("DualDeviceQRCodeTipsHelper@fbed.cacheIntro$3");
  }

  public IntroCacheErrorConsumer() {
    super();
  }

  static {
    IntroCacheErrorConsumer consumer = new IntroCacheErrorConsumer();
    INSTANCE = consumer;
  }
}
