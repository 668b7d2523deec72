/*
 * Effect message handler. When the current effect is valid, it parses the message text as JSON
 * into an EffectMsg and removes each resource named in the body's removeResourceList from the
 * workspace effect engine. An invalid effect, a parse failure, or a null message, body or list
 * ends the call silently. It reports the name "RemoveResources", is always enabled, and delegates
 * onDefault to MessageHandlerDefaults.
 */
package app.ui;

import com.google.gson.s;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.sticker.util.Body;
import com.ss.android.ugc.aweme.sticker.util.EffectMsg;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class RemoveResourcesHandler implements EffectMessageListener {
    public final LiveCameraApi cameraApiComponent;
    public final ShortVideoContext context;
    public final Function0<Effect> effectProvider;

    public RemoveResourcesHandler(LiveCameraApi component, ShortVideoContext context,
                                  Function0<? extends Effect> effectProvider) {
        this.cameraApiComponent = component;
        this.context = context;
        // The unchecked cast only matters for reading, since invoke yields values of some Effect
        // subtype.
        this.effectProvider = (Function0<Effect>) effectProvider;
    }

    @Override
    public final void onMessage(int type, String message) {
        // The provider is called for each message, so the effect checked is the one current when
        // the message arrives.
        Effect effect = effectProvider.invoke();
        if (!MaterialHelper.isValid(effect)) return;

        EffectMsg effectMsg;
        try {
            effectMsg = (EffectMsg) GsonHelper2.fromJson(message, EffectMsg.class);
        } catch (s ex) {
            return;
        }
        if (effectMsg == null) return;

        Body body = effectMsg.body;
        if (body == null) return;

        List<String> removeResourceList = body.removeResourceList;
        if (removeResourceList == null) return;

        Iterator<String> iterator = removeResourceList.iterator();
        // Resources are removed one at a time in list order; an empty list removes nothing.
        while (iterator.hasNext()) {
            String resourceName = iterator.next();
            context.cameraComponentModel.mWorkspace.effectEngine.removeResource(resourceName);
        }
    }

    @Override
    public final String getName() {
        return "RemoveResources";
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final LiveCameraApi getCameraApiComponent() {
        return cameraApiComponent;
    }

    @Override
    public final boolean onDefault(int arg0, int arg1, int arg2, String arg3) {
        return MessageHandlerDefaults.onDefault(this, arg0, arg1, arg2, arg3);
    }
}
