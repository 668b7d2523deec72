/*
 * Receives the remind-users picker result, a toast flag and an enter method, and chooses between a
 * light interaction and the default nudge. Both arguments only go into message strings and do not
 * affect that choice. The light path needs three things: the proxy's current action type in its
 * lightInteractionTypes set, a resource key for the captured info's action type, and a common
 * resource from the platform service. When all three hold, a LightInteractionSendTask is launched
 * on an IO-dispatcher scope, a click event is reported and the service is initialized. Failing any
 * of them, sendDefaultNudge is called instead.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService;
import com.ss.android.ugc.aweme.im.strategy.commonresource.LightInteractionCommonResource;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LightInteractionClickHandler extends LambdaBase implements Function2 {
    public final NoticeNudgeBtnProxy nudgeProxy;
    public final NudgeInfoWrapper nudgeInfo;
    public final MessageParams messageParams;
    public final String nickname;

    @Override
    public final Object invoke(Object needToastValue, Object enterMethodValue) {
        boolean needToast = (Boolean) needToastValue;
        String enterMethod = (String) enterMethodValue;
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("needToast: ").append(needToast)
                .append(", enterMethod: ").append(enterMethod));
        StringBuilder builder = StringBuilderUtils.newBuilder().append("quotedInfoType: ");
        NudgeInfoWrapper currentInfo = this.nudgeProxy.nudgeInfo;
        NudgeRequest currentRequest;
        ActivityActionType currentType;
        // The type is read from the proxy's current nudge info, not the wrapper captured at
        // construction, and a missing wrapper or request gives null.
        if (currentInfo != null && (currentRequest = currentInfo.nudgeInfo) != null) {
            currentType = currentRequest.actionType;
        } else {
            currentType = null;
        }
        StringBuilderUtils.build(builder.append(currentType));
        NoticeNudgeBtnProxy proxy = this.nudgeProxy;
        Set types = proxy.lightInteractionTypes;
        NudgeInfoWrapper proxyInfo = proxy.nudgeInfo;
        NudgeRequest proxyRequest;
        ActivityActionType proxyType;
        if (proxyInfo != null && (proxyRequest = proxyInfo.nudgeInfo) != null) {
            proxyType = proxyRequest.actionType;
        } else {
            proxyType = null;
        }
        // When the type is not in the set, the default nudge is sent with the captured info,
        // nickname and params.
        if (CollectionUtils.contains(types, proxyType)) {
            NoticeNudgeBtnProxy target = this.nudgeProxy;
            NudgeInfoWrapper info = this.nudgeInfo;
            MessageParams params = this.messageParams;
            // The resource key, by contrast, is derived from the captured wrapper's action type,
            // which assumes that wrapper and its request are non-null.
            String resourceKey = NoticeNudgeBtnProxy.getResourceKey(info.nudgeInfo.actionType);
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("triggerLightInteraction: ").append(resourceKey));
            if (resourceKey != null) {
                ILightInteractionPlatformService service = NoticeNudgeBtnProxy.getLightInteractionService();
                LightInteractionCommonResource resource;
                // A missing service is handled the same as a missing resource and also leads to
                // the default nudge.
                if (service != null) {
                    resource = service.getCommonResource(resourceKey);
                } else {
                    resource = null;
                }
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("commonResource: ").append(resource));
                if (resource != null) {
                    // The send task gets the captured params, info, proxy and key; the click
                    // report and the service initialization follow the launch call.
                    CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher), null, null,
                            new LightInteractionSendTask(params, info, target, resourceKey, null), 3);
                    NoticeNudgeBtnProxy.reportEvent(target.reportParams, info, EventAction.CLICK);
                    ILightInteractionPlatformService service1 = NoticeNudgeBtnProxy.getLightInteractionService();
                    if (service1 != null) {
                        service1.initialize(info.context);
                    }
                } else {
                    // Both fallbacks in this branch read the nickname from the user again instead
                    // of using the one captured at construction.
                    target.sendDefaultNudge(info, info.user.getNickname(), params);
                }
            } else {
                target.sendDefaultNudge(info, info.user.getNickname(), params);
            }
        } else {
            // This fallback uses the nickname captured by the button handler at the moment of the
            // click.
            this.nudgeProxy.sendDefaultNudge(this.nudgeInfo, this.nickname, this.messageParams);
        }
        return Unit.INSTANCE;
    }

    public LightInteractionClickHandler(NoticeNudgeBtnProxy nudgeBtnProxy, NudgeInfoWrapper nudgeInfoWrapper, MessageParams messageParams, String nickname) {
        super(2);
        this.nudgeProxy = nudgeBtnProxy;
        this.nudgeInfo = nudgeInfoWrapper;
        this.messageParams = messageParams;
        this.nickname = nickname;
    }
}
