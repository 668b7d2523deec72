/*
 * Decides selection state and tap feedback for contact rows in the public group invite selector,
 * building on SelectorItemHandler. Deselect runs the parent logic first, then picks its feedback
 * by row kind: contact-user rows, friends-tab rows and all other rows. Tips and disabled handling
 * go through the template, while empty-state and loading changes go through
 * selectionCache.contract.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

class FriendItemPresenter(
    private val template: BaseInviteTemplate,
    page: PublicGroupInviteInteractProtocolConfig
) : SelectorItemHandler(
    template, page
) {
    private val pageParams = page
    /**
     * Read from the template's factory on first use, then kept for the life of this presenter.
     */
    private val disabledContactIds by lazy { template.factory.disabledContactIds }
    override fun isContactSelected(contact: SelectorContactItem): Boolean {
        // A row counts as selected only if it is a contact-user row, is marked selected and is not
        // currently disabled.
        return isContactUser(contact) && contact.isCurrentSelected && !contact.isCurrentDisable
    }

    override fun deselectContact(contact: SelectorContactItem) {
        super.deselectContact(contact)
        if (isContactUser(contact)) {
            if (contact.isCurrentDisable) {
                SelectorItemHelper.handleDisabledContact(contact, template)
            } else {
                selectionCache.contract?.showEmptyState()
            }
        } else if (contact.pageInfo.pageKey == TabKey.TAB_KEY_FRIENDS.value) {
            // 好友页的item点击、取消选中
            if (contact.isCurrentDisable) {
                SelectorItemHelper.handleDisabledContact(contact, template)
            }
        } else {
            if (selectionCache.contract?.isSelectionEnabled() == true &&
                !contact.isCurrentSelected &&
                !contact.isAlwaysDisable
            ) {
                template.showTip(template.factory.context.getString(R.string.jes))
            }

            // This check needs isAlwaysDisable to be true and the tip above needs it false, so one
            // call shows at most one of the two tips.
            if (contact.isCurrentDisable &&
                !disabledContactIds.contains(contact.contactId) &&
                contact.isAlwaysDisable
            ) {

                template.showTip(
                    template.factory.context.getString(
                        R.string.gk1,
                        getContactUser(contact)?.nickName ?: ""
                    )
                )
            }
        }

    }

    override fun setContactSelected(contact: SelectorContactItem, isSelected: Boolean) {
        // Only selecting reacts; deselecting does nothing here, and the parent method is not
        // called in either case.
        if (isSelected) {
            if (contact.pageInfo.pageType == ContentPageType.TYPE_SEARCH_PAGE) {
                selectionCache.contract?.dismissLoading()
            }
        }
    }

}
