/*
 * Pipeline node that turns prompt parameters into a chat request. For each context in the chain
 * starting at the provider's context, it reads the list under llm_prompt_parameter, renders the
 * configured system_prompt and user_prompt templates with it, and stores the message list as the
 * chat_request output. It reports itself idempotent and retryable, prepare does nothing, and
 * environment calls go to EnvReadyUtils.
 */
package app.ui;

import com.ss.android.ugc.aweme.tars.settings.TarsConfig;
import com.alrevo.android.clientai.lang.message.Message;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.text.a0;

public final class CustomPromptProcessor implements TarsPreloadNode {
    public final TarsConfig.TaskConfig taskConfig;
    /**
     * Fixed identifier returned by getName.
     */
    public final String name = "custom_prompt_processor";

    @Override
    public void prepare() {
    }

    public CustomPromptProcessor(TarsConfig.TaskConfig taskConfig) {
        this.taskConfig = taskConfig;
    }

    @Override
    public TarsConfig.TaskConfig getTaskConfig() {
        return this.taskConfig;
    }

    @Override
    public Object process(TaskContextProvider taskContextProvider, CoroutineContinuation<? super Unit> continuation) {
        List params;
        TaskContext2 context = taskContextProvider.getContext();
        // Follows nextContext until null, giving each context its own message list, then returns
        // Unit without suspending.
        while (true) {
            TaskContext2 it = context;
            if (it == null) {
                return Unit.INSTANCE;
            }
            Object obj = ((LinkedHashMap) it.inputV2).get("llm_prompt_parameter");
            // Anything that is not a List, including a missing key, becomes
            // EmptyItemList.INSTANCE, so templates still render with no parameters.
            if ((obj instanceof List) && obj != null) {
                params = (List) obj;
            } else {
                params = EmptyItemList.INSTANCE;
            }
            List messages = new ArrayList();
            Map map = this.taskConfig.getConfig();
            Object obj2 = map.get("system_prompt");
            // The cast needs the config value to be a String or null; the template is parsed again
            // for every context.
            PromptTemplate promptTemplate = (PromptTemplate) new PromptTemplateParser((String) obj2).lazyTemplate.getValue();
            String content = promptTemplate != null ? promptTemplate.renderWithList(params) : null;
            // If there is no template there is no system message at all.
            if (content != null) {
                PromptTemplateValue instructions = new PromptTemplateValue(content);
                // One branch sends the rendered text alone as the system message; the other
                // appends a JSON output-format section after a newline.
                if (a0.LJJJ("")) {
                    MessageCompanion companion = Message.Companion;
                    String text = instructions.text;
                    companion.getClass();
                    messages.add(new Message(Message.Role.SYSTEM, text, null));
                } else {
                    // The braces of the format block enclose only an empty string, and the block
                    // passes through DiffLogSink.format before being appended.
                    String responseFormat2 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("\n### format output \nPls output the result in the following JSON format:\n{\n").append("").append("\n}"));
                    String responseFormatPrompt = DiffLogSink.format(responseFormat2);
                    MessageCompanion companion2 = Message.Companion;
                    String content2 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(instructions.text).append('\n').append(responseFormatPrompt));
                    companion2.getClass();
                    messages.add(new Message(Message.Role.SYSTEM, content2, null));
                }
            }
            Map map2 = this.taskConfig.getConfig();
            Object obj3 = map2.get("user_prompt");
            PromptTemplate promptTemplate2 = (PromptTemplate) new PromptTemplateParser((String) obj3).lazyTemplate.getValue();
            String content3 = promptTemplate2 != null ? promptTemplate2.renderWithList(params) : null;
            // The user message goes after any system message, so the list is system then user;
            // when both are missing it is empty but is still written.
            if (content3 != null) {
                PromptTemplateValue instructions2 = new PromptTemplateValue(content3);
                MessageCompanion companion3 = Message.Companion;
                String content4 = instructions2.text;
                companion3.getClass();
                messages.add(new Message(Message.Role.USER, content4, null));
            }
            // Stored on the current context before moving to the next one.
            it.putOutputs(PairMaps.mapOf(new Pair("chat_request", messages)));
            context = it.nextContext;
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public boolean isIdempotent() {
        // Fixed true; this method and isRetryable hold no state.
        return true;
    }

    @Override
    public boolean isRetryable() {
        return true;
    }

    @Override
    public Object signalEnvSuccess(TaskCallback2 taskCallback2, CoroutineContinuation<? super Unit> continuation) {
        // All three environment hooks delegate to EnvReadyUtils.
        return EnvReadyUtils.signalSuccess(taskCallback2);
    }

    @Override
    public Object observeEnv(TarsEnvObservableCoroutine tarsEnvObservableCoroutine) {
        return EnvReadyUtils.observe(this, tarsEnvObservableCoroutine);
    }

    @Override
    public Object resumeEnv(ContinuationResultAdapter2 continuationResultAdapter2, CoroutineContinuation continuation) {
        return EnvReadyUtils.resume(continuationResultAdapter2);
    }
}
