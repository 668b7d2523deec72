/*
 * Shared mapper that ignores its input. When the pull-stream service and its stream config are
 * both present, it sends the config the message "live_preview". It returns Unit in every case.
 */
package app.ui;

import com.bytedance.android.live.livepullstream.api.IPullStreamService;

import kotlin.Unit;

public final class LivePreviewStartMapper<T, R> implements ResultMapper4 {
  public static final LivePreviewStartMapper INSTANCE = new LivePreviewStartMapper();

  @Override
  public final Object apply(Object it) {
    IPullStreamService service = ServiceLocator26.getService(IPullStreamService.class);
    if (service != null) {
      PlayerControlCallback streamConfig = service.getStreamConfig();
      if (streamConfig != null) {
        streamConfig.onMessage("live_preview");
      }
    }

    return Unit.INSTANCE;
  }
}
