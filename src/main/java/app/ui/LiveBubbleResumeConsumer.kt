/*
 * Watches resumes, but acts only when the resumed object is a MainPageFragment2. It keeps the same
 * last-uid, start and login bookkeeping as the notice-count consumer. A resume flagged as
 * following a login triggers the live bubble with 3.
 */
package app.ui

class LiveBubbleResumeConsumer : Consumer2<Any?> {
    var lastLoginUid: String? = (ServiceLocator31.get() as AccountUserServiceImpl).curUserId
    var isByStart: Boolean = true
    var isByLogin: Boolean = false



    override fun accept(activity: Any?) {
        TraceLogger.begin("LiveBubbleTrigger@35c7.mainActivityResumeSubscriber\$1")
        // Any other object leaves the flags and the stored uid untouched, so isByStart stays true
        // until the main page itself resumes.
        if (activity is MainPageFragment2) {
            val loginUid = (ServiceLocator31.get() as AccountUserServiceImpl).curUserId
            val require = OptimizerHelper.blackDenseRegionValue
            StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder()
                    .append("onMainResume, lastLoginUid=")
                    .append(lastLoginUid)
                    .append(", loginUid=")
                    .append(loginUid)
                    .append(", isByStart=")
                    .append(isByStart)
                    .append(", isByLogin=")
                    .append(isByLogin)
            )
            if (isByLogin) {
                LiveBubbleTrigger.trigger(3)
            } else if (!isByStart && (ServiceLocator31.get() as AccountUserServiceImpl).isLogin) {
                loginUid == lastLoginUid
            }
            lastLoginUid = loginUid
            isByStart = false
            isByLogin = false
        }
        TraceLogger.end("LiveBubbleTrigger@35c7.mainActivityResumeSubscriber\$1")
    }
}
