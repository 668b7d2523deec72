/*
 * Resolves values and resource paths through services fetched from ServiceLocator26. resolveValue
 * hands the pair to the pull-stream service's monitor, or returns the value unchanged when no
 * monitor exists. resolveFilePath asks the host creative tool for a resource URI and returns a map
 * with status 1 and the parsed path, or status 0 after posting a StatusRunnable to the main
 * thread.
 */
package app.ui;

import Y.StatusRunnable;

import android.text.TextUtils;

import com.bytedance.android.live.livepullstream.api.IPullStreamService;
import com.bytedance.android.livesdkapi.host.IHostCreativeTool;
import com.bytedance.mt.protector.impl.UriProtector;

import java.util.HashMap;

public final class PullStreamResolver implements UriResolver{

  @Override
  public Object resolveValue(Object value, String params) {
    IPullStreamService streamService =
      ServiceLocator26.getService(IPullStreamService.class);
    ParamResolver monitor = streamService.getStreamMonitor();
    // With no monitor the input value is returned as-is, so callers always get a result.
    return monitor != null? monitor.resolveValue(value,params): value;
  }
  @Override
  public ResultBase createEmptyResult(){
    return new EmptyResult8();
  }


  @Override
  public HashMap<String, Object> resolveFilePath(ResolveRequest request, String requestId) {
    HashMap<String, Object> map = new HashMap();
    IHostCreativeTool creativeTool =
      ServiceLocator26.getService(IHostCreativeTool.class);
    String path = creativeTool.getResourceUri(requestId);
    String path1;
    // TextUtils.isEmpty treats both null and "" as missing, so either yields status 0 and no path
    // key.
    if (TextUtils.isEmpty(path)) {
      StatusRunnable task = new StatusRunnable(requestId, 0);
      MainThreadPoster6.post(task);
      map.put("status", 0);
    } else {
       // Only the path component of the parsed URI is stored, without scheme or host.
       path1 = UriProtector.parse(path).getPath();
      map.put("status", 1);
      map.put("path", path1);
    }

    return map;
  }
}
