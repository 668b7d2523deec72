/*
 * Runs one Bach graph over a list of bitmaps and collects a result for each bitmap the engine
 * processes without error. extractFeatures first checks a cancellation signal. A boolean setting
 * then chooses one of two paths: one keeps a BachInstance per spaceName in a shared manager, and
 * the other builds and destroys a BachAlgorithmSystem on every call. Both paths report the start
 * time, shooting info, size and input count through FeatureExtractionReporter, then return the
 * list. The algorithm name decides, per bitmap, whether results come from AlgorithmResultBuilder
 * or from the nh_script output map.
 */
package app.ui;

import android.graphics.Bitmap;
import android.os.Build;

import com.bytedance.byted_bach_sdk.BachAlgorithmSystem;
import com.bytedance.byted_bach_sdk.buffer.BachAlgorithmOutput;
import com.bytedance.byted_bach_sdk.buffer.BachObject;
import com.bytedance.byted_bach_sdk.finder.EPResourceFinder;
import com.bytedance.byted_bach_sdk.input.BachBitmapInput;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import X._038c;
import X._0zQ9;

/**
 * 基于 [BachAlgorithmSystem] 的图片特征抽取。
 *
 * <p>由设置项 support_bach_cache_by_name 选择两条执行路径之一：
 *
 * <ul>
 *   <li>带缓存路径 [extractWithCache]：按 spaceName 复用 [BachInstance]；</li>
 *   <li>一次性路径 [extractOneShot]：每次调用都 [BachAlgorithmSystem.initGraph]，结束后 [destroy]。</li>
 * </ul>
 *
 * <p>两条路径都由算法名决定走 native 解析还是读取 nh_script 的输出。
 */
public final class BachFeatureExtractor {

    /**
     * 全量特征抽取入口。
     *
     * @param spaceName 传给 initGraph 的图名称
     * @param bitmaps 待抽取的输入图片
     * @param algoName 算法名（决定走 native 还是脚本输出路径）
     * @param startMs 起始时间戳（用于上报）
     * @param width 用于上报
     * @param height 用于上报
     * @param callback 未使用
     * @param extra 上报所需的拍摄信息
     * @param cancellation 可选取消信号
     * @return 算法结果列表；失败的图片不计入结果；已取消时为 null
     */
    public static List<SingleAlgorithmResult> extractFeatures(
            String spaceName,
            List<? extends Bitmap> bitmaps,
            String algoName,
            long startMs,
            int width,
            int height,
            ExtractionRequest callback,
            MixEditingFeatureParam extra,
            _038c cancellation
    ) {
        // A cancelled signal returns before any setting is read or any engine is built. Null here
        // differs from an empty list, which comes from an empty input or from every bitmap
        // failing.
        if (cancellation != null && cancellation.isCancelled()) {
            return null;
        }
        // Reads the support_bach_cache_by_name switch from the primary settings provider; true
        // selects the cached path below.
        boolean enableCache = SettingsManager2.getPrimaryProvider()
                .getBoolean(31744, "support_bach_cache_by_name", true, false);
        if (enableCache) {
            return extractWithCache(spaceName, bitmaps, algoName, startMs, width, height, extra);
        }
        return extractOneShot(spaceName, bitmaps, algoName, startMs, width, height, extra);
    }

    /** 读取延迟计算的整数配置值。 */
    public static int getMaxFrameSize() {
        // Reads FeatureExtractionTask2.maxFrameSize through Number, so any boxed numeric type is
        // narrowed to int.
        return ((Number) FeatureExtractionTask2.maxFrameSize.getValue()).intValue();
    }

    /** 带缓存路径：按 spaceName 取出或创建 [BachInstance]，再逐张执行。 */
    private static List<SingleAlgorithmResult> extractWithCache(
            String spaceName,
            List<? extends Bitmap> bitmaps,
            String algoName,
            long startMs,
            int width,
            int height,
            MixEditingFeatureParam extra
    ) {
        ToolsLog.warn(LogTags.EFFECT, "MIX_EDITING_FEATURE_EXTRACTION", "bach start");
        // The manager comes from the shared lazy holder in FeatureExtractionTask2, so its instance
        // map is reused across calls.
        BachInstanceManager manager = FeatureExtractionTask2.modelLazy.getValue();
        BachInstance instance;
        // Lookup and insert happen under the manager's lock. Two threads asking for the same
        // spaceName therefore cannot both build and initialize an engine: the second finds the
        // first one's entry.
        synchronized (manager) {
            instance = manager.instances.get(spaceName);
            // An engine is created only on a miss, with the same finder, application name and
            // device name as the one-shot path.
            if (instance == null) {
                BachAlgorithmSystem.BachInitConfig config = new BachAlgorithmSystem.BachInitConfig();
                config.finder = new EPResourceFinder(ResourceManager.getInstance().getFinder());
                config.applicationName = "TikTok";
                config.deviceName = Build.DEVICE;
                BachAlgorithmSystem system = new BachAlgorithmSystem(config);
                system.initGraph(spaceName);
                // The stored instance keeps the algoName of the first call for this spaceName. A
                // later call with another algoName still runs with the stored name, though its
                // report uses its own algoName.
                instance = new BachInstance(system, algoName);
                manager.instances.put(spaceName, instance);
                ToolsLog.debug(
                        LogTags.EFFECT,
                        "BachInstanceManager",
                        StringBuilderUtils.build(
                                StringBuilderUtils.newBuilder().append(algoName).append(" instance ").append(system)
                        )
                );
            }
        }
        List<SingleAlgorithmResult> results = new ArrayList<>();
        for (Bitmap bitmap : bitmaps) {
            System.currentTimeMillis();
            // Runs outside the manager lock. BachInstance.run locks the engine itself, so engines
            // for different spaceNames can run in parallel while callers sharing one engine take
            // turns.
            SingleAlgorithmResult result = instance.run(new BachBitmapInput(bitmap));
            if (result != null) {
                ServiceManager.get().getService(IToolsDebugGpService.class).isOpen();
            }
            // A null result marks a failed bitmap and is skipped. Results keep input order but can
            // have fewer entries than bitmaps, for example two of three when the middle one fails.
            if (result != null) {
                results.add(result);
            }
        }
        // Reports the input count, not the success count. extra must be non-null, or reading its
        // fields throws here.
        FeatureExtractionReporter.report(new FeatureExtractionParam(
                startMs,
                extra.shootWay,
                extra.mode,
                algoName,
                width,
                height,
                bitmaps.size(),
                true
        ));
        ToolsLog.error(LogTags.EFFECT, "MIX_EDITING_FEATURE_EXTRACTION", "bach end");
        return results;
    }

    /**
     * 一次性路径：每次调用重新创建引擎并在结束后销毁。
     */
    private static List<SingleAlgorithmResult> extractOneShot(
            String spaceName,
            List<? extends Bitmap> bitmaps,
            String algoName,
            long startMs,
            int width,
            int height,
            MixEditingFeatureParam extra
    ) {
        ToolsLog.warn(LogTags.EFFECT, "MIX_EDITING_FEATURE_EXTRACTION", "bach start");
        BachAlgorithmSystem.BachInitConfig config = new BachAlgorithmSystem.BachInitConfig();
        config.finder = new EPResourceFinder(ResourceManager.getInstance().getFinder());
        config.applicationName = "TikTok";
        config.deviceName = Build.DEVICE;
        BachAlgorithmSystem system = new BachAlgorithmSystem(config);
        // A fresh engine is built and its graph initialized on every call, so no state carries
        // over between calls and this path takes no lock.
        system.initGraph(spaceName);

        List<SingleAlgorithmResult> results = new ArrayList<>();
        for (Bitmap bitmap : bitmaps) {
            System.currentTimeMillis();
            SingleAlgorithmResult result = executeForAlgoName(system, new BachBitmapInput(bitmap), algoName);
            if (result != null) {
                ServiceManager.get().getService(IToolsDebugGpService.class).isOpen();
            }
            if (result != null) {
                results.add(result);
            }
        }
        system.destroy();
        FeatureExtractionReporter.report(new FeatureExtractionParam(
                startMs,
                extra.shootWay,
                extra.mode,
                algoName,
                width,
                height,
                bitmaps.size(),
                true
        ));
        ToolsLog.error(LogTags.EFFECT, "MIX_EDITING_FEATURE_EXTRACTION", "bach end");
        return results;
    }

    /**
     * 一次性路径下执行单张图片：native 结果类型关闭 nh_script 并由引擎直接构建结果，
     * 否则开启 nh_script 并读取其输出；执行失败时返回 null。
     */
    private static SingleAlgorithmResult executeForAlgoName(
            BachAlgorithmSystem system,
            BachBitmapInput input,
            String algoName
    ) {
        // Native result types turn nh_script off and let AlgorithmResultBuilder read the engine
        // state; all other types turn it on and parse its output map.
        if (AlgorithmResultBuilder.isNativeResultType(algoName)) {
            ToolsLog.error(LogTags.EFFECT, "MIX_EDITING_FEATURE_EXTRACTION",
                    "bach execute without cache and get result with native");
            system.enable("nh_script", false);
            BachAlgorithmSystem.BachErrorCode errorCode = system.execute(input);
            // The result is built before the error code is checked and is discarded when execute
            // did not return NO_ERROR.
            SingleAlgorithmResult result = AlgorithmResultBuilder.buildResult(system, algoName);
            if (errorCode != BachAlgorithmSystem.BachErrorCode.NO_ERROR) {
                return null;
            }
            return result;
        }
        system.enable("nh_script", true);
        // On an error nothing is read from the engine, and the caller skips this bitmap.
        if (system.execute(input) != BachAlgorithmSystem.BachErrorCode.NO_ERROR) {
            return null;
        }
        BachAlgorithmOutput output = system.getResult("nh_script");
        String algResult = null;
        if (output != null && output.m_dataMap != null) {
            // The output map is converted by _0zQ9.LJJIIZI with argument 0 and cast. A null
            // conversion, or a missing key or value, leaves algResult null instead of failing.
            HashMap<String, BachObject> object = (HashMap<String, BachObject>) _0zQ9.LJJIIZI(0, output.m_dataMap);
            if (object != null) {
                BachObject bachObject = object.get("algResult");
                if (bachObject != null && bachObject.valueResult != null) {
                    algResult = bachObject.valueResult.stringVal;
                }
            }
        }
        // The face string is read from the nh_script output under the algResult_face key.
        BachAlgorithmOutput faceOutput = system.getResult("nh_script");
        String faceResult = null;
        if (faceOutput != null && faceOutput.m_dataMap != null) {
            HashMap<String, BachObject> object = (HashMap<String, BachObject>) _0zQ9.LJJIIZI(0, faceOutput.m_dataMap);
            if (object != null) {
                BachObject bachObject = object.get("algResult_face");
                if (bachObject != null && bachObject.valueResult != null) {
                    faceResult = bachObject.valueResult.stringVal;
                }
            }
        }
        // Either string can be null on its own. A run without error still returns a non-null
        // result, even when both keys are missing.
        return new SingleAlgorithmResult(algResult, faceResult);
    }

}
