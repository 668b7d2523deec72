/*
 * Delivers the outcome of a media load to a MediaLoadListener. With kind 0, the accepted value is
 * cast to MediaRequestData, its list size is logged and success is reported with that data's media
 * type and list. With kind 1, the value is ignored and failure is reported with a null list and
 * the stored media type. The constructor puts the request and the listener in swapped slots
 * depending on kind, so each body casts first and second differently.
 */
package Y;

import X.AlbumLoadRequest;
import X.AutoPickLogTag;
import X.Consumer;
import X.MediaLoadListener;
import X.MediaRequestData;
import X.StringBuilderUtils;
import X.ToolsLog;
import X.ToolsServiceProvider;
import X.TraceLogger;

public class MediaLoadConsumer implements Consumer {

  // Selects which callback body accept() runs; also decides which of first/second holds the listener.
  public final int kind;
  /**
   * Holds the AlbumLoadRequest for kind 0 and the listener for any other kind; second holds the
   * other object.
   */
  public Object first;
  public Object second;
  public int mediaType;

  public static final void onMediaLoadFailure(MediaLoadConsumer mediaLoadConsumer, Object obj) {
    TraceLogger.begin("MediaManager@e18e.loadMedia$2L");
    ToolsServiceProvider.get().isDebugConfigOpen();
    ((MediaLoadListener) mediaLoadConsumer.first).onMediaLoaded(false, mediaLoadConsumer.mediaType, null, (AlbumLoadRequest) mediaLoadConsumer.second);
    TraceLogger.end("MediaManager@e18e.loadMedia$2L");
  }

  public static final void onMediaLoadSuccess(MediaLoadConsumer mediaLoadConsumer, Object obj) {
    AlbumLoadRequest albumLoadRequest = (AlbumLoadRequest) mediaLoadConsumer.first;
    int i = mediaLoadConsumer.mediaType;
    MediaLoadListener mediaLoadListener = (MediaLoadListener) mediaLoadConsumer.second;
    MediaRequestData mediaRequestData = (MediaRequestData) obj;
    TraceLogger.begin("MediaManager@e18e.loadMedia$1L");
    ToolsLog.log(AutoPickLogTag.logTag, "MediaManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("loadMedia--- withRefreshType:").append(albumLoadRequest).append(",mediaType:").append(i).append(",result:").append(mediaRequestData.mediaList.size())));
    // The reported media type comes from the result's request parameters, not from the mediaType
    // field, which here only appears in the log line.
    mediaLoadListener.onMediaLoaded(true, mediaRequestData.param.mediaType, mediaRequestData.mediaList, albumLoadRequest);
    TraceLogger.end("MediaManager@e18e.loadMedia$1L");
  }

  public MediaLoadConsumer(int i, AlbumLoadRequest albumLoadRequest, MediaLoadListener mediaLoadListener, int i2) {
    this.kind = i2;
    // Any non-zero kind takes this layout, not just 1, but for kind 2 or higher accept still does
    // nothing.
    if (i2 != 0) {
      this.first = mediaLoadListener;
      this.mediaType = i;
      this.second = albumLoadRequest;
      return;
    }
    this.first = albumLoadRequest;
    this.mediaType = i;
    this.second = mediaLoadListener;
  }

  @Override
  public final void accept(Object t) {
    switch (this.kind) {
      case 0:
        onMediaLoadSuccess(this, t);
        return;
      case 1:
        onMediaLoadFailure(this, t);
        return;
      default:
        return;
    }
  }
}
