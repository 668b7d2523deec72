/*
 * Answers a photo album permission bridge call: "auth" requests read and write external storage,
 * "get" only checks them, and any other operation fails with code 0. On API level 33 and above
 * both operations reply status 1 at once without touching storage permissions.
 */
package app.ui

import android.os.Build
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

class PhotoAlbumAuthMethod : PhotoAlbumAuthBase() {

    /**
     * [PhotoAlbumAuthMethod] 存储授权
     */
    override fun handle(
        params: PhotoAlbumAuthParam,
        block: CompletionBlock<PhotoAlbumAuthResultModel?>,
        env: BridgeContext2
    ) {
        when (params.opeartion) {
            "auth" -> {
                if (Build.VERSION.SDK_INT >= 33) {
                    block.onSuccess(ModelFactory.create(PhotoAlbumAuthResult5::class.java, null).apply {
                        status = 1
                    }, "")
                    // Returning here keeps the block from also receiving an answer from the
                    // permission request below.
                    return
                }
                val permissionRequester = PermissionRequester5(
                    IBridgeSdkContext?.getOwnerActivity(),
                    TokenCert.with("bpea-get_photo_album_auth_method_for_live_replay_list")
                )
                val permissions = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                // The reply is left to PhotoAlbumAuthCallback6, which is given this method and the
                // block.
                permissionRequester.request(PhotoAlbumAuthCallback6(this, block), false, *permissions)
            }
            "get" -> {
                if (Build.VERSION.SDK_INT >= 33) {
                    block.onSuccess(ModelFactory.create(PhotoAlbumAuthResult5::class.java, null).apply {
                        status = 1
                    }, "")
                    return
                }
                val permissionChecker = PermissionChecker.hasPermissions(
                    IBridgeSdkContext?.getOwnerActivity(),
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
                block.onSuccess(ModelFactory.create(PhotoAlbumAuthResult5::class.java, null).apply {
                    // Status is 1 when hasPermissions reports true and 2 otherwise; this branch
                    // never fails.
                    status = if (permissionChecker) 1 else 2
                }, "")
            }
            else -> {
                // Unknown or null operations fail with code 0 and an empty message.
                block.onFailure(0, "")
            }
        }
    }
}
