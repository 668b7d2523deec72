/*
 * Acts as a one-argument callback that, given prompt text, takes one of two paths. When the
 * unified create flag is on, it gathers entry and bot details from the host's abilities and opens
 * the template page. It returns true, or false when there is no template. Otherwise it starts the
 * image editor with the prompt, the template's mapped assets and its id, and returns that call's
 * result. Every value it needs is captured at construction.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.AIGCStyleConfig;
import com.ss.android.ugc.aweme.tako.ccl.model.api.CreativeTemplate;
import com.ss.android.ugc.aweme.tako.model.AIBotInfo;
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Opens the template page when the unified AIGC flow is enabled, otherwise starts the image editor.
 */
public final class CreativeTemplateSendTask extends ArityLambda implements Function1 {
    public final CreativeTemplate template;
    public final AbilityHost abilityHost;
    /**
     * The unified template-page path uses context, and the editor path uses editContext.
     */
    public final Context context;
    public final String templateKey;
    public final Integer enterType;
    public final Context editContext;
    /**
     * Only the editor path reads editMode; the unified path builds its own create params from
     * templateKey.
     */
    public final TakoImageEditMode editMode;
    public final String pushId;

    public CreativeTemplateSendTask(
        CreativeTemplate template,
        AbilityHost abilityHost,
        Context context,
        String templateKey,
        Integer enterType,
        Context editContext,
        TakoImageEditMode editMode,
        String pushId
    ) {
        // Declares one parameter to the parent, matching the single argument invoke accepts.
        super(1);
        this.template = template;
        this.abilityHost = abilityHost;
        this.context = context;
        this.templateKey = templateKey;
        this.enterType = enterType;
        this.editContext = editContext;
        this.editMode = editMode;
        this.pushId = pushId;
    }

    @Override
    public Object invoke(Object text) {
        // The argument is cast to String, so a non-String argument throws here. A null argument
        // passes and is used only by the editor path, because the unified path ignores the prompt.
        String prompt = (String) text;
        if (AigcCreateUnifyConfig.isCreateUnifyEnabled()) {
            CreativeTemplate s = template;
            // A null template ends the unified path with false; it does not fall back to the
            // editor.
            if (s != null) {
                AbilityHost host = abilityHost;
                // Each ability lookup is skipped when abilityHost is null. Every value derived
                // from it then defaults further down.
                ITakoContextAbility takoContextAbility = host != null
                    ? AbilityRegistry.getAbility(host, ITakoContextAbility.class, null) : null;
                Map<String, String> commonParams = takoContextAbility != null ? takoContextAbility.getCommonParams() : null;
                AbilityHost host2 = abilityHost;
                IMessageAbility messageAbility = host2 != null
                    ? AbilityRegistry.getAbility(host2, IMessageAbility.class, null) : null;
                TakoEnterParams enterParams = messageAbility != null ? messageAbility.getEnterParams() : null;
                // Only the aigcConfig of these freshly built params is forwarded, as the style
                // config.
                TakoImageEditMode createParams = TakoImageEditRouter.buildImageCreateParams(templateKey, null);
                AIGCStyleConfig styleConfig = createParams != null ? createParams.aigcConfig : null;
                // A missing host, ability or key yields an empty enter_from, and enter_method
                // below gets the same treatment.
                String enterFrom = commonParams != null ? commonParams.get("enter_from") : null;
                if (enterFrom == null) {
                    enterFrom = "";
                }
                String enterMethod = commonParams != null ? commonParams.get("enter_method") : null;
                if (enterMethod == null) {
                    enterMethod = "";
                }
                Pair<String, String>[] botPairs = new Pair[4];
                AIBotInfo idInfo = enterParams != null ? enterParams.getBotInfo() : null;
                // Without bot info, bot_id and chat_bot_source both default to 1. With no enter
                // params the map is therefore {bot_id:"1", chat_bot_source:"1", bot_name:"",
                // process_id:"null"}.
                long botId = idInfo != null ? idInfo.getBotId() : 1L;
                botPairs[0] = new Pair<>("bot_id", String.valueOf(botId));
                AIBotInfo sourceInfo = enterParams != null ? enterParams.getBotInfo() : null;
                int botSource = sourceInfo != null ? sourceInfo.getBotSource() : 1;
                botPairs[1] = new Pair<>("chat_bot_source", String.valueOf(botSource));
                String botName = "";
                if (enterParams != null) {
                    AIBotInfo nameInfo = enterParams.getBotInfo();
                    if (nameInfo != null && nameInfo.getBotName() != null) {
                        botName = nameInfo.getBotName();
                    }
                }
                botPairs[2] = new Pair<>("bot_name", botName);
                // String.valueOf on a null process id produces the text "null" rather than an
                // empty string.
                botPairs[3] = new Pair<>("process_id", String.valueOf(
                    enterParams != null ? enterParams.getProcessId() : null));
                Map<String, String> botParams = MapFactory.mapOf(botPairs);
                Pair<String, String>[] extraPairs = new Pair[1];
                extraPairs[0] = new Pair<>("process_id", String.valueOf(
                    enterParams != null ? enterParams.getProcessId() : null));
                // A mutable map is used here so push_id can be added after construction.
                Map<String, String> extraParams = MapFactory.mutableMapOf(extraPairs);
                // push_id is included only when a push id was captured.
                if (pushId != null) {
                    extraParams.put("push_id", pushId);
                }
                // The template field is passed here; s is the same reference already checked for
                // null.
                CreativeTemplateRouter.openTemplatePage(
                    context,
                    template,
                    styleConfig,
                    enterFrom,
                    enterMethod,
                    templateKey,
                    botParams,
                    extraParams,
                    enterType
                );
                return true;
            }
            return false;
        }
        // On the editor path, a null template gives null assets input and a null templateId rather
        // than stopping early.
        List assets = TakoImageRouter.mapAssets(template != null ? template.assets : null);
        String templateId = template != null ? template.templateId : null;
        // The result of startImageEdit is returned as this callback's result.
        return TakoImageEditor.startImageEdit(TakoImageEditor.INSTANCE, editContext, editMode, abilityHost, prompt,
            assets, templateId, null, null, enterType, null, 1416);
    }
}
