/*
 * Reads and writes the inspiration on/off setting through the API from
 * InspirationSettingApiProvider, with the RxJava calls subscribed on MainScheduler.
 */
package app.ui

import com.ss.android.ugc.aweme.creatorcenter.InspirationSettingApi

/**
 * 灵感设置数据仓库
 */
object InspirationSettingRepository {
    suspend fun isInspirationEnabled(): Boolean {
        InspirationSettingApi.Companion
        // Wraps the setting observable as a single, maps the setting to a Boolean with
        // InspirationEnabledMapper, and suspends until it emits.
        return ObservableToSingle(
            InspirationSettingApiProvider.createSettingApi()
                .getSetting()
                .subscribeOn(MainScheduler.get())
                .observeOn(MainScheduler.get())
        ).map(InspirationEnabledMapper.INSTANCE)
            .await()
    }

    @JvmStatic
    fun updateInspirationSetting(onSuccess: Function1<*, *>?, enable: Boolean) {
        InspirationSettingApi.Companion
        // Success and error both go to a ToggleConsumer with the requested value; the two differ
        // only in the last argument, 1 on success and 2 on error.
        InspirationSettingApiProvider.createSettingApi()
            .updateSetting(InspirationSettingApi.InspirationSetting(enable))
            .subscribeOn(MainScheduler.get())
            .subscribe(ToggleConsumer(onSuccess, enable, 1), ToggleConsumer(onSuccess, enable, 2))
    }
}
