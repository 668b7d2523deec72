/*
 * Answers relation queries about local user labels, with each call gated by a feature switch; when
 * enabled, the work is delegated to the user data source run on a dispatcher from
 * DispatchersHolder.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

class LocalLabelFilterImpl : RelationQueryApi {

    override suspend fun queryUserLabels(profileContext: ProfileContext): List<RelationUser> {
        if (!FeatureSwitchGate.isEnabled()) return emptyList()
        return UserDataSource.runner.run(DispatchersHolder.get()).queryLabels(profileContext)
    }

    override suspend fun <T : User?> countLocalLabels(
        list: Collection<T>,
        id: String
    ): Int {
        // Counting also needs the named integer setting to equal 1 (default 0); otherwise 0 is
        // returned.
        if (!FeatureSwitchGate.isEnabled() ||
            SettingsManager2.getPrimaryProvider()
                .getIntValue(31744, 0, "rec_user_local_label_optimize", true) != 1
        ) return 0
        return UserDataSource.runner.run(DispatchersHolder.get()).countLabels(list, id)
    }

}
