/*
 * Collects items of type T and sends their text to the translation API, either one at a time or
 * through a buffer limited by size and time. The buffer's countdown callback is set up in the init
 * block. submit decides for each item whether to translate it at once, add it to the buffer, or
 * hold it in pendingItems. translateBatch builds a request through requestTranslation, adds a
 * timeout, and delivers the result to TranslationObserver on the given looper or on the main
 * thread. Subclasses supply toText and transformResults. flushResults reports the held items to
 * the last listener passed to submit and then empties the list.
 */
package app.ui

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.publicscreen.impl.api.PublicScreenAutoTranslateApi
import com.bytedance.android.live.publicscreen.impl.api.model.AutoTranslateParams
import com.bytedance.android.livesdk.chatroom.model.MGetTranslationRequest
import com.bytedance.android.livesdk.chatroom.model.MGetTranslationResponse
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveAutoTranslateBufferConfigSetting
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveAutoTranslateLanguageConfigSetting
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveAutoTranslateModelAnchorSetting
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveAutoTranslateModelAudienceSetting
import com.bytedance.android.livesdkapi.host.IHostAppContext
import kotlin.jvm.internal.AwS579S0100000_17
import java.util.Collections
import java.util.concurrent.TimeUnit

abstract class AutoTranslateBatcher<T>(
    val lifecycleOwner: LifecycleOwner?,
    val sourceId: Long,
    val targetId: Long,
    val scene: String,
    val bufferEnabled: Boolean,
    val anchorMode: Boolean,
    val looper: Looper?
) : PinBaseModel<T>() {

    /**
     * Read once when the object is built; it supplies the buffer size, the buffer timeout and the
     * per-request timeout in milliseconds that translateBatch uses.
     */
    val bufferConfig: LiveAutoTranslateBufferConfigSetting.LiveTranslateBufferConfig =
        LiveAutoTranslateBufferConfigSetting.getValue()

    /**
     * Holds items submitted with isPending while the buffer already has items; they are never
     * sent, only reported and cleared by flushResults.
     */
    val pendingItems = ArrayList<T>()
    var bufferQueue = DisposableBag()
    /**
     * Created in init only when bufferEnabled is true.
     */
    var translationBuffer: PinDisposable<T>? = null

    /**
     * Language code of the host app's locale, looked up in the languageConfig lists by
     * isLanguageAllowed.
     */
    val currentLocale: String =
        ViewUtils5.toLanguageCode(ServiceLocator26.getService(IHostAppContext::class.java).currentLocale())

    val languageConfig: Map<String, List<String>> =
        LiveAutoTranslateLanguageConfigSetting.getValue()

    /**
     * The model gate is on only when the setting for the current role is above 1; a setting of 1
     * leaves isLanguageAllowed returning true for every language.
     */
    val modelAllowed: Boolean = if (anchorMode) {
        LiveAutoTranslateModelAnchorSetting.getValue() > 1
    } else {
        LiveAutoTranslateModelAudienceSetting.getValue() > 1
    }

    /**
     * Each submit call that gets past the first check overwrites this, so flushResults reports to
     * whichever listener was passed last.
     */
    var listener: PinMessageListener<T>? = null

    init {
        if (bufferEnabled) {
            // The countdown callback is registered as soon as the buffer is built, so items
            // already in the buffer are handled when its timer runs out.
            translationBuffer = PinDisposable<T>(
                bufferConfig.autoTranslateBufferSize,
                bufferConfig.autoTranslateBufferTimeout,
                looper
            ).also {
                // 缓冲区倒计时结束时的回调
                it.setCountDownDispose(AwS579S0100000_17(this, 530))
            }
        }
    }

    /**
     * 将原始数据转换为翻译请求的文本对象
     */
    abstract fun toText(item: T): MGetTranslationRequest.Text?

    /**
     * 检查某个 item 是否允许翻译（默认只判断配置）
     */
    open fun canTranslateItem(item: T): Boolean {
        // The item itself is not inspected; the result depends only on anchorMode and the matching
        // setting, and subclasses may override this to add checks per item.
        return if (!anchorMode) {
            SettingsHolder9.AUDIENCE_TRANSLATE_SETTING.get()
        } else {
            SettingsHolder9.ANCHOR_TRANSLATE_SETTING.get()
        }
    }

    /**
     * 请求翻译并返回一个 ApiSingle（可由外部订阅）
     */
    fun requestTranslation(items: List<T>): ApiSingle<MGetTranslationResponse.Data?>? {
        // Empty input gives null, which translateBatch treats as nothing to send.
        if (items.isEmpty()) return null

        val texts = ArrayList<MGetTranslationRequest.Text>()
        for (i in items) {
            // Items for which toText returns null are skipped, so the request can carry fewer
            // texts than there are items, or none at all.
            toText(i)?.let { texts.add(it) }
        }

        // The request is subscribed on the IO scheduler and observed on the main thread;
        // translateBatch then adds its own timeout and chooses the thread that receives the
        // result.
        return ServiceLocator12.getInstance()
            .getService(PublicScreenAutoTranslateApi::class.java)
            .translate(
                AutoTranslateParams(
                    sourceId,
                    targetId,
                    scene,
                    texts.toTypedArray()
                )
            )
            .subscribeOn(IoScheduler2.io())
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * 根据配置的结果，尝试加入翻译（或缓冲翻译）
     *
     * @param item 要处理的 item
     * @param isPending 是否为 pending 队列标志
     * @return 是否调用成功/可翻译
     */
    fun submit(item: T, listener: PinMessageListener<T>?, isPending: Boolean): Boolean {
        // A pending submission skips the translate check; a non-pending one that fails it returns
        // false and changes neither the listener nor the buffer.
        if (!canTranslateItem(item) && !isPending) return false
        this.listener = listener

        if (bufferEnabled) {
            val buffer = translationBuffer
            // Pending items are held back only while the buffer is non-empty; when the buffer is
            // empty they are added to it like any other item.
            if (isPending && buffer != null && !buffer.isEmpty()) {
                // 放入 pending 并返回
                pendingItems.add(item)
                return true
            }
            if (buffer != null) {
                buffer.add(item)
                return true
            }
        } else {
            // 不启用 buffer，直接翻译单条
            translateBatch(Collections.singletonList(item))
        }
        // Also reached after the unbuffered single-item path, which returns true whether or not a
        // request could be built.
        return true
    }

    /**
     * 发起批量翻译请求：
     * 1. 如果请求无法构建则忽略
     * 2. 超时后交给 TranslationCompleteAction 处理
     * 3. 结果在指定 looper（未指定时为主线程）上交给 TranslationObserver
     */
    fun translateBatch(items: List<T>) {
        // Nothing is subscribed when requestTranslation returns null, that is, for an empty list.
        val single = requestTranslation(items) ?: return

        // The timeout is given in milliseconds and scheduled on the main thread;
        // TranslationCompleteAction receives the same items as the observer, so both can map back
        // to them.
        val timeout = bufferConfig.messageAutoTranslateRequestTimeout
        val unit = TimeUnit.MILLISECONDS
        val scheduler = MainScheduler.mainThread()
        single.timeout(
            timeout,
            TranslationCompleteAction(this, items),
            scheduler,
            unit
        ).observeOn(looper?.let { MainScheduler.forLooper(it) } ?: MainScheduler.mainThread())
            .subscribe(TranslationObserver(this, items))
    }

    /**
     * 将翻译结果回映射到原始 items（由子类实现）
     * @param items 原始 items
     * @param translations 翻译结果映射
     */
    abstract fun transformResults(
        items: List<T>,
        translations: Map<String, List<MGetTranslationResponse.Data.Translation>>
    ): List<T>

    /**
     * 模型配置未开启时一律允许，否则检查当前语言是否在该语言的配置列表内
     */
    fun isLanguageAllowed(language: String): Boolean {
        // Example: with modelAllowed true, currentLocale "en" and languageConfig mapping "es" to
        // ["en","fr"], "es" is allowed; a language with no entry gives null, which compares as
        // false.
        return !modelAllowed || languageConfig[language]?.contains(currentLocale) == true
    }

    /**
     * 处理 pending 中的 item 并清空
     * @param status 1 → onSuccess，2 → onFailure，3 → onError（仅 throwable 非空时），其他值不回调
     * @param throwable 异常（可为 null）
     */
    fun flushResults(status: Int, throwable: Throwable?) {
        // An empty list returns early, so no callback fires.
        if (pendingItems.isEmpty()) return
        when (status) {
            1 -> {
                for (item in pendingItems) {
                    listener.let { it?.onSuccess(item) }
                }
            }

            2 -> {
                for (item in pendingItems) {
                    listener.let { it?.onFailure(item) }
                }
            }

            // When throwable is null, status 3 fires no callbacks, but the list is still cleared
            // below.
            3 -> {
                for (item in pendingItems) {
                    throwable?.let {
                        listener.let { it?.onError(item) }
                    }
                }
            }
        }
        // Cleared for every status, including unknown values that fire no callbacks.
        pendingItems.clear()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
