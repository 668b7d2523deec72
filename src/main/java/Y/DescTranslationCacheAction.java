/*
 * Turns translation results into cache entries and listener reports, and the int type picks one of
 * three paths. Types 0 and 1 take a DescriptionTranslationResult. If its status code matches any
 * TranslationStatusCode value, they report an error. Otherwise they build a cache value from the
 * aweme's description and the translated content, log the write and report success. Both return
 * whether the result counted as a success. Type 2 caches prepared TranslationData through an
 * ExternalTranslationRepo, notifies an optional listener and returns TRUE. What first, second and
 * third hold differs by type, so the constructor arguments must match the type that is used.
 */
package Y;

import app.ui.DeferredValue2;
import common.StringBuilderUtils;
import app.ui.LogWriter;
import app.ui.DescLogHolder;
import app.ui.AwemeTextUtils;
import app.ui.ResultMapper4;
import app.ui.Logger23;
import app.ui.AwemeStateUtils;
import app.ui.TranslationServiceProxy;
import app.ui.TranslationData;
import app.ui.ExternalCacheValue;
import app.ui.ExternalTranslationRepo;
import app.ui.TranslationSource2;
import app.ui.Enablable;
import app.ui.TranslationItemType;
import app.ui.ExternalElementKey;
import common.DescTranslationHolder;
import app.ui.TranslationManager;
import common.AwemeTranslationHolder;
import app.ui.DescRichTextCacheValue;
import app.ui.StringTranslationCacheValue;
import app.ui.TranslationStatusCode;
import app.ui.CacheRepo;
import app.ui.ErrorType11;
import app.ui.TranslationListener;
import app.ui.AwemeTranslationFactory;
import app.ui.TranslationPrefetchListener;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.translation.model.DescriptionTranslationResult;
import com.ss.android.ugc.aweme.translation.model.PerfMetric;

/**
 * For types 0 and 1, first is the Aweme, second an optional TranslationPrefetchListener and third
 * a TranslationListener. For type 2, first is the listener, second the Aweme and third the
 * ExternalTranslationRepo.
 */
public class DescTranslationCacheAction implements ResultMapper4 {
    public final int type;
    public Object third;
    public Object second;
    public Object first;
    /**
     * Every cache write and log line in all three paths uses this language, together with the
     * aweme.
     */
    public String targetLang;

    public DescTranslationCacheAction(Object first, Object second, Object third, String targetLang, int type) {
        this.type = type;
        this.third = third;
        this.second = second;
        this.first = first;
        this.targetLang = targetLang;
    }

    @Override
    public final Object apply(Object data) {
        // Any type other than 0, 1 or 2 returns null without touching data.
        switch (type) {
            case 0:
                DescriptionTranslationResult descriptionTranslationResult = (DescriptionTranslationResult) data;
                PerfMetric perfMetric = descriptionTranslationResult.perfMetrics;
                // any known status code marks the result as a server failure
                boolean isErrorCode = false;
                // A null status code never matches, so a result without a status code takes the
                // success path; the loop stops at the first match.
                for (TranslationStatusCode statusCode : TranslationStatusCode.values()) {
                    Integer translationStatusCode = descriptionTranslationResult.translationStatusCode;
                    if (translationStatusCode != null && statusCode.getStatusCode() == translationStatusCode.intValue()) {
                        isErrorCode = true;
                        break;
                    }
                }
                if (isErrorCode) {
                    // Each perf metric argument becomes null when perfMetrics is absent, so a
                    // result without a metric block is still reported rather than throwing.
                    TranslationManager.reportError(DescTranslationHolder.manager.resolveItemType(null), (TranslationListener) this.third, "LEGACY_API_FAILED", ErrorType11.SERVER_ERROR, (TranslationPrefetchListener) this.second, perfMetric == null ? null : perfMetric.getServerCacheType(), perfMetric == null ? null : perfMetric.getServerTransTime(), perfMetric == null ? null : perfMetric.getAiLabTransTime(), descriptionTranslationResult.variant);
                } else {
                    Aweme aweme = (Aweme) this.first;
                    String txt = descriptionTranslationResult.translatedClientText;
                    String its = AwemeTextUtils.getDescription(aweme);
                    // A missing description or translation becomes an empty string, so neither
                    // reaches the cache value as null. The client text in txt is passed on
                    // unchanged and may be null.
                    if (its == null) {
                        its = "";
                    }
                    String translation = descriptionTranslationResult.translatedContent;
                    if (translation == null) {
                        translation = "";
                    }
                    // The prefetch flag is true only when a TranslationPrefetchListener was
                    // captured in second.
                    DescRichTextCacheValue descRichTextCacheValue = new DescRichTextCacheValue(txt, its, translation, TranslationServiceProxy.instance.getSystemLanguage(), (TranslationPrefetchListener) this.second != null, descriptionTranslationResult.variant);
                    // The same holder is read again below when the log line is built.
                    DeferredValue2 cacheRepoHolder = DescTranslationHolder.cacheRepo;
                    ((CacheRepo) cacheRepoHolder.getValue()).putCache(descRichTextCacheValue, aweme, this.targetLang);
                    DeferredValue2<Logger23> loggerHolder = DescLogHolder.logger;
                    Logger23 logger = LogWriter.getLogger();
                    StringBuilder builder = StringBuilderUtils.acquire().append("DescTranslationRepo").append(", setCache, aweme=").append(aweme.getAid()).append(", targetLang=").append(this.targetLang).append(", key=");
                    cacheRepoHolder.getValue();
                    // the cache key is the aweme id followed by the target language
                    logger.log(StringBuilderUtils.release(builder.append(StringBuilderUtils.release(StringBuilderUtils.acquire().append(aweme.getAid()).append(this.targetLang))).append(", cacheValue=").append(descRichTextCacheValue).append('}')));
                    // Type 0 passes a fixed translation id of 0, whereas type 1 passes the id of
                    // the value it created.
                    TranslationManager.reportSuccess$default(DescTranslationHolder.manager, DescTranslationHolder.manager.resolveItemType(null), (TranslationListener) this.third, 0, false, (TranslationPrefetchListener) this.second, perfMetric == null ? null : perfMetric.getServerCacheType(), perfMetric == null ? null : perfMetric.getServerTransTime(), perfMetric == null ? null : perfMetric.getAiLabTransTime(), descriptionTranslationResult.variant, 24);
                }
                // Returns TRUE after a cache write and success report, and FALSE after an error
                // report. For example, a status code equal to one of the enum's codes gives FALSE.
                return Boolean.valueOf(!isErrorCode);
            // Type 1 follows type 0 step by step but uses AwemeTranslationHolder. It builds its
            // value through a factory instead of calling putCache, and its logged key comes from
            // buildKey rather than being concatenated by hand.
            case 1:
                DescriptionTranslationResult descriptionTranslationResult2 = (DescriptionTranslationResult) data;
                PerfMetric perfMetric2 = descriptionTranslationResult2.perfMetrics;
                boolean isErrorCode2 = false;
                for (TranslationStatusCode statusCode : TranslationStatusCode.values()) {
                    Integer translationStatusCode = descriptionTranslationResult2.translationStatusCode;
                    if (translationStatusCode != null && statusCode.getStatusCode() == translationStatusCode.intValue()) {
                        isErrorCode2 = true;
                        break;
                    }
                }
                if (isErrorCode2) {
                    TranslationManager.reportError(AwemeTranslationHolder.manager.resolveItemType(null), (TranslationListener) this.third, "LEGACY_API_FAILED", ErrorType11.SERVER_ERROR, (TranslationPrefetchListener) this.second, perfMetric2 == null ? null : perfMetric2.getServerCacheType(), perfMetric2 == null ? null : perfMetric2.getServerTransTime(), perfMetric2 == null ? null : perfMetric2.getAiLabTransTime(), descriptionTranslationResult2.variant);
                } else {
                    DeferredValue2 cacheRepoHolder2 = AwemeTranslationHolder.cacheRepo;
                    // The holder's value is cast to AwemeTranslationFactory here and to CacheRepo
                    // for the key below, so that one object must satisfy both types.
                    AwemeTranslationFactory factory = (AwemeTranslationFactory) cacheRepoHolder2.getValue();
                    Aweme aweme2 = (Aweme) this.first;
                    String its2 = AwemeTextUtils.getDescription(aweme2);
                    if (its2 == null) {
                        its2 = "";
                    }
                    String translation2 = descriptionTranslationResult2.translatedContent;
                    if (translation2 == null) {
                        translation2 = "";
                    }
                    String systemLanguage = TranslationServiceProxy.instance.getSystemLanguage();
                    boolean prefetch = (TranslationPrefetchListener) this.second != null;
                    // Unlike the DescRichTextCacheValue constructor in type 0, this call takes the
                    // variant before the prefetch flag.
                    StringTranslationCacheValue obj = factory.createCacheValue(aweme2, its2, translation2, systemLanguage, descriptionTranslationResult2.variant, prefetch);
                    DeferredValue2<Logger23> loggerHolder2 = DescLogHolder.logger;
                    LogWriter.getLogger().log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("DescTranslationRepo").append(", setCache, aweme=").append(aweme2.getAid()).append(", targetLang=").append(this.targetLang).append(", key=").append(((CacheRepo) cacheRepoHolder2.getValue()).buildKey(aweme2, this.targetLang)).append(", cacheValue=").append(obj).append('}')));
                    // The success report carries the translation id of the value just created.
                    TranslationManager.reportSuccess$default(AwemeTranslationHolder.manager, AwemeTranslationHolder.manager.resolveItemType(null), (TranslationListener) this.third, obj.getTranslationId(), false, (TranslationPrefetchListener) this.second, perfMetric2 == null ? null : perfMetric2.getServerCacheType(), perfMetric2 == null ? null : perfMetric2.getServerTransTime(), perfMetric2 == null ? null : perfMetric2.getAiLabTransTime(), descriptionTranslationResult2.variant, 24);
                }
                return Boolean.valueOf(!isErrorCode2);
            // Type 2: prepare() runs before the data is wrapped and cached, so the cache receives
            // the object in its state after that call.
            case 2:
                TranslationData translationData = (TranslationData) data;
                translationData.prepare();
                CacheRepo cacheRepo = (CacheRepo) ((ExternalTranslationRepo) this.third).cacheHolder.getValue();
                Aweme aweme3 = (Aweme) this.second;
                // The data is wrapped in an ExternalCacheValue with a second argument of 0 and
                // stored under the captured aweme and the target language.
                cacheRepo.putCache(new ExternalCacheValue<>(translationData, 0), aweme3, this.targetLang);
                ExternalElementKey source = ((ExternalTranslationRepo) this.third).source;
                // The aweme's state value and label are sent only when the repo's source is in
                // supportedSources; otherwise both go out as null.
                boolean supported = AwemeStateUtils.supportedSources.contains(source);
                TranslationListener listener = (TranslationListener) this.first;
                // Without a listener the data is still cached and TRUE is still returned.
                if (listener != null) {
                    // The repo is held through its TranslationManager supertype so that it can
                    // resolve the item type.
                    TranslationManager externalTranslationRepo = (ExternalTranslationRepo) this.third;
                    TranslationItemType itemType = externalTranslationRepo.resolveItemType(null);
                    String stateValue;
                    String stateLabel;
                    if (supported) {
                        stateValue = String.valueOf(AwemeStateUtils.getStateValue(aweme3));
                        stateLabel = AwemeStateUtils.getStateLabel(aweme3);
                    } else {
                        stateValue = null;
                        stateLabel = null;
                    }
                    // The enable flag is read, through the Enablable cast, only when the data is a
                    // TranslationSource2; otherwise that argument is null.
                    listener.dispatch(itemType, true, false, null, null, null, null, null, null, null, stateValue, stateLabel, translationData instanceof TranslationSource2 ? Boolean.valueOf(((Enablable) translationData).getEnable()) : null, null);
                }
                // Type 2 returns TRUE whenever the cache write and dispatch complete without
                // throwing.
                return Boolean.TRUE;
            default:
                return null;
        }
    }
}
