/*
 * Drives the material-scan SDK's lifecycle through the shared ILAScanManager state. initialize
 * loads the native libraries, registers the logger, AB-setting, Tea, monitor and network
 * delegates, builds a BaseConfig from the SdkConfig, then creates the scan and returns an
 * ILASDKError code. release cancels tasks and deletes and clears the stored native objects, so a
 * later initialize starts from empty fields.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.ilasdk.jni.ABSettingManager
import com.bytedance.ilasdk.jni.BaseConfig
import com.bytedance.ilasdk.jni.ILAMaterialSDK
import com.bytedance.ilasdk.jni.ILASDKError
import com.bytedance.ilasdk.material.internal.LocationApi
import com.bytedance.librarian.Librarian
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.io.File

/** 素材识别SDK的Bridge，集中了所有桥接 */
internal object IlaSdkBridge {
    val scanManager = ILAScanManager

    fun release() {
        // Holding the lock keeps two release calls from deleting the same native objects at once;
        // initialize does not take it.
        synchronized(scanManager.lock) {
            // Cancelling runs before the scan is deleted, and an error here is ignored so the
            // deletes still happen.
            runCatching { scanManager.scan?.CancelAllTask() }
            scanManager.baseConfig?.delete()
            scanManager.scan?.delete()
            scanManager.decodeAssetDelegate?.delete()
            scanManager.modelDelegate?.delete()
            scanManager.loggerDelegate?.delete()
            // Fields are nulled after delete so later calls see no handle rather than a freed one.
            scanManager.baseConfig = null
            scanManager.scan = null
            scanManager.decodeAssetDelegate = null
            scanManager.modelDelegate = null
            scanManager.loggerDelegate = null
        }
    }

    fun initialize(config: SdkConfig): Int {
        val success = ILASDKError.kILASucc
        scanManager.context = config.context.applicationContext
        // Loading stops at the first library that fails, and the method then returns before any
        // delegate is registered.
        val loadResult = runCatching {
            for (name in scanManager.soNames) {
                Librarian.loadLibrary(scanManager.context, name)
            }
        }
        if (!loadResult.isSuccess) {
            return ILASDKError.kILAAndroidLoadSoFailed.swigValue()
        }
        scanManager.loggerDelegate = config.loggerDelegate
        ILAMaterialSDK.ITMUpdateLoggerDelegate(scanManager.loggerDelegate)
        ILAMaterialSDK.UpdateABSettingDelegate(AbSettingProvider.getInstance())
        scanManager.networkHost = config.networkHost
        ILAMaterialSDK.UpdateTeaDelegate(IlaTeaDelegate())
        ILAMaterialSDK.UpdateMonitorDelegate(IlaMonitorDelegate())
        val host = scanManager.networkHost
        // 未配置网络地址时不创建定位服务
        val locationService = if (!host.isNullOrEmpty()) {
            // A missing factory or any exception while building the Retrofit API gives a null
            // location service; the network delegate is still registered with it.
            try {
                pluggableSpi(IRetrofitFactory::class.java)?.let { factory ->
                    val api = factory.createBuilder(host).build().retrofit.create(LocationApi::class.java)
                    LocationService(api)
                }
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        ILAMaterialSDK.UpdateNetworkDelegate(IlaNetworkDelegate(locationService))
        val context = scanManager.context
        // Without a context no BaseConfig is built here, and scanManager.baseConfig keeps whatever
        // it held before.
        if (context != null) {
            val baseConfig = BaseConfig(config.appId)
            baseConfig.setApp_name_(config.appName)
            baseConfig.setApp_version_(config.appVersion)
            baseConfig.setDevice_id_(config.deviceId)
            baseConfig.setDevice_name_(config.deviceName)
            baseConfig.setDevice_type_(config.deviceType)
            baseConfig.setIs_rough(config.isRough)
            baseConfig.setCv_thread_num_(config.cvThreadNum)
            baseConfig.setDecode_queue_length_(config.decodeQueueLength)
            baseConfig.setVideo_max_frame_(config.videoMaxFrame)
            baseConfig.setFrame_height_(config.frameHeight)
            baseConfig.setFrame_width_(config.frameWidth)
            // The dummy file name only locates the app database directory; its parent path plus a
            // trailing separator becomes the DB path.
            val parentFile = context.getDatabasePath("foo").parentFile
            val separator = File.separator
            baseConfig.setDb_path_("${parentFile?.canonicalPath}$separator")
            // 搜索模型目录未设置，路径以 "null" 开头
            baseConfig.setSearch_model_path_("${null}$separator")
            baseConfig.setAuto_trigger_scan_(config.autoTriggerScan)
            baseConfig.setModel_cache_dir_(config.modelCacheDir)
            baseConfig.setEnable_strategy_(config.enableStrategy)
            scanManager.baseConfig = baseConfig
        }
        scanManager.modelDelegate = IlaModelDelegate(IlaModelProvider())
        scanManager.decodeAssetDelegate = IlaDecodeAssetDelegate()
        // The scan is created only after baseConfig and modelDelegate are set; the decode delegate
        // is attached afterwards.
        val scan = ILAMaterialSDK.ITMCreateScan(scanManager.baseConfig, scanManager.modelDelegate)
        scanManager.scan = scan
        if (scan != null) {
            scan.UpdateDecodeAsset(scanManager.decodeAssetDelegate)
            if (ABSettingManager.instance().EnableDownloadModelScene()) {
                scanManager.modelDelegate?.downloadSceneModels()
            }
        }
        // On a null scan the delegates already stored stay set until release clears them.
        if (scanManager.scan == null) {
            return ILASDKError.kILAAndroidScanNullPtr.swigValue()
        }
        return success.swigValue()
    }
}
