/*
 * Decides on each resume whether to refetch notice counts, using the user id seen on the previous
 * call and two flags the caller may set. A resume flagged as following a login fetches with 11 and
 * false. A later resume by the same logged-in user fetches with 5 and true. The first call after
 * construction fetches nothing.
 */
package app.ui

abstract class BaseActivityResumeConsumer<T> : Consumer2<T> {

    var lastLoginUid: String? = (ServiceLocator31.get() as AccountUserServiceImpl).curUserId
    var isByStart: Boolean = true
    var isByLogin: Boolean = false

    override fun accept(activity: T) {
        TraceLogger.begin("NoticeCountFetchManager\$BaseActivityResumeConsumer@f250.accept")
        val newUid = (ServiceLocator31.get() as AccountUserServiceImpl).curUserId
        val require = OptimizerHelper.blackDenseRegionValue
        StringBuilderUtils.toText(
            StringBuilderUtils.newBuilder()
                .append("onMainResume, lastLoginUid=")
                .append(lastLoginUid)
                .append(", loginUid=")
                .append(newUid)
                .append(", isByStart=")
                .append(isByStart)
                .append(", isByLogin=")
                .append(isByLogin)
        )
        if (isByLogin) {
            NoticeCountFetchManager.fetch(11, false)
        }
        else if (!isByStart && (ServiceLocator31.get() as AccountUserServiceImpl).isLogin
            && newUid == lastLoginUid) {
            NoticeCountFetchManager.fetch(5, true)
        }
        // Storing the id and clearing both flags makes the next call an ordinary resume.
        lastLoginUid = newUid
        isByStart = false
        isByLogin = false
        TraceLogger.end("NoticeCountFetchManager\$BaseActivityResumeConsumer@f250.accept")
    }
}
