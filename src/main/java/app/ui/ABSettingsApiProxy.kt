/*
 * Forwards every IABSettingsApi call unchanged to an implementation that pluggableSpi looks up
 * when the object is first initialized, adding no logic of its own.
 */
package app.ui

import android.app.Application
import android.content.Context
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.tiktok.ef.absettings.api.IABSettingsApi

object ABSettingsApiProxy : IABSettingsApi {
    /**
     * Resolved once with the object; if no implementation is registered, initialization throws
     * IllegalArgumentException, so the first access to the proxy fails.
     */
    val delegate: IABSettingsApi = pluggableSpi(IABSettingsApi::class.java)
        ?: throw IllegalArgumentException("Must implement IABSettingsApi")

    override fun init(context: Application) {
        delegate.init(context)
    }

    override fun getSettings(
        ctx: Context,
        src: String?
    ): ObservableFactory<ApiResult<JsonElement?>?> {
        return delegate.getSettings(ctx, src)
    }

    override fun fetchSettings(
        context: Context,
        experimentIds: JsonObject?,
        params: FetchReport2,
        listener: IABSettingsApi.FetchCallback?
    ): Boolean {
        return delegate.fetchSettings(context, experimentIds, params, listener)
    }

    override fun release(app: Application) {
        delegate.release(app)
    }
}
