/*
 * Strategy engine backed by the TTM native core: the constructor loads the native library and
 * configures the core once per process, and the other methods wrap strategy-center calls for rule
 * registration, byte-code compilation and execution under the fixed group "TTLHAdaptive". Each
 * wrapper catches any Throwable and turns it into null, false or a partly filled result, so
 * callers learn of failures only through return values. getMachineWorkDir supplies the core's work
 * directory.
 */
package app.ui;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import com.bytedance.librarian.Librarian;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.lancet.LoadSoLancet;
import com.tiktok.strategycenter.TTMStrategyCenter;
import com.tiktok.strategycenter.TTMStrategyResult;
import com.tiktok.strategycenter.TTMStrategyRule;
import com.tiktok.ttm.TTMCore;
import com.tiktok.ttm.TTMInput;
import com.tiktok.ttm.TTMOutput;
import com.tiktok.ttm.TTMParamData;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public final class NoOpTtmStrategyEngine implements StrategyEngine {
    /**
     * Guards one-time core setup; initialized is volatile so the unlocked first check sees a value
     * written under this lock.
     */
    public static final Object lock = new Object();
    public static volatile boolean initialized = false;

    public NoOpTtmStrategyEngine(Context context) {
        try {
            if (!initialized) {
                synchronized (lock) {
                    // Checked again under the lock so two constructors racing past the first check
                    // start the core only once.
                    if (!initialized) {
                        LoadSoLancet.LIZIZ("TTMachineCore");
                        // Timestamp taken before the library load and passed to LoadSoLancet
                        // afterwards.
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Librarian.LJ("TTMachineCore");
                        LoadSoLancet.LIZJ(uptimeMillis, "TTMachineCore");
                        LoadSoLancet.LIZ("TTMachineCore");
                        TTMCore.Config config = new TTMCore.Config();
                        config.globalEnable = true;
                        config.reportEnable = true;
                        config.crashDumpEnable = true;
                        config.multiInstCacheEnable = true;
                        config.multiInstCacheMaxSize = 30;
                        config.multiInstCacheDefaultSize = 20;
                        config.timeStaticConfig = 0;
                        config.coreBuriedSamplingRate = 100;
                        config.generalBuriedSamplingRate = 1000;
                        config.openJniCallOptimize = true;
                        config.metricReporter = new DiscardMetricReporter();
                        config.machineWorkDir = getMachineWorkDir(context).getAbsolutePath();
                        TTMCore.getInstance().initTTM(config);
                        // Set last, so if any step above throws, the flag stays false and the next
                        // constructor retries the whole setup.
                        initialized = true;
                    }
                }
            }
        } catch (Throwable th) {
        }
    }

    @Override
    public final byte[] processRuleByteCode(String str) {
        try {
            return TTMCore.getInstance().processTTMRuleByteCode(str, 0L);
        } catch (Throwable th) {
            return null;
        }
    }

    @Override
    public final ProbeResponse runByteCode(byte[] bArr, Map<String, Object> map) {
        TTMOutput tTMOutput = null;
        try {
            TTMInput tTMInput = new TTMInput();
            tTMInput.machineCodeByte = bArr;
            tTMInput.paramData = new TTMParamData(map);
            tTMInput.paramType = TTMInput.ParamType.TYPE_MAP;
            tTMOutput = TTMStrategyCenter.getInstance().runTTMRuleWithBinData(tTMInput);
        } catch (Throwable th) {
        }
        ProbeResponse probeResponse = new ProbeResponse();
        // Null output, from either a thrown error or the run itself, yields null rather than an
        // empty response.
        if (tTMOutput == null) {
            return null;
        }
        probeResponse.message = tTMOutput.getMsg();
        probeResponse.data = tTMOutput.getData();
        // A Map result fills dataMap and leaves code untouched; any other non-null result is
        // parsed from its string form into code, and a failed parse also leaves code as it was.
        if (tTMOutput.getData() instanceof Map) {
            probeResponse.dataMap = (Map) tTMOutput.getData();
        } else {
            try {
                if (tTMOutput.getData() != null) {
                    probeResponse.code = CastIntegerProtector.parseInt(tTMOutput.getData().toString());
                }
            } catch (Exception e) {
            }
        }
        return probeResponse;
    }

    @Override
    public final boolean unregisterRule(String str) {
        try {
            // Rules live under the fixed group "TTLHAdaptive", the same one registerRule and
            // syncProcessRule use.
            return TTMStrategyCenter.getInstance().unRegisterRule("TTLHAdaptive", str);
        } catch (Throwable th) {
            return false;
        }
    }

    @Override
    public final boolean isRuleLoaded(String bizCep) {
        // Returns false for every bizCep, whether or not registerRule succeeded for it.
        return false;
    }

    @Override
    public final boolean isReady() {
        // Reports false even after the constructor's setup has finished.
        return false;
    }

    @Override
    public final boolean registerRule(String bizCep, String script) {
        try {
            TTMStrategyCenter instance = TTMStrategyCenter.getInstance();
            TTMStrategyRule tTMStrategyRule = new TTMStrategyRule(bizCep, script, true);
            return instance.registerBizCepRule("TTLHAdaptive", tTMStrategyRule);
        } catch (Throwable th) {
            return false;
        }
    }

    @Override
    public final ProbeResponse runStrategy(String str, Map params) {
        return null;
    }

    @Override
    public final RuleResult2 syncProcessRule(String bizCep, List inputs, Map params) {
        // Allocated before the call so that a thrown error still returns a result, with success,
        // error and inputs left unassigned.
        RuleResult2 ruleResult = new RuleResult2();
        try {
            // The current wall-clock time in milliseconds is passed along with the parameters for
            // this run.
            TTMStrategyResult syncProcessBizCepRule = TTMStrategyCenter.getInstance().syncProcessBizCepRule("TTLHAdaptive", bizCep, new TTMParamData(params), System.currentTimeMillis());
            ruleResult.success = syncProcessBizCepRule.isSuccess();
            ruleResult.error = syncProcessBizCepRule.getError();
            ruleResult.inputs = inputs;
            return ruleResult;
        } catch (Throwable th) {
            return ruleResult;
        }
    }




    public static File getMachineWorkDir(Context context) throws Throwable {
        File file = FilesDirCache.filesDir;
        // The cached directory is reused only when it is non-null and the ready flag is set; this
        // method writes filesDir but never ready.
        if (file != null && FilesDirCache.ready) {
            return file;
        }
        Context context2 = null;
        // If the context fails, for instance a null context raising NullPointerException, the
        // catch below finds the Application through ActivityThread reflection instead.
        try {
            FilesDirCache.filesDir = context.getFilesDir();
        } catch (Throwable th) {

            try {
                // 获取 ActivityThread 类
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");

                // 获取 currentActivityThread 方法
                Method currentActivityThreadMethod = activityThreadClass.getDeclaredMethod("currentActivityThread");

                // 调用 currentActivityThreadMethod 方法获取 ActivityThread 实例
                Object currentActivityThread = currentActivityThreadMethod.invoke(null);

                // 获取 mInitialApplication 字段
                Field mInitialApplicationField = activityThreadClass.getDeclaredField("mInitialApplication");
                // Needed so get() can read the field whatever its access modifier.
                mInitialApplicationField.setAccessible(true);

                // 获取 mInitialApplication 的值
                Object application = mInitialApplicationField.get(currentActivityThread);

                // A null field value also fails this check, leaving context2 null.
                if (application instanceof Application) {
                    Application initialApplication = (Application) application;
                    context2 = initialApplication.getApplicationContext();
                    System.out.println("Application context obtained through ActivityThread: " + context2);
                } else {
                    System.out.println("Error: mInitialApplication is not an instance of Application");
                }
            } catch (Exception e) {
                System.out.println("Error: " + e.getMessage());
            }
            // With no context found, the original error message is combined with
            // DebugContextInit.describe() and thrown; when called from the constructor, its catch
            // swallows this and the core stays uninitialised.
            if (context2 == null) {
                throw new Throwable(th.getMessage() + ":" + DebugContextInit.describe()+" applicationContext is null");
            }
            FilesDirCache.filesDir = context2.getFilesDir();
            DebugContextInit.init(context2);
        }
        return FilesDirCache.filesDir;
    }
}
