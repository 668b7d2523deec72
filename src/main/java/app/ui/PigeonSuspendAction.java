/*
 * Packages one of four bridge calls as a four-argument function that receives a source name, a
 * conversation container, a connection manager and a CompletionBlock. Each constructor stores a
 * params object and a method object, and kind picks which handler invoke runs. Kinds 0, 1 and 3
 * only launch a suspend lambda on the container's scope with the IO dispatcher and return Unit at
 * once, leaving the reply to that lambda. Kind 2 checks the auth settings synchronously and
 * answers through the block itself, and it reports an event when the check fails.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.bytedance.tts.pigeon.GECPigeon;
import com.bytedance.tts.pigeon.paas.components.api.PigeonIMLoginStateComponentApi;
import com.bytedance.tts.pigeon.paas.detailpage.container.PigeonConversationDetailContainer;

import java.util.Collections;

import kotlin.Pair;
import kotlin.Unit;

public class PigeonSuspendAction extends LambdaBase implements QuadFunction {
    
    public Object source;
    public Object target;

    /**
     * kind is not checked against the overload: it must be 0 for SendMessage, 1 for
     * GetMessageByConversation, 2 for InitPigeon and 3 for SendLocalMessage, or the handler's
     * casts of source or target throw ClassCastException.
     */
    public PigeonSuspendAction(InitPigeonParams params, PigeonTestEnvMethod method, int kind) {
        super(4);
        this.kind = kind;
        this.source = params;
        this.target = method;
    }

    public PigeonSuspendAction(GetMessageByConversationParams params, GetMessageByConversationMethod method, int kind) {
        super(4);
        this.kind = kind;
        this.source = params;
        this.target = method;
    }

    public PigeonSuspendAction(SendLocalMessageParams params, SendLocalMessageMethod method, int kind) {
        super(4);
        this.kind = kind;
        this.source = params;
        this.target = method;
    }

    public PigeonSuspendAction(SendMessageParams params, SendMessageMethod method, int kind) {
        super(4);
        this.kind = kind;
        this.source = params;
        this.target = method;
    }

    /**
     * p1 becomes the source name and is passed on with the manager; this returns as soon as the
     * coroutine is launched.
     */
    public static final Object invokeSendMessage(PigeonSuspendAction self, Object p1, Object p2, Object p3, Object p4) {
        String sourceName = (String) p1;
        PigeonConversationDetailContainer container = (PigeonConversationDetailContainer) p2;
        PigeonConnectionManager manager = (PigeonConnectionManager) p3;
        CompletionBlock block = (CompletionBlock) p4;
        CoroutineLauncher.launch(container.scope, PigeonDependProvider.getPigeonDepend().getDispatchers().io, null,
                new SendMessageSuspendLambda(container, block, (SendMessageParams) self.source, manager, sourceName, (SendMessageMethod) self.target, null), 2);
        return Unit.INSTANCE;
    }

    /**
     * This handler reads only the container and the block; the source name and manager play no
     * part.
     */
    public static final Object invokeGetMessages(PigeonSuspendAction self, Object p1, Object p2, Object p3, Object p4) {
        PigeonConversationDetailContainer container = (PigeonConversationDetailContainer) p2;
        CompletionBlock block = (CompletionBlock) p4;
        CoroutineLauncher.launch(container.scope, PigeonDependProvider.getPigeonDepend().getDispatchers().io, null,
                new GetMessageByConversationSuspend(container, block, (GetMessageByConversationParams) self.source, (GetMessageByConversationMethod) self.target, null), 2);
        return Unit.INSTANCE;
    }

    /**
     * Runs on the caller's thread: builds an AuthConfig from the params, then either registers it
     * under the source name and succeeds with code 1, or fails with 2003 and reports an event.
     */
    public static final Object invokeInitPigeon(PigeonSuspendAction self, Object p1, Object p2, Object p3, Object p4) {
        String sourceName = (String) p1;
        PigeonConnectionManager manager = (PigeonConnectionManager) p3;
        CompletionBlock block = (CompletionBlock) p4;
        int sdkVersion = 0;
        String token = ((InitPigeonParams) self.source).getToken();
        String imUserId = ((InitPigeonParams) self.source).getImUserId();
        String stringValue = ((InitPigeonParams) self.source).getIdcRegion();
        // A missing IDC region becomes an empty string, both here and in the reported event.
        if (stringValue == null) {
            stringValue = "";
        }
        // Only the websocket URL is wrapped in a one-element list; fpId, appId and
        // frontierServiceId are unboxed, so a null one throws out of invoke instead of reaching
        // the callback.
        AuthConfig authInfo = new AuthConfig(sdkVersion, token, imUserId, "", stringValue, Collections.singletonList(((InitPigeonParams) self.source).getWsUrl()), ((InitPigeonParams) self.source).getApiUrl(), ((InitPigeonParams) self.source).getFpId().intValue(), ((InitPigeonParams) self.source).getAppId().intValue(), ((InitPigeonParams) self.source).getAppKey(), ((InitPigeonParams) self.source).getFrontierServiceId().intValue(), 6144);
        if (!AuthInfoValidator.isAuthInfoValid(authInfo)) {
            // The failure is sent before the event is built, so the caller is answered even if
            // reporting throws.
            BridgeCallbacks.fail(block, 2003, "invalid auth info", null, 4);
            InitPigeonParams initPigeonParams = (InitPigeonParams) self.source;
            GECPigeon pigeon2 = manager.pigeon;
            // Eleven fields are reported; the last is filled in after the login check.
            Pair[] pairArr = new Pair[11];
            pairArr[0] = new Pair("client", initPigeonParams.getTenantId());
            pairArr[1] = new Pair("container_id", initPigeonParams.getContainerId());
            pairArr[2] = new Pair("im_id", initPigeonParams.getImUserId());
            stringValue = initPigeonParams.getIdcRegion();
            if (stringValue == null) {
                stringValue = "";
            }
            pairArr[3] = new Pair("idc_region", stringValue);
            pairArr[4] = new Pair("biz_service_id", initPigeonParams.getBizServiceId());
            pairArr[5] = new Pair("api_url", initPigeonParams.getApiUrl());
            pairArr[6] = new Pair("ws_url", initPigeonParams.getWsUrl());
            pairArr[7] = new Pair("app_id", initPigeonParams.getAppId());
            pairArr[8] = new Pair("app_key", initPigeonParams.getAppKey());
            pairArr[9] = new Pair("status_code", Integer.valueOf(2003));
            PigeonIMLoginStateComponentApi loginStateApi = (PigeonIMLoginStateComponentApi) PigeonComponents.getComponent(pigeon2, ReflectionFactoryHolder.createKClass(PigeonIMLoginStateComponentApi.class));
            StateValue loginState;
            String isLogin;
            // is_login is true only when the login-state component exists, has a state, and that
            // state's value is true; any missing piece gives false.
            if (loginStateApi != null && (loginState = loginStateApi.getLoginState()) != null && (Boolean) loginState.getValue()) {
                isLogin = "true";
            } else {
                isLogin = "false";
            }
            pairArr[10] = new Pair("is_login", isLogin);
            PigeonEventReporter.report("pigeon_init_jsb_invoke_end", MapOfKt.mapOf(pairArr));
        } else {
            // Registration comes before the success reply, so the caller is answered only after
            // registerScene returns.
            manager.registerScene(sourceName, authInfo);
            // The result model is keyed by the source name rather than by a handler's container
            // ID.
            XBaseModel xBaseModelCreateModel = XModelFactory.createModel(sourceName, ReflectionFactoryHolder.createKClass(InitPigeonResult.class));
            ((InitPigeonResult) xBaseModelCreateModel).setCode(1);
            ((InitPigeonResult) xBaseModelCreateModel).setMsg("success");
            BridgeCallbacks.success(block, (XBaseResultModel) xBaseModelCreateModel);
        }
        return Unit.INSTANCE;
    }

    /**
     * Like the send path, but the lambda receives the manager and no source name.
     */
    public static final Object invokeSendLocalMessage(PigeonSuspendAction self, Object p1, Object p2, Object p3, Object p4) {
        PigeonConversationDetailContainer container = (PigeonConversationDetailContainer) p2;
        PigeonConnectionManager manager = (PigeonConnectionManager) p3;
        CompletionBlock block = (CompletionBlock) p4;
        CoroutineLauncher.launch(container.scope, PigeonDependProvider.getPigeonDepend().getDispatchers().io, null,
                new SendLocalMessageSuspendLambda(container, block, manager, (SendLocalMessageParams) self.source, (SendLocalMessageMethod) self.target, null), 2);
        return Unit.INSTANCE;
    }

    /**
     * Assigned once in each constructor; invoke returns null for any value outside 0 to 3.
     */
    public final int kind;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (kind) {
            case 0:
                return invokeSendMessage((PigeonSuspendAction) this, p1, p2, p3, p4);
            case 1:
                return invokeGetMessages((PigeonSuspendAction) this, p1, p2, p3, p4);
            case 2:
                return invokeInitPigeon((PigeonSuspendAction) this, p1, p2, p3, p4);
            case 3:
                return invokeSendLocalMessage((PigeonSuspendAction) this, p1, p2, p3, p4);
        }
        return null;
    }
}
