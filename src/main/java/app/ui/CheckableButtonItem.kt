/*
 * A sheet item that builds a full-width frame holding one button, showing the given text at the
 * fixed size, variant and padding, and running onClick when tapped. The checked flag is set
 * through setChecked and expanded through setEnabled. Both are read only inside createViewHolder,
 * where they are handed to the privacy settings service together with the frame. Both bind methods
 * are empty, so changes made after the holder is created do not reach an existing view.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingAPIService

internal class CheckableButtonItem(
    val text: CharSequence,
    val onClick: View.() -> Unit,
) : BaseSheetItem(), ItemDelegate3, Checkable3 {

    @JvmField
    var checked = false
    var expanded = false
    val enabled = true
    val buttonSize = 3
    val buttonVariant = 1
    val horizontalPadding = 20
    val verticalPadding = 4

    override fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    override fun isChecked() = this.checked
    override fun setEnabled(enabled: Boolean) {
        // The argument is stored in expanded, not in the enabled property; enabled is a val fixed
        // at true, and expanded is what gets passed to setViewEnabled.
        this.expanded = enabled
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): ItemViewHolder21 {
        // The frame label lets the inner button block refer to the container, to add itself to it
        // and to pass it to the privacy service.
        return FrameLayout(context).apply frame@{
            applyLayoutParams(FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ))
            TuxButton(context).apply {
                applyViewLayoutParams(
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                text = this@CheckableButtonItem.text
                buttonSize = this@CheckableButtonItem.buttonSize
                buttonVariant = this@CheckableButtonItem.buttonVariant
                // The clicked view becomes the receiver of the item's onClick lambda.
                this.setOnClick { this@CheckableButtonItem.onClick(it) }
                isEnabled = enabled
                this@frame.addView(this)
                // Padding is 20 dp left and right and 4 dp top and bottom, converted through dp
                // and toDimen.
                applyPadding(
                    horizontalPadding.dp.toDimen(),
                    verticalPadding.dp.toDimen(),
                    horizontalPadding.dp.toDimen(),
                    verticalPadding.dp.toDimen()
                )
                // pluggableSpi may return null, and then nothing is called. Otherwise the frame,
                // not the button, is passed along with the values checked and expanded have at
                // creation time.
                pluggableSpi(IPrivacySettingAPIService::class.java)?.setViewEnabled(this@frame, checked, expanded)
            }
        }.let { ItemViewHolder21(it) }
    }

    override fun bindItemAt(item: BaseSheetItem, holder: ItemViewHolder21, position: Int) {
    }

    override fun bindItem(item: BaseSheetItem, holder: ItemViewHolder21) {

    }
}
