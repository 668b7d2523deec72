/*
 * Hosts a ContactPermissionView as an inbox row for the contacts permission card and turns its
 * callbacks into model updates and tracking calls. Binding sets the card's context, style and
 * external params, and sets its status from the item's permission status. A long press or a
 * dismiss callback removes the bound item from the model, and so does removal of the CONTACT
 * permission when frequency control is on. A DisposableBag is created on each attach, handed to
 * the view and disposed on detach, so onAttach must run before onDetach touches the lateinit
 * field.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View

class ContactPermissionViewHolder(itemView: View) : MultiBaseViewHolder(itemView), PermissionActionListener, IndexedCallback2<ContactPermissionItem>, MultiSelectViewHolder, TitleProvider {

    private lateinit var disposables: DisposableBag

    private var enterAnimator: AnimatorSet? = null
    private var exitAnimator: AnimatorSet? = null

    /**
     * The cast throws at construction unless the item view is a ContactPermissionView.
     */
    private val permissionView: ContactPermissionView = itemView as ContactPermissionView
    private val titleLabel by ContactPermissionFactory.lazyTitleLabel(this)
    private val descriptionLabel by ContactPermissionFactory.lazyDescriptionLabel(this)

    private val actionLabel by ContactPermissionFactory.lazyActionLabel(this)

    init {
        permissionView.setActionListener(this)
        permissionView.setEnterFrom("notification_page")
        viewHolderCallback = ContactPermissionFactory.createViewHolderCallback()

        // Returning true consumes the long press once the dismiss has run.
        itemView.setOnLongClickListener {
            onDismiss()
            true
        }
        AvatarBorderHelper.applyBorder(itemView, AvatarBorderType.CELL, 0f)
    }

    override fun onFindFriendsClick() {
        PermissionTracker2.CONTACTS.markAction(true)
        if (model() != null) {
            MessageExtraParser.track("find_friends", WidgetSource.TOP)
        }
    }

    override fun onPermissionRemoved(permission: StringTheme) {
        if (PermissionCardExperiment.isFrequencyControlEnabled() && permission == StringTheme.CONTACT) {
            PermissionTracker2.CONTACTS.markDelete()
            model()?.removeItem(getBoundData())
        }
    }

    override fun onDismiss() {
        model()?.removeItem(getBoundData())
    }

    override fun getWrapperHolder(): MultiSelectHost = actionLabel

    /**
     * setEnterAnimator writes the field named exitAnimator and this getter reads it back, so each
     * setter and getter pair round-trips through a single field.
     */
    override fun getEnterAnimator(): AnimatorSet? = this.exitAnimator

    override fun getExitAnimator(): AnimatorSet? = this.enterAnimator

    override fun getItemViews(): List<View> = titleLabel

    override fun setEnterAnimator(animator: AnimatorSet?) {
        exitAnimator = animator
    }

    override fun setExitAnimator(animator: AnimatorSet?) {
        enterAnimator = animator
    }

    override fun getExtraAnimators(direction: Boolean): MutableList<Animator>? = null

    override fun getTitle(): String = "ContactPermissionVH"

    override fun onAttach() {
        super.onAttach()
        // A fresh bag is made on each attach, so a bag disposed by an earlier detach is never
        // handed to the view again.
        disposables = DisposableBag()
        permissionView.setUFRSubscription(disposables)
    }

    override fun onDetach() {
        super.onDetach()
        disposables.dispose()
    }

    override fun onItemAction(position: Int, action: ItemAction) {
        dispatchItemAction(position, action)
    }

    override fun onSelected(item: SelectableItem<*>) {
    }

    override fun onUnselected(item: SelectableItem<*>) {
    }

    override fun onSwipeProgress(progress: Float) {
    }

    override fun getSwipeConfig(): SwipeConfig? = null

    override fun reportShowEvent() {
        model()?.apply {
            // authorizeCardShown on the model limits the card-show track to once per model, while
            // markExposure runs on every call, including when no model is present.
            if (!authorizeCardShown) {
                authorizeCardShown = true
                MessageExtraParser.track("authorize_card_show", WidgetSource.TOP)
            }
        }
        PermissionTracker2.CONTACTS.markExposure()
    }

    override fun getHideViews(): List<View> = descriptionLabel

    override fun onBindData(x: InboxItemBase) {
        val item = x as ContactPermissionItem
        permissionView.setContextAndStyle(StringTheme.CONTACT, CardStyle.INBOX_NORMAL)
        permissionView.setUFRExternalParams(mapOf("position" to "top"))
        permissionView.setStatus(StatePredicate.fromStatus(item.permissionStatus))
    }

    override fun onStateChanged(styles: BubbleStyle2) {
        permissionView.applyStyle(styles)
    }

}
