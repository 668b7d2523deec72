/*
 * Pairs an optional time with an optional subscriber User, both null by default.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User

data class NewSubscriberData(val time: Long? = null, val subscriberInfo: User? = null) {}
