/*
 * Lazily builds the user campus info API client through the shared Retrofit factory on first
 * access.
 */
package app.ui

import com.ss.android.ugc.ur.school.api.UserCampusInfoAPI

object CampusInfoApiHolder {
    val campusApi: LazyValue<UserCampusInfoAPI> = LazyFactory.create<UserCampusInfoAPI> {
        RetrofitFactory.getInstance().createProfileApi(UserCampusInfoAPI::class.java)
    }
}
