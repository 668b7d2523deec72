/*
 * Acts only on a successful page result, spreading its DTO to the places that keep it. The DTO
 * becomes a JSON tree and a string-keyed map, which goes to resource preloading and the BFF
 * response store unless skipped. On first render the page cache is written once, either after a
 * configured delay or through the repository, and the page key is stored in MMKStorageUtil. Last,
 * the result is cached or video preloading starts in the repository's scope. jsonRef carries the
 * JSON tree from the conversion to the cache write.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.o;
import com.google.gson.s;
import com.ss.android.ugc.aweme.ecommerce.mall.settings.EcMixMallPerfConfigV1Model;
import com.ss.android.ugc.aweme.ecommerce.mall.tools.MMKStorageUtil;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallPageDTO;
import com.ss.android.ugc.aweme.ecommerce.resource.EcomResourceBystander;
import com.ss.android.ugc.aweme.settings.EcomLynxVideoPlayerSettings;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MixMallPageTask extends ArityLambda implements Function0<Object> {
    public final MallFeedController repository;
    public final boolean skipRequest;
    public final boolean skipPreload;
    public final MixMallRequest request;
    public final boolean asyncWrite;
    /**
     * Its element, when set, turns the final step into diff-based video preloading instead of a
     * direct cache.
     */
    public final ValueBox<MixPageData> pageDataRef;
    public final PageResult source;

    @Override
    public final Object invoke() {
        // Any other result type does nothing and returns Unit.
        if (source instanceof PageSuccess) {
            ECMixMallPageDTO dto = ((PageSuccess) source).dto;
            if (dto != null) {
                dto.syncWebcastLruCache();
            }

            ValueBox<JsonElement> jsonRef = new ValueBox<>();

            // The conversion is skipped only when asyncWrite, skipPreload and skipRequest are all
            // true; asyncWrite true, skipPreload true, skipRequest false still converts, since the
            // store save needs the map.
            if (!asyncWrite || !skipPreload || !skipRequest) {
                ECMixMallPageDTO pageDto = ((PageSuccess) source).dto;
                JsonElement jsonData = null;
                if (pageDto != null) {
                    // A null DTO or a caught conversion failure leaves the tree null, which flows
                    // on to the map parse and the cache write.
                    try {
                        jsonData = GsonProtectorUtils.toJsonTree(JsonMapUtils.getGson(), pageDto);
                    } catch (o e) {
                        jsonData = null;
                    }
                }
                jsonRef.element = jsonData;

                Map<String, Object> params = null;
                try {
                    Gson gson = JsonMapUtils.getGson();
                    ReflectConfig config = ReflectConfigProvider.getConfig();
                    Type type;
                    // Both branches describe HashMap<String, Object>; the config only chooses
                    // between reflection and a TypeToken.
                    if (config != null && config.useTypeOf) {
                        type = TypeUtils.getJavaType(ReflectionFactoryHolder.typeOf(HashMap.class,
                                TypeProjections.invariant(ReflectionFactoryHolder.nullableTypeOf(String.class)),
                                TypeProjections.invariant(ReflectionFactoryHolder.nullableTypeOf(Object.class))));
                    } else {
                        type = new StringObjectHashMapToken().getType();
                    }
                    Object fromJson = GsonProtectorUtils.fromJson(gson, jsonData, type);
                    // Anything other than a HashMap, or a caught parse failure, leaves params
                    // null, and then neither the preload nor the store save runs.
                    if (fromJson instanceof HashMap) {
                        params = (Map) fromJson;
                    }
                } catch (s e) {
                    params = null;
                }

                if (params != null) {
                    Map<String, Object> map = SingletonMaps.mapOf(new Pair<>("data", params));

                    if (!skipPreload) {
                        EcomResourceBystander.onApiResponse(map, "/api/v1/mall/homepage/bff/get", Boolean.TRUE, null, null);
                    }

                    if (!skipRequest) {
                        JsonObject opt = new JsonObject();
                        opt.LJJIFFI(1, "request_occasion");
                        BffResponseStore.save(PrefetchCenter.getInstance(), "/api/v1/mall/homepage/bff/get", map, opt, null, 8);
                    }
                }
            }

            // getAndSet returns the previous value and clears the flag, so the cache write and the
            // lastPageData update run at most once until something sets it back to true.
            if (MallFeedController.firstSparkRender.getAndSet(false)) {
                Object cacheData;
                if (!asyncWrite) {
                    // asyncWrite is false here, so the conversion block above ran and jsonRef
                    // holds the tree or null.
                    final EcMixMallPerfConfigV1Model perfConfig = MixMallPerfConfig.getPerfConfig();
                    boolean enableCrop = perfConfig != null && perfConfig.enableCropOnlineDataBeforeSaveCache != null
                            && perfConfig.enableCropOnlineDataBeforeSaveCache.intValue() == 1;

                    Object saveData = jsonRef.element;
                    // Cropping parses the tree back into a page DTO and trims its items; if
                    // trimming throws, the error is reported and the untrimmed tree is saved
                    // instead.
                    if (enableCrop) {
                        ECMixMallPageDTO dtoForCache = null;
                        try {
                            Gson gson = JsonMapUtils.getGson();
                            ReflectConfig config = ReflectConfigProvider.getConfig();
                            Object parsedDto = GsonProtectorUtils.fromJson(gson, jsonRef.element,
                                    config != null && config.useTypeOf
                                            ? TypeUtils.getJavaType(ReflectionFactoryHolder.nullableTypeOf(ECMixMallPageDTO.class))
                                            : new MixMallPageDtoToken().getType());

                            if (parsedDto instanceof ECMixMallPageDTO) {
                                dtoForCache = (ECMixMallPageDTO) parsedDto;
                            }
                        } catch (s e) {
                            dtoForCache = null;
                        }

                        try {
                            saveData = MallFeedController.trimPageItems(dtoForCache);
                        } catch (Exception e) {
                            ErrorCode errorCode = ErrorCode.CROP_ONLINE_DATA;
                            String msg = e.getMessage();
                            String reportMsg = msg != null ? msg : "crop online data error before save";
                            ErrorReporter.reportError(e, errorCode, reportMsg, null);
                        }
                    }

                    cacheData = saveData;
                    // A cacheWriteInterval of 500 gives delayMs 500; without one the delay is 0.
                    long delayMs = 0L;
                    Integer configDelay = MixMallLoadConfigs.loadConfig().cacheWriteInterval;
                    if (configDelay != null) {
                        delayMs = configDelay.intValue();
                    }
                    // Nothing is written when there is no data; the write is launched on the
                    // global scope with the default dispatcher, not on the repository's scope.
                    if (cacheData != null) {
                        CoroutineBuilders.launch(GlobalCoroutineScope.INSTANCE, DefaultDispatcherHolder.DEFAULT,
                                LaunchStart.DEFAULT, new CacheWriteCoroutine(delayMs, cacheData, null));
                    }
                } else {
                    // The asynchronous path hands the write to the repository's scope on the main
                    // dispatcher, passing jsonRef, which is still empty if all three flags were
                    // true.
                    ScopeLauncher.launch(repository.scope, MainDispatcherHolder.MAIN, new MallCacheWriteCoroutine(jsonRef, source, repository, null));
                }

                MixPageData startingKey = ((PageSuccess) source).key;
                MMKStorageUtil.lastPageData = startingKey;
            }

            // With the experiment on and no prior page data, the result is cached directly; with
            // prior data, a diff-based preload starts on the default dispatcher, plus a
            // main-thread video preload when the Lynx video player setting is on. With the
            // experiment off, the result is always cached directly.
            if (((Boolean) ExperimentSetting.VALUE.getValue()).booleanValue()) {
                MixPageData sourceKey = ((PageSuccess) source).key;
                MixPageData startingKey = pageDataRef.element;
                String tabId = request.tabId;
                if (startingKey == null) {
                    repository.cacheOnlineData(sourceKey, false, tabId);
                } else {
                    ScopeLauncher.launch(repository.scope, DefaultDispatcherHolder.DEFAULT, new PreloadVideoWithDiffCoroutine(repository, startingKey, sourceKey, tabId, null));
                    if (EcomLynxVideoPlayerSettings.isEnabled()) {
                        ScopeLauncher.launch(repository.scope, MainDispatcherHolder.MAIN, new PreloadVideoCoroutine(repository, startingKey, sourceKey, tabId, null));
                    }
                }
            } else {
                repository.cacheOnlineData(((PageSuccess) source).key, false, request.tabId);
            }
        }
        return Unit.INSTANCE;
    }

    public MixMallPageTask(PageResult source, boolean asyncWrite, boolean skipPreload, boolean skipRequest, MallFeedController repository, ValueBox<MixPageData> pageDataRef, MixMallRequest request) {
        super(0);
        this.source = source;
        this.asyncWrite = asyncWrite;
        this.skipPreload = skipPreload;
        this.skipRequest = skipRequest;
        this.repository = repository;
        this.pageDataRef = pageDataRef;
        this.request = request;
    }
}
