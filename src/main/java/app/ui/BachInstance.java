/*
 * Pairs one BachAlgorithmSystem with the algorithm name it was created for and runs single bitmaps
 * through it. run holds the engine's monitor for the whole execution and executes the input. For
 * native result types it then hands off to runWithCache; otherwise it enables nh_script and reads
 * the algResult and algResult_face strings from the output. A null return means the engine
 * reported an error. Otherwise a result object is returned, even when both strings are null.
 */
package app.ui;

import com.bytedance.byted_bach_sdk.BachAlgorithmSystem;
import com.bytedance.byted_bach_sdk.buffer.BachAlgorithmOutput;
import com.bytedance.byted_bach_sdk.buffer.BachObject;
import com.bytedance.byted_bach_sdk.input.BachBitmapInput;

import java.util.HashMap;

import X._0zQ9;

/**
 * 单个 [BachAlgorithmSystem] 引擎实例及其算法名。
 *
 * <p>执行时在引擎对象上加锁，同一引擎同一时刻只被一个线程执行。
 */
public final class BachInstance {
    /**
     * Engine shared by every holder of this instance; run also uses it as the lock object.
     */
    public final BachAlgorithmSystem system;
    /**
     * Chooses between the native and script branches and labels the debug logs.
     */
    public final String name;

    public BachInstance(BachAlgorithmSystem system, String algoName) {
        this.system = system;
        this.name = algoName;
    }

    /**
     * 同步执行单张图片的算法，返回结构化结果。
     *
     * @param input 单帧位图输入
     * @return 算法结果；执行失败时返回 null
     */
    public SingleAlgorithmResult run(BachBitmapInput input) {
        // Locking on the engine makes callers that share it take turns, including cache-path
        // callers in BachFeatureExtractor that got the same instance for one spaceName.
        synchronized (system) {
            ToolsLog.debug(
                    LogTags.EFFECT,
                    "BachInstanceManager",
                    StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder().append(name).append(" start")
                    )
            );
            BachAlgorithmSystem.BachErrorCode errorCode = system.execute(input);
            // For native types this execute's error code is not consulted. runWithCache executes
            // the input again with nh_script off and decides failure from that run.
            if (AlgorithmResultBuilder.isNativeResultType(name)) {
                return runWithCache(input);
            }
            system.enable("nh_script", true);
            // On failure null is returned before any output is read, and the end log is not
            // written.
            if (errorCode != BachAlgorithmSystem.BachErrorCode.NO_ERROR) {
                return null;
            }
            BachAlgorithmOutput output = system.getResult("nh_script");
            String algResult = null;
            if (output != null && output.m_dataMap != null) {
                HashMap<String, BachObject> object = (HashMap<String, BachObject>) _0zQ9.LJJIIZI(0, output.m_dataMap);
                if (object != null) {
                    BachObject bachObject = object.get("algResult");
                    if (bachObject != null && bachObject.valueResult != null) {
                        algResult = bachObject.valueResult.stringVal;
                    }
                }
            }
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
            ToolsLog.debug(
                    LogTags.EFFECT,
                    "BachInstanceManager",
                    StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder().append(name).append(" end")
                    )
            );
            return new SingleAlgorithmResult(algResult, faceResult);
        }
    }

    /** native 结果类型：关闭 nh_script 后执行，由引擎直接构建结果；执行失败时返回 null。 */
    public SingleAlgorithmResult runWithCache(BachBitmapInput input) {
        ToolsLog.error(LogTags.EFFECT, "BachInstanceManager", "bach execute with cache and get result with native");
        system.enable("nh_script", false);
        BachAlgorithmSystem.BachErrorCode errorCode = system.execute(input);
        // The result is built before the error check and dropped on failure, so the end log
        // appears only after a run without error.
        SingleAlgorithmResult result = AlgorithmResultBuilder.buildResult(system, name);
        if (errorCode != BachAlgorithmSystem.BachErrorCode.NO_ERROR) {
            return null;
        }
        ToolsLog.debug(
                LogTags.EFFECT,
                "BachInstanceManager",
                StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append(name).append(" end")
                )
        );
        return result;
    }
}
