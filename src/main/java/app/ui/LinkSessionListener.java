/*
 * Contract for a link-mic session: register and remove state listeners, push link-user and layout
 * updates, and release the session.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

public interface LinkSessionListener {
   void addStateListener(LinkMicStateListener listener);

   /**
    * The last parameter is a no-argument callback returning Unit.
    */
   void updateLinkUsers(String str, List<LinkUser> list, String str2, String str3, boolean z, JSONObject jSONObject, JSONObject jSONObject2, Function0<Unit> function0);

   void removeStateListener(LinkMicStateListener listener);

   /**
    * Implementations may throw JSONException while handling the JSON arguments.
    */
   void updateLayoutInfo(LayoutArchType archType, ExternalLinkMicUpdateLayoutInfo updateInfo, String str, String str2, boolean z, JSONObject cameraStatusMap, JSONObject cameraStatusData) throws JSONException;

   void release();
}
