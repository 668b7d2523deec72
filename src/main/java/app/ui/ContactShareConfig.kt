/*
 * Keeps the contact, click action and source label from the latest onContactAction call and serves
 * them through the ContactActionCallback getters, so each bind by a view holder retargets the
 * click handler.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import java.lang.ref.WeakReference

class ContactShareConfig : BaseBinder3(), ContactActionCallback {
    /**
     * Weak, so this config alone does not keep the contact alive; once it is collected, clicks
     * report false.
     */
    private var contactRef: WeakReference<IMContact>? = null
    private var onClickAction: (() -> Unit)? = null
    private var titleProvider: () -> String =
        { panelSource.orEmpty() }
    private var panelSource: String? = null
    private val visibilityRule = ClickListener12 {
        // The rule yields false when the view has no context.
        it.context?.let {
            FlagForbidInterceptor.getFlag(it)
        } ?: false
    }

    override fun onContactAction(
        contact: IMContact, phase: String, onAction: () -> Unit
    ) {
        contactRef = WeakReference(contact)
        onClickAction = onAction
        panelSource = phase
    }

    override fun getSortOrder(): Int {
        return 300
    }

    override fun getTitleProvider(): () -> String {
        return titleProvider
    }

    override fun setTitleProvider(provider: () -> String) {
        titleProvider = provider
    }

    override fun getVisibilityRule(): ClickListener12? {
        return visibilityRule
    }

    override fun getType(): LayoutMode10 {
        return LayoutMode10.CUSTOMIZE
    }

    /**
     * True only if the contact is still reachable and an action is set, since invoking a null
     * action yields null.
     */
    override fun getClickHandler(): ((View) -> Boolean) = {
        contactRef?.get()?.let {
            onClickAction?.invoke()
        } != null
    }
}
