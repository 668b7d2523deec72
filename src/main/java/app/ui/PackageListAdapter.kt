/*
 * Shows the view model's package list as rows with a formatted name and price line and a checkbox.
 * A debounced row click and a checkbox turning on both lead to selectPackage. selectPackage stores
 * the choice in the shared send state, passes it to the user ability, sends an analytics event and
 * closes the enclosing sheet. Rows always read the send state afresh, so after a selection
 * notifyDataSetChanged redraws every checkbox from selectedPackage.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.PackageListAssem
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.vm.SubGiftSendVM
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.vm.ability.ISubGiftUserAbility
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

/**
 * Gift subscription package list adapter.
 */
class PackageListAdapter(
    val vm: SubGiftSendVM?,
    val assem: PackageListAssem
) : RecyclerAdapter() {

    /**
     * With no view model, state or list, the adapter shows zero rows.
     */
    override fun getItemCount(): Int {
        return vm?.getSendState()?.packageList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = ViewUtils2.getInflater(parent.context)
        val itemView = ViewUtils2.inflate(inflater, R.layout.hlh, parent, false)
        val holder: RecyclerView.ViewHolder = UserViewHolder(itemView)
        try {
            holder.itemView.setTag(R.id.ec2, ViewHolderTags.forParent(parent))
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        // Detach an item view that is still attached to another parent
        try {
            // If the inflated view already has a parent, a settings flag decides whether to log
            // this and detach the view, because RecyclerView rejects item views that are already
            // attached; the flag defaults to true and stays true when reading it throws.
            if (holder.itemView.parent != null) {
                var detachEnabled = true
                try {
                    SettingsManager.getInstance()
                    detachEnabled = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (detachEnabled) {
                    HookLog.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(UserViewHolder::class.java.name)
                            .append(" parent ")
                            .append(parent.javaClass.name)
                            .append(" viewType ")
                            .append(viewType)
                            .toString()
                    )
                    val oldParent = holder.itemView.parent as ViewGroup?
                    if (oldParent != null) {
                        ViewUtils2.removeView(holder.itemView, oldParent)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionMonitor.report(e)
            ThrowableLogger.log(e)
        }
        ViewHolderHook.lastHolderClassName = UserViewHolder::class.java.name
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val userViewHolder = holder as UserViewHolder
        // When the view model, state or list is null, or the lookup yields null, the row is left
        // as it was.
        val packageInfo = vm?.getSendState()?.packageList?.let {
            ListProtector.get(it, position)
        } ?: return

        // Bind data: package name and product text
        val priceText = StringBuilderUtils.build(
            StringBuilderUtils.newStringBuilder()
                .append(packageInfo.productInfoModel?.title)
                .append(' ')
                .append(packageInfo.productInfoModel?.priceText)
        )
        userViewHolder.nameView.text = ResourceUtils4.getStringFormatted(
            R.string.khx,
            packageInfo.name,
            priceText
        )

        // Click interaction
        ViewUtils2.setDebouncedClick(PackageClickListener(packageInfo, this), userViewHolder.itemView)

        // Checkbox state
        ViewUtils2.setCheckedChangeListener(userViewHolder.checkBox, null)
        // The old listener is cleared before isChecked is set, so restoring the state of a
        // recycled row cannot fire a stale listener and reselect its former package.
        userViewHolder.checkBox.isChecked = packageInfo.id == vm?.getSendState()?.selectedPackage?.id
        ViewUtils2.setCheckedChangeListener(userViewHolder.checkBox, PackageCheckListener(packageInfo, this))
    }

    fun selectPackage(vm: SubGiftSendVM, packageNow: SubGiftPackageInfo) {
        // The selection is written into the current send state before setState, so anything
        // reacting to the new PackageSelectState reads the new package.
        vm.getSendState()?.selectedPackage = packageNow
        vm.setState(PackageSelectState())
        val scopeOwner = vm.scopeOwner
        if (scopeOwner != null) {
            // Only when a scope owner exists, and the ability is found, does the user ability
            // receive the current send data and the package just stored.
            AbilityFinder.getAbility(scopeOwner, ISubGiftUserAbility::class.java, null)?.setSendData(
                vm.getSendState()?.sendData,
                vm.getSendState()?.selectedPackage
            )
        }
        if (vm.canSendGift()) {
            ToastUtils.showToast(ResourceUtils4.getStringResource(R.string.khv))
        }
        // Redraws all rows so that the old checkbox turns off and the new one turns on.
        notifyDataSetChanged()

        val tracker = vm.getTracker()
        val event = EventFactory.newEvent("livesdk_subscription_gift_sub_package_change_leave")
        event.putValue(tracker.getClickPosition(), "click_position")
        tracker.fillEntranceParams(event)
        event.putValue(tracker.getMaxLimitedQuantity(), "max_limited_quantity")
        tracker.fillMaxLimitMoney(event)
        event.send()

        // Closes the hosting sheet only when the assem's fragment is a LiveSheetFragment;
        // otherwise the list stays open.
        val fragment = AssemUtils.findFragment(assem)
        if (fragment is LiveSheetFragment) {
            fragment.close()
        }
    }
}
