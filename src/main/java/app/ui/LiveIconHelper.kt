/*
 * Holds helpers for the live shopping icon: resolving strings by resource name, mapping KYC events
 * to labels, loading an icon URL into LiveData with a placeholder fallback and step logging, and
 * choosing icon placement. loadIcon hands its start time to IconFetchListener, and
 * onFetchIconFailed turns such a start time into the logged duration. iconVariant is shared state
 * kept between getIconPlacement calls.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.bytedance.android.live.broadcast.model.GoLiveECIconInfo
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import org.json.JSONException
import org.json.JSONObject

object LiveIconHelper {
    /**
     * A non-empty resName that resolves to a string id above 0 in the app package replaces resId;
     * an unknown name still returns the resId string.
     */
    @JvmStatic
    fun getString(context: Context, resId: Int, resName: String?): String {
        var resId = resId
        if (!TextUtils.isEmpty(resName)) {
            val resources = context.resources
            if (resources != null) {
                val id = CommonUtils.getResourceId(resources, resName, "string", context.packageName)
                if (id != null && id > 0) {
                    resId = id
                }
            }
        }
        return context.getString(resId)
    }

    /**
     * A refresh event with kyc_status_update "success" gives KYC_verification. Any other or
     * missing value, or the popup event, gives verify_identity_later. A null payload, another
     * event or a JSON error gives an empty string.
     */
    @JvmStatic
    fun getKycStatusString(eventType: String?, payload: JSONObject?): String {
        if (payload == null) {
            return ""
        }
        return try {
            return if (eventType == "notify_kyc_status_refresh") {
                if (payload.opt("kyc_status_update") == null || JSONObjectProtectorUtils.getString(payload, "kyc_status_update") != "success") {
                    "verify_identity_later"
                } else {
                    "KYC_verification"
                }
            } else if (eventType == "notify_kyc_id_verification_popup") {
                "verify_identity_later"
            } else {
                ""
            }
        } catch (tr: JSONException) {
            CommonUtils.logException(tr)
            ""
        }
    }

    /**
     * roomId is not passed, so this logs with the default "0" and reports before_live. A null
     * throwable gives empty error_info and no error_code. setValue must run on the main thread.
     */
    @JvmStatic
    fun onFetchIconFailed(
        context: Context,
        iconLiveData: MutableLiveData<Drawable>,
        iconUrl: String?,
        placeholderResId: Int,
        startLoadTimeMs: Long,
        throwable: Throwable?
    ) {
        val requestCoast = System.currentTimeMillis() - startLoadTimeMs
        val errorInfo = throwable?.message ?: ""
        val errorCode = throwable?.let { ErrorCodeMapper.mapECID(it) }
        ShoppingBagEventLogger.logShoppingBagStep(
            "fetch_image_fail",
            iconUrl = iconUrl,
            duration = requestCoast,
            errorCode = errorCode,
            errorInfo = errorInfo
        )
        iconLiveData.setValue(DrawableUtils.getPlaceholder(context, placeholderResId))
    }

    @JvmStatic
    fun loadIcon(
        context: Context,
        iconLiveData: MutableLiveData<Drawable>,
        iconUrl: String,
        placeholderResId: Int,
        roomId: String?,
        eventTag: String
    ) {
        // An empty URL skips both the fetch and the fetch_image log, and shows the placeholder at
        // once.
        if (StringUtils3.isNotEmpty(iconUrl)) {
            val startLoadTimeMs = System.currentTimeMillis()
            ShoppingBagEventLogger.logShoppingBagStep(
                "fetch_image",
                roomId = roomId,
                iconUrl = iconUrl
            )
            ImageLoader11.load(iconUrl)
                .setContext(context)
                .setBitmapConfig(Bitmap.Config.ARGB_8888)
                .prefetchWithListener(
                    IconFetchListener(
                        context,
                        iconLiveData,
                        iconUrl,
                        placeholderResId,
                        roomId,
                        eventTag,
                        startLoadTimeMs
                    )
                )
        } else {
            iconLiveData.setValue(DrawableUtils.getPlaceholder(context, placeholderResId))
        }
    }


    /**
     * Starts at 0 and is overwritten only by a non-null getIconPlacement argument.
     */
    @JvmStatic
    var iconVariant = 0

    @JvmStatic
    fun getIconPlacement(toIconVariant: Int?, goLiveECIconInfo: GoLiveECIconInfo?): String {
        if (toIconVariant != null) {
            iconVariant = toIconVariant
        }
        // For example, variant 2 with info whose independentDisplayEcIcon is false gives "inside";
        // variant 1, null info or independent display gives "outside".
        return if (iconVariant > 1 && goLiveECIconInfo != null && !goLiveECIconInfo.independentDisplayEcIcon) "inside" else "outside"
    }
}
