/*
 * Supplies minis metadata for a client key, preferring a per-key file cache on disk and otherwise
 * requesting it from IMetaServiceApi. fetchMetaData validates the key and checks that the local
 * cache is enabled, which needs the prod stage and a settings flag that defaults to true. It then
 * reads minis/<clientKey>/meta/<clientKey>.metadata and returns it at once only if it is fresh,
 * parses with a client key, has a minis URL and has online status; rejected files are deleted and
 * the request goes to the network with refresh on. The two save methods write only entries whose
 * status is online and delete the cache of any other key. Any Throwable in fetchMetaData is
 * rethrown unchecked through sneakyThrow.
 */
package app.ui;

import Y.MetaFetchCallbacks;
import Y.MetaRefreshFunction;

import android.app.Application;
import android.content.Context;
import android.util.Base64;

import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.model.MinisMeta;
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp;
import com.ss.android.ugc.aweme.minis.model.NetworkResponse;
import com.ss.android.ugc.aweme.minis.model.RecommendMinisMetasResponse;
import com.ss.android.ugc.aweme.minis.request.IMetaServiceApi;
import com.ss.android.ugc.aweme.minis.settings.MinisConfigSettings;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.text.Charsets;

public final class MetaDataRepository {
    /**
     * Source of the Context used for every cache file read, write and delete.
     */
    public final Application application;
    /**
     * Created once in the constructor and reused for every network fetch made through this
     * repository.
     */
    public final IMetaServiceApi metaServiceApi;

    public MetaDataRepository(Application application) {
        this.application = application;
        metaServiceApi = MetaServiceApiFactory.create();
    }

    /**
     * Wraps a response body and error code, leaving the remaining flags false and the extra field
     * null.
     */
    public static NetworkResponse createResponse(MinisMetaResp resp, int errorCode) {
        return new NetworkResponse<>(resp, Integer.valueOf(errorCode), false, null, false);
    }

    // Flag bit 2 turns on the refresh flag of the request, bit 4 drops the extra params.
    public static ApiCall2 fetchFromNetwork(MetaDataRepository repository, SchemaParserData data, LinkedHashMap map, int flags) {
        // fetchMetaData passes flags 2, so refresh is true and the map is kept. Flags 6 would also
        // clear the map, and flags 4 alone gives refresh false with no map.
        boolean refresh = (flags & 2) != 0;
        if ((flags & 4) != 0) {
            map = null;
        }
        Integer errorCode;
        // Failure result with error code -1, returned without any request for null data or an
        // empty client key. The same Integer also seeds the holder handed to the success callback.
        NetworkResponse response = new NetworkResponse<>(null, errorCode = Integer.valueOf(-1), false, null, false);
        if (data == null) {
            int level = OptimizerHelper.level;
            return ApiCall2.just(response);
        }
        String clientKey = data.clientKey;
        if (clientKey != null && clientKey.length() != 0) {
            int ordinal = data.minisStage.ordinal();
            // The debug stage is requested as prod.
            int stage = data.minisStage == MinisStage.MINIS_STAGE_DEBUG ? MinisStage.MINIS_STAGE_PROD.ordinal() : ordinal;
            String minisSource = data.minisSource;
            // The result holder and the start time are given to MetaRefreshFunction. The start
            // time is captured just before the request is built, so the callback can measure from
            // that point.
            ValueBox resultRef = new ValueBox<>();
            resultRef.element = new NetworkResponse<>(null, errorCode, false, null, false);
            ElapsedTime startTime = new ElapsedTime();
            startTime.element = System.currentTimeMillis();
            // All extra parameters travel to the API as one JSON string built from the map.
            String extra = GsonHelper2.toJson(map);
            // Success is handled by MetaRefreshFunction and failure by MetaFetchCallbacks. Both
            // receive the same SchemaParserData and start time.
            return ApiCall2.fromCall(repository.metaServiceApi.fetchMeta(clientKey, stage, minisSource, refresh, extra))
                    .onSuccess(new MetaRefreshFunction(startTime, data, resultRef, repository, 1))
                    .onError(new MetaFetchCallbacks(data, startTime, 1));
        }
        // Reached only for a null or empty client key, and returns the -1 failure response without
        // touching the network.
        int level = OptimizerHelper.level;
        StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("fetchMetaData, invalid clientKey:").append(clientKey));
        return ApiCall2.just(response);
    }

    /**
     * Null data gives a null stage, so the cache counts as disabled. Debug and every other
     * non-prod stage also return false before the settings are read.
     */
    public static boolean isLocalMetaCacheEnabled(SchemaParserData data) {
        Boolean settingsEnable = null;
        MinisStage minisStage;
        if (data != null) {
            minisStage = data.minisStage;
        } else {
            minisStage = null;
        }
        if (minisStage != MinisStage.MINIS_STAGE_PROD) {
            int level = OptimizerHelper.level;
            StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("isLocalMetaCacheEnabled, result:false, minisStage:").append(minisStage)
                    .append(", skip"));
            return false;
        }
        MinisConfigSettings.MetaCache metaCache = MinisConfigSettings.getMinisConfig().metaCache;
        boolean enable;
        if (metaCache != null) {
            enable = metaCache.enable;
        } else {
            // A settings object with no metaCache section leaves the local cache enabled.
            enable = true;
        }
        StringBuilder builder = StringBuilderUtils.newBuilder().append("isLocalMetaCacheEnabled, result:").append(enable)
                .append(", settings enable:");
        // The settings are read a second time only to report the raw setting, which shows as null
        // when the section is absent.
        MinisConfigSettings.MetaCache metaCache2 = MinisConfigSettings.getMinisConfig().metaCache;
        StringBuilderUtils.release(builder.append(metaCache2 != null ? Boolean.valueOf(metaCache2.enable) : settingsEnable));
        return enable;
    }

    public final ApiCall2<NetworkResponse<MinisMetaResp>> fetchMetaData(SchemaParserData data, LinkedHashMap<String, String> map) {
        // Any Throwable from the cache or network setup is rethrown unchanged through sneakyThrow
        // rather than wrapped.
        try {
            String key = null;
            Integer minisStatus = null;
            NetworkResponse response = new NetworkResponse<>(null, Integer.valueOf(-1), false, null, false);
            NetworkResponse cachedResponse = null;
            if (data != null) {
                key = data.clientKey;
                // An empty key skips both cache and network and falls through to the -1 failure
                // response at the end.
                if (key != null && key.length() != 0) {
                    boolean enabled = isLocalMetaCacheEnabled(data);
                    // With the cache disabled, nothing is read or deleted on disk, and control
                    // goes straight to the network fetch below.
                    if (!enabled) {
                        int level = OptimizerHelper.level;
                        StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("readDataIfStatusOk, enableLocalMetaCache:").append(enabled)
                                .append(", skip"));
                    } else {
                        String clientKey = data.clientKey;
                        Context context = ViewUtils5.toContext(application);
                        NetworkResponse diskResponse;
                        String minisUrl;
                        // The outer block leaves with minisUrl taken from a valid cached record.
                        // Every other path ends the inner block with diskResponse set, null or
                        // not, and minisUrl forced to null.
                        withUrl: {
                            readCache: {
                                if (clientKey != null && clientKey.length() != 0) {
                                    // Cache file: minis/<clientKey>/meta/<clientKey>.metadata
                                    String fileName = StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(clientKey).append(".metadata"));
                                    String relativePath = StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("minis/").append(clientKey)
                                            .append("/meta/").append(fileName));
                                    // The path is resolved under FileUtils6.getRootDir for this
                                    // application context.
                                    File file = new FileWrapper(FileUtils6.getRootDir(context), relativePath);
                                    // A missing file leaves minisUrl null, so the key's cached
                                    // metadata is also cleared through deleteMetaData below before
                                    // the network fetch.
                                    if (!file.exists()) {
                                        int level = OptimizerHelper.level;
                                        StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("readMetaData, minisMetaDataFile:")
                                                .append(file.getAbsolutePath()).append(" not exits"));
                                        diskResponse = null;
                                    } else {
                                        String absolutePath = file.getAbsolutePath();
                                        int level = OptimizerHelper.level;
                                        StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("readMetaData, absPath:").append(absolutePath)
                                                .append(", isExist:").append(file.exists()));
                                        // The encoding is fixed at Utf8 here, so the switch picks
                                        // UTF-8 and the Base64 decoding step below is skipped.
                                        FileEncoding encoding = FileEncoding.Utf8;
                                        File absoluteFile = new FileWrapper(absolutePath).getAbsoluteFile();
                                        Charset charset;
                                        switch (encoding) {
                                            case Ascii:
                                                charset = Charsets.US_ASCII;
                                                break;
                                            default:
                                                charset = Charsets.UTF_8;
                                                break;
                                        }
                                        // All lines are read and joined with newline separators
                                        // into one string for JSON parsing.
                                        String content = CollectionUtils.joinToString(ReaderUtils.readLines(new BufferedReader(new InputStreamReader(new FileInputStreamWrapper(absoluteFile),
                                                charset))), "\n", null, null, null, 62);
                                        boolean deleted;
                                        if (encoding == FileEncoding.Base64) {
                                            byte[] bytes = Base64.decode(content, 0);
                                            Charset utf8 = Charsets.UTF_8;
                                            content = new String(bytes, utf8);
                                        } else if (content == null) {
                                            deleted = file.delete();
                                            StringBuilderUtils.release(StringBuilderUtils.newBuilder()
                                                    .append("readMetaData, content empty, delete result:")
                                                    .append(deleted));
                                            diskResponse = null;
                                            break readCache;
                                        }
                                        if (content.length() != 0) {
                                            // The duration is in seconds and is compared against
                                            // the file age in whole seconds. The default 604800
                                            // seconds is seven days.
                                            MinisConfigSettings.MetaCache metaCache = MinisConfigSettings.getMinisConfig().metaCache;
                                            int duration;
                                            if (metaCache != null) {
                                                duration = metaCache.duration;
                                            } else {
                                                duration = 604800;
                                            }
                                            StringBuilder builder = StringBuilderUtils.newBuilder().append("readMetaData, duration result:")
                                                    .append(duration).append(", settings duration:");
                                            MinisConfigSettings.MetaCache metaCache2 = MinisConfigSettings.getMinisConfig().metaCache;
                                            StringBuilderUtils.release(builder.append(metaCache2 != null
                                                    ? Integer.valueOf(metaCache2.duration) : null));
                                            long lastModified = file.lastModified();
                                            long deltaTime = System.currentTimeMillis() - lastModified;
                                            StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("readMetaData, deltaTime:").append(deltaTime)
                                                    .append(", lastModifiedTime:").append(lastModified)
                                                    .append(", currentTime:").append(System.currentTimeMillis()));
                                            // Example with the default duration: a file modified
                                            // 700,000,000 ms ago is 700000 s old, which is at
                                            // least 604800, so it is deleted. One modified
                                            // 604,799,999 ms ago truncates to 604799 s and is
                                            // kept.
                                            if (deltaTime / 1000 >= duration) {
                                                boolean removed = file.delete();
                                                StringBuilderUtils.release(StringBuilderUtils.newBuilder()
                                                        .append("readMetaData, data expired, delete result:")
                                                        .append(removed));
                                                diskResponse = null;
                                            } else {
                                                MinisMetaResp resp = (MinisMetaResp) GsonHelper2.fromJson(content,
                                                        MinisMetaResp.class);
                                                String respClientKey;
                                                // A record that fails to parse or has an empty
                                                // client key is deleted instead of being used.
                                                if (resp != null && (respClientKey = resp.clientKey) != null
                                                        && respClientKey.length() != 0) {
                                                    StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("readMetaData, data:").append(resp));
                                                    diskResponse = new NetworkResponse<>(resp, Integer.valueOf(0), false,
                                                            null, false);
                                                    // Marks the response so callers can tell it came
                                                    // from the disk cache rather than the network.
                                                    diskResponse.dataSourceFromDiskCache = true;
                                                    MinisMetaResp cached = (MinisMetaResp) diskResponse.data;
                                                    if (cached != null) {
                                                        minisUrl = cached.minisUrl;
                                                        break withUrl;
                                                    }
                                                } else {
                                                    boolean removed = file.delete();
                                                    StringBuilderUtils.release(StringBuilderUtils.newBuilder()
                                                            .append("readMetaData, data clientKey empty, delete result:")
                                                            .append(removed));
                                                    diskResponse = null;
                                                }
                                            }
                                        } else {
                                            deleted = file.delete();
                                            StringBuilderUtils.release(StringBuilderUtils.newBuilder()
                                                    .append("readMetaData, content empty, delete result:")
                                                    .append(deleted));
                                            diskResponse = null;
                                        }
                                    }
                                } else {
                                    int level = OptimizerHelper.level;
                                    diskResponse = null;
                                }
                            }
                            minisUrl = null;
                        }
                        // An empty minis URL covers every missing, expired, empty or invalid file
                        // as well as a record without a URL. In each case the key's metadata is
                        // deleted and the network is used.
                        if (UriUtils3.isEmptyUrl(minisUrl)) {
                            FileUtils6.deleteMetaData(ViewUtils5.toContext(application), clientKey);
                            StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("readDataIfStatusOk, deleteMetaData, clientKey:")
                                    .append(clientKey));
                        } else {
                            if (diskResponse != null) {
                                MinisMetaResp cached = (MinisMetaResp) diskResponse.data;
                                if (cached != null) {
                                    minisStatus = cached.minisStatus;
                                }
                            }
                            // Only a cached status equal to the ONLINE ordinal is served from
                            // disk. Any other or absent status deletes the cache for this key and
                            // falls through to the network.
                            int ordinal = MinisStatus.MINIS_STATUS_ONLINE.ordinal();
                            if (minisStatus != null && minisStatus.intValue() == ordinal) {
                                cachedResponse = diskResponse;
                                if (diskResponse != null) {
                                    return ApiCall2.just(diskResponse);
                                }
                            } else {
                                FileUtils6.deleteMetaData(ViewUtils5.toContext(application), clientKey);
                                StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("readDataIfStatusOk, deleteMetaData, clientKey:")
                                        .append(clientKey).append(", minisStatus:").append(minisStatus));
                            }
                        }
                    }
                    // cachedResponse is non-null here only in the online case with a null
                    // diskResponse, which the code paths above never produce.
                    StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("fetchMetaData, data from network, local cache response:")
                            .append(cachedResponse));
                    // Flags 2 request a refresh and keep the extra parameter map.
                    return fetchFromNetwork(this, data, map, 2);
                }
            }
            // Reached for null data or an empty client key.
            int level = OptimizerHelper.level;
            StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("fetchMetaData, invalid clientKey:").append(key));
            return ApiCall2.just(response);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Does nothing when the local cache is disabled for this data's stage, so non-prod stages are
     * never written or deleted here.
     */
    public final void saveDataIfStatusOk(SchemaParserData data, NetworkResponse response) {
        boolean enabled = isLocalMetaCacheEnabled(data);
        if (!enabled) {
            int level = OptimizerHelper.level;
            StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("saveDataIfStatusOk, enableLocalMetaCache:").append(enabled).append(", skip"));
            return;
        }
        Integer minisStatus = null;
        String clientKey;
        // A null response or null body leaves both clientKey and minisStatus null, which leads to
        // the delete branch with a null key.
        readMeta: {
            MinisMetaResp resp;
            if (response != null && (resp = (MinisMetaResp) response.data) != null) {
                clientKey = resp.clientKey;
            } else {
                clientKey = null;
                if (response == null) {
                    break readMeta;
                }
            }
            MinisMetaResp current = (MinisMetaResp) response.data;
            if (current != null) {
                minisStatus = current.minisStatus;
            }
        }
        int ordinal = MinisStatus.MINIS_STATUS_ONLINE.ordinal();
        // Only an online status saves the whole response under the response's own client key. Any
        // other status deletes that key's cached metadata instead.
        if (minisStatus != null && minisStatus.intValue() == ordinal) {
            FileUtils6.saveMetaData(ViewUtils5.toContext(application), clientKey, response);
            return;
        }
        FileUtils6.deleteMetaData(ViewUtils5.toContext(application), clientKey);
        int level = OptimizerHelper.level;
        StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("saveDataIfStatusOk, minisStatus:").append(minisStatus).append(", skip"));
    }

    /**
     * Converts every MinisMeta in a recommendation response into a MinisMetaResp tagged with the
     * prod stage, carrying the response-level status code and message. It then saves each online
     * entry as its own single-item response and deletes the cache of each entry that is not
     * online.
     */
    public final void saveRecommendDataIfStatusOk(NetworkResponse<RecommendMinisMetasResponse> response) {
        if (response != null) {
            RecommendMinisMetasResponse data = response.data;
            if (data != null) {
                ArrayList list = new ArrayList<>();
                List<MinisMeta> metas = data.metas;
                if (metas != null) {
                    int index = 0;
                    for (Object item : metas) {
                        int next = index + 1;
                        // The index counts elements, and a negative value means it wrapped past
                        // Integer.MAX_VALUE, so the overflow error is thrown.
                        if (index < 0) {
                            CollectionChecks.throwIndexOverflow();
                            throw null;
                        }
                        MinisMeta meta = (MinisMeta) item;
                        int level = OptimizerHelper.level;
                        StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("toMinisMetaRespList, minisStatus:").append(meta.minisStatus)
                                .append(", clientKey:").append(meta.clientKey));
                        String clientKey = meta.clientKey;
                        Integer minisType = meta.minisType;
                        Integer minisTechType = meta.minisTechType;
                        Integer minisStatus = meta.minisStatus;
                        Integer clientKeyType = meta.clientKeyType;
                        String name = meta.name;
                        String description = meta.description;
                        String iconUrl = meta.iconUrl;
                        String iconBigUrl = meta.iconBigUrl;
                        String appVersion = meta.appVersion;
                        String minisUrl = meta.minisUrl;
                        String privacyUrl = meta.privacyUrl;
                        List<String> allowedDomains = meta.allowedDomains;
                        String config = meta.config;
                        String updateTime = meta.updateTime;
                        String tosUrl = meta.tosUrl;
                        List<String> scopes = meta.scopes;
                        String entity = meta.entity;
                        int ordinal = MinisStage.MINIS_STAGE_PROD.ordinal();
                        String minisCategory = meta.minisCategory;
                        String merchantId = meta.merchantId;
                        Integer statusCode = data.statusCode;
                        String statusMsg = data.statusMsg;
                        String packageConfig = meta.packageConfig;
                        list.add(new MinisMetaResp(clientKey, clientKeyType, minisType, minisTechType, minisStatus,
                                name, description, iconUrl, iconBigUrl, appVersion, minisUrl, privacyUrl,
                                allowedDomains, config, packageConfig, updateTime, tosUrl, scopes, entity,
                                Integer.valueOf(ordinal), minisCategory, statusCode, statusMsg, merchantId, null,
                                16777216, null));
                        index = next;
                    }
                }
                // A null response, null data, null metas or an empty list saves and deletes
                // nothing.
                if (!list.isEmpty()) {
                    for (MinisMetaResp resp : (ArrayList<MinisMetaResp>) list) {
                        int level = OptimizerHelper.level;
                        StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("saveRecommendDataIfStatusOk, minisMetaResp:").append(resp));
                        String clientKey = resp.clientKey;
                        Integer minisStatus = resp.minisStatus;
                        // Entries with a null or empty client key are neither saved nor deleted.
                        if (clientKey != null && clientKey.length() != 0) {
                            int ordinal = MinisStatus.MINIS_STATUS_ONLINE.ordinal();
                            if (minisStatus != null && minisStatus.intValue() == ordinal) {
                                // Each saved entry reuses the outer response's error code, so
                                // every per-key cache file carries the recommendation request's
                                // error code.
                                NetworkResponse itemResponse = new NetworkResponse<>(resp,
                                        response != null ? response.errorCode : null, false, null, false);
                                FileUtils6.saveMetaData(ViewUtils5.toContext(application), clientKey, itemResponse);
                                continue;
                            }
                            FileUtils6.deleteMetaData(ViewUtils5.toContext(application), clientKey);
                            StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("saveRecommendDataIfStatusOk, minisStatus:")
                                    .append(minisStatus).append(", skip"));
                        }
                    }
                    return;
                }
            }
        }
        int level = OptimizerHelper.level;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked under erasure, so the original throwable propagates as-is.
        // The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
