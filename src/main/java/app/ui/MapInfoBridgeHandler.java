/*
 * Answers the LsPoiCampaignGetMapInfo bridge call. It creates a result model for the caller's
 * container, fills map_data from the bitmap that MyMomentsMainElementsAssem holds statically, and
 * completes with "success". Any failure is sent back through the completion block instead.
 */
package app.ui;

import android.graphics.Bitmap;
import android.util.Base64;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.poi.content.poicampaign.mainpage.MyMomentsMainElementsAssem;

import java.io.ByteArrayOutputStream;

public final class MapInfoBridgeHandler extends MapInfoBridgeBase {
    @Override
    public final void handle(XBaseParamModel paramModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext2) {
        // Any Throwable, including a failed cast or a compression error, becomes an error callback
        // whose message is "err: " followed by the exception message.
        try {
            KClass kClass = Reflection.getOrCreateKotlinClass(MapInfoResultModel.class);
            BridgeSdkContext bridgeSdkContext = this.IBridgeSdkContext;
            // The model is tied to the container ID of the bridge SDK context; a null container ID
            // is passed when there is no context.
            XBaseModel xBaseResultModelCreateModelWithContainer = XModelFactory.createModelWithContainer(bridgeSdkContext != null ? bridgeSdkContext.getContainerID() : null, kClass);
            MapInfoResultModel mapInfoResultModel = (MapInfoResultModel) xBaseResultModelCreateModelWithContainer;
            // Reading the Companion field makes sure MyMomentsMainElementsAssem is initialized
            // before its static bitmap is read.
            MyMomentsMainElementsAssem.Companion.getClass();
            Bitmap bitmap = MyMomentsMainElementsAssem.mapBitmap;
            // With no bitmap, map_data stays unset and the call still reports success.
            if (bitmap != null) {
                // The map image is sent to the page as Base64-encoded PNG
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // The quality value 100 is ignored for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output.
                mapInfoResultModel.setMapData(Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0));
            }
            completionBlock.onSuccess((XBaseResultModel) xBaseResultModelCreateModelWithContainer, "success");
        } catch (Throwable th) {
            BridgeCallbacks.reportError(completionBlock, 0, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("err: ").append(th.getMessage())), null, 4);
        }
    }
}
