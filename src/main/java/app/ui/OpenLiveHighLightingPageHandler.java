/*
 * Serves openLiveHighLightingPage. It parses the optional publish_page_params JSON into a
 * challenge list and a mentions array, and checks the back schema. It then gathers the room ID,
 * media type, content and host activity into a LivePostImageParams and hands it to
 * IHostAppContext.postHighLightImage, reporting success with code 1 afterwards. A rejected back
 * schema ends the call early with success but no code set, and malformed publish_page_params JSON
 * makes the JSONObject constructor throw JSONException out of handle.
 */
package app.ui;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OpenLiveHighLightingPageHandler extends OpenLiveHighLightingPageMethod {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock<OpenLiveHighLightingPageResult> completionBlock, BridgeContext bridgeContext) throws JSONException {
        OpenLiveHighLightingPageParams xParams = (OpenLiveHighLightingPageParams) xBaseParamModel;
        OpenLiveHighLightingPageResult xResult = (OpenLiveHighLightingPageResult) ModelFactory.create(OpenLiveHighLightingPageResult.class, null);
        BridgeSdkContext bridgeSdkContext = IBridgeSdkContext;
        if (bridgeSdkContext != null) {
            bridgeSdkContext.getContext();
        }
        // The room is read from the global data channel keyed by RoomSetting. It may be null, in
        // which case the room ID sent is 0.
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
        List<String> cdList = new ArrayList<>();
        JSONArray extra = null;
        // When publish_page_params is null or empty, the challenge list stays empty and mentions
        // stays null.
        if (!TextUtils.isEmpty(xParams.getPublishPageParams())) {
            JSONObject jsonPublish = new JSONObject(xParams.getPublishPageParams());
            JSONArray jsonArray = jsonPublish.optJSONArray("challenges");
            if (jsonArray != null) {
                int length = jsonArray.length();
                // Each entry keeps its array position, so challenges ["a", 3] become the list
                // ["a", ""].
                for (int i = 0; i < length; i++) {
                    Object obj = jsonArray.get(i);
                    if (!(obj instanceof String)) {
                        obj = null;
                    }
                    String challenge = (String) obj;
                    if (challenge == null) {
                        // Non-string entries are kept as empty strings
                        challenge = "";
                    }
                    cdList.add(challenge);
                }
            }
            // Mentions are passed on as the raw JSONArray, or null when the key is absent or not
            // an array.
            extra = jsonPublish.optJSONArray("mentions");
        }
        String backSchema = xParams.getBackSchema();
        if (backSchema == null) {
            backSchema = "";
        }
        // backSchema itself stays an empty string when absent, so LivePostImageParams never
        // receives null for it. str is set only when hasText accepts the value.
        String str = LiveUtilsKt.hasText(backSchema) ? backSchema : null;
        if (str != null) {
            Uri uri = UriProtector.parse(str);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            // Only the redirect deep link is accepted as back schema
            if (!(TextUtils.equals(scheme, "aweme") && TextUtils.equals(host, "roma_redirect"))) {
                // Returning here skips the post and leaves code unset, although the callback still
                // reports success.
                completionBlock.onSuccess(xResult, "");
                return;
            }
        }
        long roomId = 0;
        if (room != null) {
            roomId = room.getId();
        }
        Number number = xParams.getMediaType();
        // A missing media_type defaults to 1, and intValue truncates a fractional number such as
        // 2.7 to 2.
        int valueInt = number != null ? number.intValue() : 1;
        String content = xParams.getContent();
        String mediaContent = xParams.getMediaContent();
        if (mediaContent == null) {
            mediaContent = "";
        }
        Activity activity = bridgeSdkContext != null ? bridgeSdkContext.getActivity() : null;
        // The timestamp is the current time in milliseconds as a string. The activity is passed
        // only when it is a HostActivity, otherwise null.
        LivePostImageParams livePostImageParams = new LivePostImageParams(xParams.getEnterFrom(), xParams.getEnterMethod(), valueInt, cdList, content, mediaContent, extra, String.valueOf(roomId), String.valueOf(System.currentTimeMillis()), activity instanceof HostActivity ? (HostActivity) activity : null, backSchema, xParams.getMusicId(), xParams.getMilestoneId());
        IHostAppContext iHostAppContext = ServiceLocator.getService(IHostAppContext.class);
        iHostAppContext.postHighLightImage(livePostImageParams);
        // Code 1 is one of the options 1, 0, -1 and -2 declared on the result model, and it is the
        // only code this handler sets.
        xResult.setCode(1);
        completionBlock.onSuccess(xResult, "");
    }
}
