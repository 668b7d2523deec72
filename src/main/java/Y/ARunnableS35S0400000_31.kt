package Y

import X.CallbackThread
import X.CameraUpdate
import X.CameraUpdateFactoryHolder
import X.DBService
import X.DataSaver
import X.ExceptionFilter
import X.FontFaceHolder
import X.FontFaceManager
import X.FontLoadCallback
import X.GoogleMapImpl
import X.HostActivity
import X.LatLng2
import X.MapAnimationOptions
import X.MapException
import X.MapLogHolder
import X.MoveCameraCallback
import X.NodeTag
import X.OidDowngrader
import X.PendingFontLoad
import X.Preconditions4
import X.StringBuilderUtils
import X.TraceGlobals
import X.TraceLogger
import X.TracingUtil
import X.ViewNodeUtils
import android.os.Build
import android.os.Handler
import android.os.RemoteException
import android.util.Pair
import android.util.SparseArray
import com.google.android.gms.maps.model.LatLng
import com.zenlafen.base.log.LynxLog
import com.ss.android.socialbase.downloader.depend.IDownloadListener
import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo
import com.ss.android.socialbase.downloader.model.DownloadTask
import com.ss.android.ugc.tiktok.lite.R
import com.tiktok.pns.ldp.api.model.PrivatisedDataStorageModel
import com.tiktok.pns.ldp.api.model.UnknownDataStorageModel
import com.tiktok.pns.ldp.lib.LDPManager
import java.util.ArrayList
import java.util.UUID
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS268S0000000_31

/**
 * @param taskIndex 选择 run() 执行的任务
 */
class ARunnableS35S0400000_31 private constructor(val taskIndex: Int) : Runnable {

    @JvmField
    var target: Any? = null
    @JvmField
    var payload: Any? = null
    @JvmField
    var owner: Any? = null
    @JvmField
    var extra: Any? = null

    constructor(
        owner: Any?,
        payload: Any?,
        target: Any?,
        extra: Any?,
        taskIndex: Int
    ) : this(taskIndex) {
        this.target = owner
        this.payload = payload
        this.owner = target
        this.extra = extra
    }

    constructor(
        handler: Handler?,
        pendingFontLoad: PendingFontLoad?,
        fontFaceManager: FontFaceManager?,
        fontFaceHolder: FontFaceHolder?,
        taskIndex: Int
    ) : this(taskIndex) {
        // 任务 4 把 holder 放在 payload、handler 放在 owner，其余任务相反
        if (4 - taskIndex != 0) {
            this.extra = fontFaceManager
            this.target = pendingFontLoad
            this.payload = handler
            this.owner = fontFaceHolder
        } else {
            this.extra = fontFaceManager
            this.target = pendingFontLoad
            this.payload = fontFaceHolder
            this.owner = handler
        }
    }


    private fun moveCamera(){
         val direction = target as Float? ?: (payload as GoogleMapImpl).getZoom()
         val latLon = owner as LatLng2
         val latLng = LatLng(latLon.getLat(), latLon.getLon())
         val cameraUpdate = try {
             val cameraUpdateFactoryDelegate = CameraUpdateFactoryHolder.cameraUpdateFactoryDelegate
             Preconditions4.checkNotNull(cameraUpdateFactoryDelegate,
                 "CameraUpdateFactory is not initialized")
             CameraUpdate(cameraUpdateFactoryDelegate!!.newLatLngZoom(latLng,
                 direction.toFloat()))
         } catch (remoteException: RemoteException) {
             throw MapException(remoteException)
         }
         val animationOptions = extra as MapAnimationOptions?
         val googleMapImpl = payload!! as GoogleMapImpl
         val moveCameraCallback = MoveCameraCallback(animationOptions, googleMapImpl)
         if (animationOptions != null) {
             if (animationOptions.animate && !googleMapImpl.cameraMoving) {
                 googleMapImpl.cameraMoving = true
                 googleMapImpl.moveCamera(cameraUpdate, animationOptions.duration, moveCameraCallback)
                 return
             }
             if (animationOptions.animate && googleMapImpl.cameraMoving) {
                 MapLogHolder.logger.logEvent("google_map_anim_camera_recall", AFwS268S0000000_31.`get$arr$`(32))
             }
         }
         googleMapImpl.moveCameraImmediate(cameraUpdate)
         if (animationOptions!=null&&animationOptions.instant)
             moveCameraCallback.notifyFinished()
    }

    private fun realTagFragment(){
        val fragments = target as MutableList<kotlin.Pair<Any, String>>
        fragments.forEach { fragment ->
            TracingUtil.reportFragment(fragment.first, fragment.second, AFwS268S0000000_31.`get$arr$`(43))

            if (TraceGlobals.verbose) {
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("realTagFragment setOid oid: ")
                    .append(fragment.second).append(" fragment:"
                        + "").append(
                        fragment.first.javaClass.simpleName
                    )
                )
            }

        }
        if ((payload as MutableList<String>).size > 0) {
            var nodeTag: NodeTag? =
                ViewNodeUtils.nodeTagOf(owner as HostActivity)
            val scene: String? = nodeTag?.scene
            nodeTag =
                ViewNodeUtils.nodeTagOf(owner as HostActivity)
            val bizName: String? = nodeTag?.bizName
            if (nodeTag == null || bizName == null || bizName.isEmpty() || "native_auto" == scene) {
                val activityRootView = ViewNodeUtils.activityRootView((owner as HostActivity))
                if (activityRootView != null) {
                    activityRootView.setTag(
                        R.id.owt,
                        null
                    )
                }
                OidDowngrader.emptyShellClasses.add((owner as HostActivity).javaClass)
                if (TraceGlobals.verbose) {
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("realTagFragment set emptyShell act: ")
                        .append(
                            (owner as HostActivity).javaClass.simpleName
                        )
                    )
                }
            }
        }
        (extra as Function0<kotlin.Unit>).invoke()
    }

    private fun cancel(){
        val listeners: SparseArray<*>? = target as SparseArray<*>?
        if (listeners != null) {
            synchronized(listeners) {
                for (i in 0 until listeners.size()) {
                    val id = listeners.keyAt(i)
                    val listener =
                        listeners[id] as IDownloadListener?
                    if (listener != null) {
                        listener.onCanceled(payload as DownloadInfo)
                        (owner as DownloadTask).removeCallback(CallbackThread.MAIN,
                            listener)
                    }
                }
            }
        }

        val canNotification: Boolean = (payload as DownloadInfo?)?.canShowNotification() == true
        if (canNotification) {
            val notificationListeners: SparseArray<*>? = extra as SparseArray<*>?
            if (notificationListeners != null) {
                synchronized(notificationListeners) {
                    for (i in 0 until notificationListeners.size()) {
                        val id = notificationListeners.keyAt(i)
                        val listener =
                            notificationListeners[id] as IDownloadListener?
                        if (listener != null) {
                            listener.onCanceled(payload as DownloadInfo)
                            (owner as DownloadTask).removeCallback(CallbackThread.NOTIFICATION,
                                listener)
                        }
                    }
                }
            }
        }
    }

    private fun cancelImpl(){
        val listeners: SparseArray<*>? = target as SparseArray<*>?
        if (listeners != null) {
            synchronized(listeners) {
                for (i in 0 until listeners.size()) {
                    val id = listeners.keyAt(i)
                    val listener =
                        listeners[id] as IDownloadListener?
                    if (listener != null) {
                        listener.onCanceled(payload as DownloadInfo)
                        (owner as DownloadTask).removeCallback(CallbackThread.MAIN,
                            listener)
                    }
                }
            }
        }

        val canNotification: Boolean = (payload as DownloadInfo?)?.canShowNotification() == true
        if (canNotification) {
            val notificationListeners: SparseArray<*>? = extra as SparseArray<*>?
            if (notificationListeners != null) {
                synchronized(notificationListeners) {
                    for (i in 0 until notificationListeners.size()) {
                        val id = notificationListeners.keyAt(i)
                        val listener =
                            notificationListeners[id] as IDownloadListener?
                        if (listener != null) {
                            listener.onCanceled(payload as DownloadInfo)
                            (owner as DownloadTask).removeCallback(CallbackThread.NOTIFICATION,
                                listener)
                        }
                    }
                }
            }
        }
    }

    private fun addDownloadListenerImpl(){
        val listener: IDownloadListener? = target as IDownloadListener?
        if (listener != null) {
            val downloadInfo: DownloadInfo = payload as DownloadInfo
            if (downloadInfo.getStatus() == -3) {
                listener.onSuccessed(downloadInfo)
                (owner as DownloadTask).removeCallback(extra as CallbackThread,
                    listener)
            } else if (downloadInfo.getStatus() == -1) {
                val baseException = BaseException(1000, "try add listener for failed task")
                listener.onFailed(downloadInfo, baseException)
                (owner as DownloadTask).removeCallback(extra as CallbackThread,
                    listener)
            }
        }
    }

    private fun loadTypefaces(){
        val pendingFontLoad: PendingFontLoad? = target as PendingFontLoad?
        val list: MutableList<Pair<FontLoadCallback, Int>> = ArrayList()
        var pending: Pair<FontLoadCallback, Int>? = pendingFontLoad!!.callbacks.poll() as Pair<FontLoadCallback, Int>?
        while (pending != null) {
            list.add(pending)
            pending = pendingFontLoad.callbacks.poll() as Pair<FontLoadCallback, Int>?
        }
        list.forEach { entry: Pair<FontLoadCallback, Int> ->
            val first: FontLoadCallback? = entry.first
            if (first != null) {
                if (Build.VERSION.SDK_INT >= 28) {
                    LynxLog.i("Lynx", "load font success")
                    first.onFontLoaded(
                        (payload as FontFaceHolder).getTypeface(entry.second),
                        entry.second
                    )
                } else {
                    FontFaceManager.loadFontFace(
                        owner as Handler?,
                        first,
                        payload as FontFaceHolder?,
                        entry.second
                    )
                }
            }
        }
    }

    private fun loadTypefacesWithFetcher(){
        val pendingFontLoad: PendingFontLoad? = target as PendingFontLoad?
        val list: MutableList<Pair<FontLoadCallback, Int>> = ArrayList()
        var pending: Pair<FontLoadCallback, Int>? = pendingFontLoad!!.callbacks.poll() as Pair<FontLoadCallback, Int>?
        while (pending != null) {
            list.add(pending)
            pending = pendingFontLoad.callbacks.poll() as Pair<FontLoadCallback, Int>?
        }
        list.forEach{ entry: Pair<FontLoadCallback, Int> ->
            val first: FontLoadCallback? = entry.first
            if (first != null) {
                val fontFaceHolder: FontFaceHolder? = owner as FontFaceHolder?
                val index: Int = entry.second ?: 0
                if (Build.VERSION.SDK_INT >= 28) {
                    LynxLog.i("FontFaceManager", "Lynx load font success.")
                    first.onFontLoaded(fontFaceHolder!!.getTypeface(index), index)
                } else {
                    FontFaceManager.loadFontFace(
                        payload as Handler?,
                        first,
                        fontFaceHolder,
                        index
                    )
                }
            }
        }
    }

    private fun updateSyncCursorAndBusiness(){
        val databaseService: DBService = target as DBService
        // 元素类型由 store 的各方法决定
        val syncCursors = payload as List<Nothing>?
        val businesses = owner as List<Nothing>?
        val cursorStatuses = extra as List<Nothing>?
        TraceLogger.beginSection("DBServiceImplV4\$updateSyncCursorAndBusiness\$1@8d5d.invoke\$1L")
        databaseService.syncCursorStore.updateSyncCursor(syncCursors)
        databaseService.syncCursorStore.updateBusiness(businesses)
        databaseService.syncCursorStore.updateSyncCursorStatus(cursorStatuses)
        TraceLogger.endSection("DBServiceImplV4\$updateSyncCursorAndBusiness\$1@8d5d.invoke\$1L")
    }

    private fun saveData(){
        val model_A: PrivatisedDataStorageModel? = target as PrivatisedDataStorageModel?
        val model_B: UnknownDataStorageModel? = payload as UnknownDataStorageModel?
        val ldpManager: LDPManager? = owner as LDPManager?
        val dataStorage: DataSaver? = extra as DataSaver?
        TraceLogger.beginSection("LDPManager@a83d.saveData\$1L")
        if (model_A != null || model_B != null) {
            if (ldpManager!!.counter >= ldpManager.limit) {
                val scheduledExecutorService = ldpManager.executor
                scheduledExecutorService?.execute(
                    ARunnableS116S0100000_31(
                        ldpManager,
                        128
                    )
                )
                ldpManager.counter = 0
            }

            ldpManager.counter++

            val cardID = UUID.randomUUID().toString()

            if (model_A != null) {
                val builder_A =
                    StringBuilderUtils.newBuilder().append(cardID).append('_').append(ldpManager.dataKeySuffixA)
                val key = StringBuilderUtils.build(builder_A)
                val data = dataStorage!!.serialize(model_A)
                dataStorage.save(key, data)
            }

            if (model_B != null) {
                val builder_B =
                    StringBuilderUtils.newBuilder().append(cardID).append('_').append(ldpManager.dataKeySuffixB)
                val key = StringBuilderUtils.build(builder_B)
                val data = dataStorage!!.serialize(model_B)
                dataStorage.save(key, data)
            }
        }
        TraceLogger.endSection("LDPManager@a83d.saveData\$1L")
    }

    override fun run() {
          when {
              taskIndex == 0 -> {
                  TraceLogger.beginSection("GoogleMapHandler@f4b9.moveCamera\$1")
                  try {
                      moveCamera()
                  }catch (th: Throwable){
                      if (!ExceptionFilter.isIgnorable(th)) {
                          throw th
                      }
                  }
                  TraceLogger.endSection("GoogleMapHandler@f4b9.moveCamera\$1")
              }
              taskIndex == 1 -> {
                  TraceLogger.beginSection("AbsDownloadEngine@9f1b.cancel\$1")
                  try {
                      cancel()
                  }catch (th: Throwable){
                      if (!ExceptionFilter.isIgnorable(th)) {
                          throw th
                      }
                  }
                  TraceLogger.endSection("AbsDownloadEngine@9f1b.cancel\$1")
              }
              taskIndex == 2 -> {
                  TraceLogger.beginSection("AbsDownloadEngine@9f1b.cancelImpl\$1")
                  try {
                      cancelImpl()
                  }catch (th: Throwable){
                      if (!ExceptionFilter.isIgnorable(th)) {
                          throw th
                      }
                  }
                  TraceLogger.endSection("AbsDownloadEngine@9f1b.cancelImpl\$1")
              }

              taskIndex == 3 -> {
                  TraceLogger.beginSection("AbsDownloadEngine@9f1b.addDownloadListenerImpl\$1")
                  try {
                      addDownloadListenerImpl()
                  }catch (th: Throwable){
                      if (!ExceptionFilter.isIgnorable(th)) {
                          throw th
                      }
                  }
                  TraceLogger.endSection("AbsDownloadEngine@9f1b.addDownloadListenerImpl\$1")
              }

              taskIndex == 4 -> {
                  TraceLogger.beginSection("FontFaceManager@c8f5.loadTypeface\$1")
                  try {
                      loadTypefaces()
                  }catch (th: Throwable){
                      if (!ExceptionFilter.isIgnorable(th)) {
                          throw th
                      }
                  }
                  TraceLogger.endSection("FontFaceManager@c8f5.loadTypeface\$1")
              }

              taskIndex == 5 -> {
                  TraceLogger.beginSection("FontFaceManager@c8f5.loadTypefaceWithGenericLynxResourceFetcher\$1")
                  try {
                      loadTypefacesWithFetcher()
                  }catch (th: Throwable){
                      if (!ExceptionFilter.isIgnorable(th)) {
                          throw th
                      }
                  }
                  TraceLogger.endSection("FontFaceManager@c8f5.loadTypefaceWithGenericLynxResourceFetcher\$1")
              }

              taskIndex == 6 -> updateSyncCursorAndBusiness()

              taskIndex == 7 -> {
                  TraceLogger.beginSection("VTreePrepareManager@7580.realTagFragment\$1")
                  try {
                      realTagFragment()
                  }catch (th: Throwable){
                      if (!ExceptionFilter.isIgnorable(th)) {
                          throw th
                      }
                  }
                  TraceLogger.endSection("VTreePrepareManager@7580.realTagFragment\$1")
              }

              taskIndex == 8 -> saveData()

              else -> {

              }
          }
    }


    override fun toString(): String {
        return "${taskIndex}_${super.toString()}"
    }

}
