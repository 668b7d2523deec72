/*
 * Sends a light interaction. It first resolves the conversation id into an entry value and
 * launches a LightInteractionClickHook on an IO-dispatcher scope with the captured view,
 * attachment, extra data and event data. It then initializes the manager with the context. When
 * LightInteractionHelper is enabled, it builds a resource key from the category tag, conversation
 * id, nudge resource key, scene name and category name and adds it to the helper's shared key set.
 * The optional onAction callback runs last.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.im.lightinteract.impl.serviceimpl.LightInteractionManager;
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentComponent;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LightInteractionSendAction extends LambdaBase implements Function0 {
    public final Map<String, String> eventData;
    public final Integer resourceType;
    public final View anchorView;
    public final boolean singleChat;
    public final String categoryTag;
    public final Function0<Unit> onAction;
    public final String categoryName;
    public final Context context;
    public final AttachmentComponent attachmentComponent;
    public final Serializable extra;
    public final String conversationId;
    public final String nudgeResourceKey;
    public final String nudgeSceneName;
    public final String bizKey;

    @Override
    public final Object invoke() {
        LightInteractionManager manager = LightInteractionManager.dataChannel;
        // The entry is resolved once and passed to the hook together with the raw conversation id,
        // so the hook receives both forms.
        String resolvedEntry = manager.resolveEntry(this.conversationId);
        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher), null, null,
                new LightInteractionClickHook(this.conversationId, this.nudgeSceneName, this.eventData,
                        this.attachmentComponent, this.extra, this.resourceType, resolvedEntry,
                        this.context, this.singleChat, this.bizKey, this.anchorView, null),
                3);
        // Initialization runs on every invocation, whether or not the helper is enabled, and comes
        // after the launch call.
        manager.initialize(this.context);

        String category = this.categoryTag;
        String convId = this.conversationId;
        String resKey = this.nudgeResourceKey;
        String scene = this.nudgeSceneName;
        String label = this.categoryName;
        // The key is recorded only while the helper reports itself enabled; the set comes from a
        // lazy holder that all callers share.
        if (LightInteractionHelper.isEnabled()) {
            String resourceKey = LightInteractionHelper.buildResourceKey(category, convId, resKey, scene, label);
            ((Set) LightInteractionHelper.resourceKeysLazy.getValue()).add(resourceKey);
        }

        // onAction may be null; when present, it runs after the key has been recorded.
        Function0<Unit> callback = onAction;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * The arguments are stored as given, and none of them is checked for null.
     */
    public LightInteractionSendAction(Context context,
                                      View anchorView,
                                      AttachmentComponent attachmentComponent,
                                      Serializable extra,
                                      Integer resourceType,
                                      String conversationId,
                                      String categoryTag,
                                      String nudgeResourceKey,
                                      String nudgeSceneName,
                                      String categoryName,
                                      String bizKey,
                                      Map<String, String> eventData,
                                      Function0 onAction) {
        super(0);
        this.conversationId = conversationId;
        this.context = context;
        this.categoryTag = categoryTag;
        this.nudgeResourceKey = nudgeResourceKey;
        this.nudgeSceneName = nudgeSceneName;
        this.categoryName = categoryName;
        this.onAction = onAction;
        this.eventData = eventData;
        this.attachmentComponent = attachmentComponent;
        this.extra = extra;
        this.resourceType = resourceType;
        // No constructor argument sets singleChat, so it is always false here and reaches the hook
        // that way.
        this.singleChat = false;
        this.bizKey = bizKey;
        this.anchorView = anchorView;
    }
}
