/*
 * Supplies the extra tracking parameters for a ScreenShotListener on the Nearby feed detail page,
 * read from the component's current video each time they are requested. mobExtraParams first lets
 * the mob service append its own params, then adds enter_from, POI extras, group id, author id,
 * inner session id, aweme type and log_pb. Each value taken from the video is null when no video
 * is current.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.poi_api.service.IPoiService;
import com.ss.android.ugc.nearby.component.NearbyFeedDetailQuitComponent;

import java.util.HashMap;
import java.util.Map;

public final class NearbyFeedDetailMobParams extends ScreenShotListener {
 /**
  * Source of currentAweme, which NearbyFeedPageListener updates on page selection; every field
  * below reads it afresh.
  */
 public final NearbyFeedDetailQuitComponent component;

 @Override public final Map<String, String> mobExtraParams() {
  HashMap<String, String> param = new HashMap<>();
  NearbyMobServiceProxy proxy = NearbyMobServiceProxy.instance;
  proxy.appendMobParams("homepage_nearby", param, this.component.currentAweme, true);
  NearbyFeedDetailQuitComponent component = this.component;
  // Uses the same homepage_nearby value that was passed to appendMobParams as the enter-from
  // source.
  MapUtils6.putIfNotNull("enter_from", "homepage_nearby", param);
  IPoiService poiService = PoiServiceHolder.getPoiService();
  IPoiService keyService = PoiServiceHolder.getPoiService();
  Aweme aweme = component.currentAweme;
  String value;
  if (aweme != null) {
   value = aweme.getAid();
  } else {
   value = null;
  }

  // The POI key is looked up by the video's aid, which is null without a current video; the key
  // then selects the POI extra map merged in below.
  String poiKey = keyService.getPoiKey(value);
  MapUtils6.putAllIfNotNull(param, poiService.getPoiExtraMap(component.currentAweme, poiKey));
  aweme = component.currentAweme;
  if (aweme != null) {
   value = aweme.getGroupId();
  } else {
   value = null;
  }

  MapUtils6.putIfNotNull("group_id", value, param);
  aweme = component.currentAweme;
  if (aweme != null) {
   value = AwemeExtKt.getAuthorUid(aweme);
  } else {
   value = null;
  }

  MapUtils6.putIfNotNull("author_id", value, param);
  MapUtils6.putIfNotNull("nearby_inner_session_id", String.valueOf(proxy.getInnerSessionId()), param);
  aweme = component.currentAweme;
  if (aweme != null) {
   value = String.valueOf(aweme.getAwemeType());
  } else {
   value = null;
  }

  MapUtils6.putIfNotNull("aweme_type", value, param);
  aweme = component.currentAweme;
  // log_pb prefers the video's log-pb string; when that is empty or absent the request id is used,
  // e.g. an empty log-pb with request id R gives log_pb R.
  if (StringParser.isNotEmpty(aweme != null ? aweme.getLogPbString() : null)) {
   aweme = component.currentAweme;
   if (aweme != null) {
    value = aweme.getLogPbString();
   } else {
    value = null;
   }
  } else {
   aweme = component.currentAweme;
   if (aweme != null) {
    value = aweme.getRequestId();
   } else {
    value = null;
   }
  }

  MapUtils6.putIfNotNull("log_pb", value, param);
  return param;
 }

 public NearbyFeedDetailMobParams(NearbyFeedDetailQuitComponent component) {
  super();
  this.component = component;
 }
}
