/*
 * Keeps one contact session per signed-in user id. getSession is synchronized, so concurrent
 * callers share one instance.
 */
package app.ui

import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

object ContactSessionManager {

    var cachedSession: ContactSession? = null

    @Synchronized
    fun getSession(): ContactSession {
        // A null user id becomes an empty string, so calls with no signed-in user share one
        // session.
        val userId = ServiceLocator.getAccountService().curUserId ?: ""
        val session = cachedSession
        if (session != null && session.userId == userId) return session
        // 账号切换后释放旧会话
        session?.emptyCallback?.deInit()
        session?.tracker?.deInit()
        val subscriber = ContactEventSubscriber()
        EventBus.getDefault().LJIJJ(subscriber)
        val inputHolder = ContactInputHolder(0)
        // init runs in the background, so the returned session's input holder may not be
        // initialized yet.
        inputHolder.scope.launch(AppDispatchers.background) {
            inputHolder.init()
        }
        val newSession = ContactSession(userId, subscriber, inputHolder)
        cachedSession = newSession
        return newSession
    }
}
