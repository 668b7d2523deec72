/*
 * Handles getCookieStringForMusic by reading the request's url and looking up that url's cookie
 * through ApiCallHooks.readCookie, using the cookie manager from ViewUtils5. It stores the cookie
 * in a new result model and reports success with an empty message. The result model is created
 * with the current container id when a bridge context is present.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class GetCookieStringForMusicHandler extends GetCookieStringForMusicMethod {

    @Override
    public void handle(XBaseParamModel params, CompletionBlock completionBlock, BridgeContext2 bridgeContext2) {
        GetCookieStringForMusicParams params2 = (GetCookieStringForMusicParams) params;
        KClassRef2 kClass = ReflectionFactoryHolder.createKClass(GetCookieStringForMusicResult.class);
        BridgeSdkContext context = this.IBridgeSdkContext;
        // When no bridge context is set, a null container id is passed on instead of failing at
        // this point.
        String containerId = context != null ? context.getContainerID() : null;
        XBaseModel result = XModelFactory.createModelWithId(containerId, kClass);
        GetCookieStringForMusicResult result2 = (GetCookieStringForMusicResult) result;
        String cookieString = ApiCallHooks.readCookie(
            ViewUtils5.getCookieManager(),
            params2.getUrl(),
            new EncodedText(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOypdZDc1SYJh7FSwtQaJ5OuoLl4C581ld/gqDkq/bS3WfSFnrLGvQ8L4VycxAQz1v2kU5API9RF6nbkV2k=",
                null
            )
        );
        // The cookie key is required, so a null from the lookup is stored as an empty string
        // instead.
        if (cookieString == null) {
            cookieString = "";
        }
        result2.setCookie(cookieString);
        completionBlock.onSuccess((XBaseResultModel)result, "");
    }
}
