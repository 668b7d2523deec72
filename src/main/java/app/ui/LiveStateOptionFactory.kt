/*
 * Builds a horizontal PublishPrivacyEntranceView wrapped in IconHostViewHolder and feeds it the
 * publish-entrance state: info text, template origin, privacy and game permissions, and preview
 * button state. Behind a feature gate it also feeds publish-settings and red-point flags. Clicks
 * on the view call the PermissionOptionAction passed as extra with the bound item.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle

class LiveStateOptionFactory : PublishOptionViewFactory() {

    override fun createViewHolder(context: Context, parent: ViewGroup): DelegateViewHolder2 {
        return IconHostViewHolder(
            PublishPrivacyEntranceView(context).apply {
                orientation = LinearLayout.HORIZONTAL
                // The view fills the parent's width and wraps its height, since -2 is
                // WRAP_CONTENT; the params are assigned after ViewLayoutHelper.prepare runs.
                val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, -2)
                ViewLayoutHelper.prepare(this)
                this.layoutParams = params
            },
        )
    }

    override fun bindViewHolder(
        holder: DelegateViewHolder2,
        item: PublishOptionItemData,
        state: StateHolder,
        extra: Any?,
    ) {
        val castHolder = holder as IconHostViewHolder
        val castExtra = extra as PermissionOptionAction
        observe(state.selectLive(PublishInfoTextProperty), castHolder, Lifecycle.State.STARTED) { value ->
            castHolder.iconHost.publishInfoText = value.toString()
        }
        observe(state.selectLive(IsFromCreateTemplateProperty), castHolder, Lifecycle.State.STARTED) {
            castHolder.iconHost.isFromCreateTypeTemplate = it
        }
        observe(state.selectLive(CanSetPrivacyProperty), castHolder, Lifecycle.State.STARTED) {
            castHolder.iconHost.canSetPrivacy(it)
        }
        observe(state.selectLive(PreviewButtonVisibleProperty), castHolder, Lifecycle.State.STARTED) {
            castHolder.iconHost.isPreviewButtonVisible = it
        }
        observe(state.selectLive(ShowPreviewRedPointProperty), castHolder, Lifecycle.State.STARTED) {
            castHolder.iconHost.isShowPreviewRedPoint = it
        }
        observe(state.selectLive(PreviewNewStatusProperty), castHolder, Lifecycle.State.STARTED) {
            castHolder.iconHost.setPreviewNewStatus(it)
        }
        // The gate is read once per bind, so these two observers are attached only if it is on at
        // that moment; a holder bound while it is off gets neither property from that bind.
        if (FeatureGate3.isEnabled()) {
            observe(state.selectLive(ShowPublishSettingsProperty), castHolder, Lifecycle.State.STARTED) {
                castHolder.iconHost.isShowPublishSettings = it
            }
            observe(state.selectLive(CanShowRedPointProperty), castHolder, Lifecycle.State.STARTED) {
                castHolder.iconHost.setCanShowRedPoint(it)
            }
        }
        observe(state.selectLive(CanSetGameProperty), castHolder, Lifecycle.State.STARTED) {
            castHolder.iconHost.canSetGame(it)
        }
        // The click listener captures the item passed to this bind.
        castHolder.iconHost.setListener {
            castExtra.onOptionClick(item)
        }
    }
}
