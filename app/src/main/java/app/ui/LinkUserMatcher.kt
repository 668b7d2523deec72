/*
 * Function object that matches a LinkUser whose linkMicId exactly equals the id given at
 * construction.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser

class LinkUserMatcher(val linkMicId: String) : (LinkUser) -> Boolean {
    override fun invoke(user: LinkUser): Boolean {
        return user.linkMicId == linkMicId
    }
}
