/*
 * Turns the "text" input into BERT-style input ids and an attention mask, and stores them as
 * features on the task context. Settings come from the task's config map, and each one falls back
 * to a default when it is absent. setListener loads the vocabulary named by vocabSource and
 * signals readiness only from that load's callback. run then reads from the shared
 * TokenizerHolder.service. prepare releases that service, and run also calls prepare when the
 * engine's "run_once" load param is true.
 */
package app.ui

import com.ss.android.ugc.aweme.tars.settings.TarsConfig

class BertTokenizerTask(
    val config: TarsConfig.TaskConfig
) : TarsDownloadNode {
    override val name: String = "tokenizer"
    override val isEnabled: Boolean = true
    override val taskConfig: TarsConfig.TaskConfig = config
    override val isReusable: Boolean = true

    val channel = config.config["tokenizer_channel"] ?: "client_ai_bert_vocab_zip"
    val fileName = config.config["tokenizer_file_name"] ?: "vocab.txt"
    /**
     * toBooleanStrictOrNull accepts only exactly "true" or "false"; values such as "True" or "1"
     * become null, so they fall back to true.
     */
    val cased = config.config["tokenizer_cased"]?.toBooleanStrictOrNull() ?: true
    /**
     * The channel and file name pair is what setListener hands to loadVocab.
     */
    val vocabSource = channel to fileName

    override fun prepare() {
        TokenizerHolder.service.release()
    }

    override suspend fun run(vrx: TaskContextProvider) {
        val context = vrx.getContext()
        val nativeTokenize = config.config["native_process"]?.toBooleanStrictOrNull() ?: false
        // A missing or non-String text ends the run quietly, with no features written and no
        // error.
        val text = context.inputs["text"] as? String ?: return
        val bertTokens = if (nativeTokenize) {
            TokenizerHolder.service.tokenizeNative(channel, fileName, text, cased)
        } else {
            TokenizerHolder.service.tokenizeWithCasing(text, cased)
        } ?: throw PitayaException("bert tokenizer service is not ready", "runtime")
        // A missing or non-numeric input_length becomes 0 and is passed as is to both getInputIds
        // and getAttentionMask.
        val inputLength = config.config["input_length"]?.toIntOrNull() ?: 0
        val inputFeatures = TokenizerHolder.service.getInputIds(inputLength, bertTokens)
        val attentionMask = TokenizerHolder.service.getAttentionMask(inputLength, bertTokens)
        // The release happens only after both lists are built, so it cannot affect this call's
        // result.
        if (config.engine?.config?.loadParams?.get("run_once")?.toBooleanStrictOrNull() == true) {
            prepare()
        }
        // "input_feature" and "input_ids" hold the same list instance.
        context.putFeatures(
            mapOf(
                "input_feature" to inputFeatures,
                "attention_mask" to attentionMask,
                "input_ids" to inputFeatures
            )
        )
    }

    override fun delegateDefault(q: TarsEnvObservableCoroutine): Any = EnvReadyUtils.delegateDefault(this, q)

    override suspend fun delegateCheck(w0d: ContinuationResultAdapter2): Any = EnvReadyUtils.delegateCheck(w0d)

    override suspend fun setListener(vrr: TaskCallback2): Any? {
        // Returns null at once; readiness is signalled later, when loadVocab invokes the callback.
        TokenizerHolder.service.loadVocab(vocabSource) { EnvReadyUtils.signalSuccess(vrr) }
        return null
    }
}
