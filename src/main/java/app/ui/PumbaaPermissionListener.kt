/*
 * When a permission request ends, acts only on location requests from the BPEA entry scene while
 * PumbaaConfig is enabled. For those it records whether the original cert is null or empty,
 * captures a stack trace, and submits a PermissionEvent2 carrying these with the task and context
 * to Task6. The start callback does nothing.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.legoImp.task.pumbaa.PumbaaTask

 class PumbaaPermissionListener (
    val pumbaaTask: PumbaaTask,
    val context: Context
) : PermissionCallback3 {

    override fun onRequestStart(cert: CertWrapper, result: PermissionResult4) {

    }

    override fun onRequestEnd(cert: CertWrapper, result: PermissionResult4) {
        val permissions = cert.permissions
        if (permissions == null) return
        // An index below zero means "location" is absent from the requested permissions, so the
        // request is ignored.
        if (ArrayUtils.indexOf("location", permissions) < 0) return
        val sceneType = cert.sceneType
        // A missing scene type also stops here; a wrapper built by PermissionRequester3 carries
        // BPEA_ENTRY and passes.
        if (sceneType == null || sceneType != BpeaCertScene.BPEA_ENTRY.type) {
            return
        }
        if (!PumbaaConfig.enabled) return

        val originCert = cert.cert
        val isCertNull = originCert == null

        // The cert counts as empty only when token, DFID and auth key are all absent
        val certEmpty = PumbaaTask.isNullOrEmpty(originCert?.certToken()) &&
            originCert?.let { DfidResolver.resolve(it) } == null &&
            PumbaaTask.isNullOrEmpty(originCert?.authKey())
        if (!certEmpty) {
            // Cert details are formatted but not reported
            "originCert:[token=${originCert?.certToken()} , DFID=${originCert?.let {
                DfidResolver.resolve(
                    it
                )
            }} , authKey=${originCert?.authKey()}]"
            "transmitCert:[token=${null} , DFID=${null} , authKey=${null}]"
        }

        // Throwable records the call stack at this point; it is null only when the original cert
        // is null and also counts as empty.
        val throwable = if (!isCertNull
            || !certEmpty) {
            Throwable()
        } else null
        val event = PermissionEvent2(
            cert,
            isCertNull,
            certEmpty,
            originCert,
            pumbaaTask,
            throwable,
            context
        )
        Task6.submit(event)
    }
}
