/*
 * Lazily builds the school info commit API client through the shared Retrofit factory, once, on
 * first access.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.datasource.CommitSchoolInfoAPI

object CommitSchoolInfoApiHolder {
    val commitApi: LazyValue<CommitSchoolInfoAPI> = LazyFactory.create<CommitSchoolInfoAPI> {
        RetrofitFactory.getInstance().createProfileApi(CommitSchoolInfoAPI::class.java)
    }
}
