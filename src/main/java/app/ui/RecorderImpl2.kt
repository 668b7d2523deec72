/*
 * Records a live broadcast to an MP4 file. startRecord works out the output path, tells the
 * listener, and creates a controller whose connect callback starts the recorder; release disposes,
 * stops and clears these.
 */
package app.ui

import X._0shS
import X._0sld
import android.content.Context
import android.content.Intent
import java.io.File
import java.util.Locale

internal class RecorderImpl2(
    intent: Intent,
    private val context: Context,
    private val recorder: LiveRecorder
) : LiveRecordControl {

    private var disposable: _0shS? = null
    private var serviceController: RecordServiceController? = null
    private var listener: RecordListener? = null
    private var config: LiveRecordConfig? = null

    init {
        recorder.setIntent(intent)
    }

    override fun startRecord(path: String) {
        if (path.isEmpty()) {
            // An empty path is reported as error -1, and nothing starts.
            listener?.onError(-1, NullPointerException("Path must not be allowed to be null!"))
            return
        }

        var savePath = path
        // A path not ending in .mp4, in any case, is taken as a directory: /x/rec becomes
        // /x/rec/record_<millis>.mp4, while /x/a.MP4 is kept as it is.
        if (!path.lowercase(Locale.getDefault()).endsWith(".mp4")) {
            val dir = LocalFile(path)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            savePath = path + File.separator + "record_" + System.currentTimeMillis() + ".mp4"
        }

        // onStart fires before the service connects, so recording may not have begun yet.
        listener?.onStart()

        // 录制服务连接后开始录制
        serviceController = RecordServiceController(context) {
            recorder.start(savePath)
        }
        // Errors from this chain reach the listener with code -1.
        disposable = _0sld.LJJJJLI(serviceController).LJJLJ(
            { },
            { throwable -> listener?.onError(-1, throwable) }
        )
    }

    override fun setListener(l: LiveRecordListener?) {
        listener = l
    }

    override fun release() {
        if ((disposable?.isDisposed).isFalse()) {
            disposable?.dispose()
        }
        recorder.stop()
        serviceController?.stopRecord()
        serviceController = null
    }
}
