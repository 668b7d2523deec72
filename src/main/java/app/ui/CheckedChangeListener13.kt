/*
 * Routes checked-state changes from compound buttons to one of several owners, choosing the
 * handler by the kind number fixed at construction. The owner is stored untyped, and each handler
 * casts it to the type that kind expects, so a kind paired with the wrong owner throws
 * ClassCastException on the first change. Radio-style handlers act only on the button that became
 * checked: they push the new state into the owner and then invoke its callback. The text and
 * category handlers react to both checking and unchecking.
 */
package app.ui

import android.widget.CompoundButton

open class CheckedChangeListener13 : CompoundButton.OnCheckedChangeListener {
    @JvmField
    var owner: Any?

    @JvmField
    val kind: Int

    constructor(owner: Any?, param: Int) {
        this.kind = param
        this.owner = owner
    }

    /**
     * Kinds outside 0 to 10 match no branch, so the change is silently ignored.
     */
    final override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        when (kind) {
            0 -> onEditOriginalSoundChecked(button, checked)
            1 -> onCropChecked(button, checked)
            2 -> onOriginShapeChecked(button, checked)
            3 -> onToggleOnChecked(button, checked)
            4 -> onToggleOffChecked(button, checked)
            5 -> onTextSwitchChecked(button, checked)
            6 -> onToggleBOnChecked(button, checked)
            7 -> onToggleBOffChecked(button, checked)
            8 -> onTextEnabledChecked(button, checked)
            9 -> onCategoryChecked(button, checked)
            10 -> onAudioOriginalChecked(button, checked)
        }
    }

    private fun onEditOriginalSoundChecked(button: CompoundButton, checked: Boolean) {
        (owner as EditAudioRecordScene).originalSoundLiveData.value.value = checked
    }

    private fun onCropChecked(button: CompoundButton, checked: Boolean) {
        // Only the newly checked button acts, so the sibling being unchecked in the same group
        // does not fire the callback a second time. setState runs before the callback is invoked.
        if (checked) {
            (owner as CropPanelPresenter2).setState(CropShape.CROP)
            (owner as CropPanelPresenter2).onShapeChanged.invoke(CropShape.CROP)
        }
    }

    private fun onOriginShapeChecked(button: CompoundButton, checked: Boolean) {
        if (checked) {
            (owner as CropPanelPresenter2).setState(CropShape.ORIGIN_SHAPE)
            (owner as CropPanelPresenter2).onShapeChanged.invoke(CropShape.ORIGIN_SHAPE)
        }
    }

    private fun onToggleOnChecked(button: CompoundButton, checked: Boolean) {
        // Kinds 3 and 4 share one owner type and pass true or false respectively, each only when
        // its own button becomes checked.
        if (checked) {
            (owner as ToggleStatePresenter).setState(true)
            (owner as ToggleStatePresenter).onToggle.invoke(true)
        }
    }

    private fun onToggleOffChecked(button: CompoundButton, checked: Boolean) {
        if (checked) {
            (owner as ToggleStatePresenter).setState(false)
            (owner as ToggleStatePresenter).onToggle.invoke(false)
        }
    }

    /**
     * The checked parameter is not used; the state is read from the button. When the switch's
     * suppressUpdates flag is set, all adapter items are fixed and the result is forced to true.
     * Otherwise the adapter follows the button. For example, a tap that unchecks the button while
     * suppression is on leaves isChecked true, so setChecked(true) below flips the switch back on.
     */
    private fun onTextSwitchChecked(button: CompoundButton, checked: Boolean) {
        var isChecked = button.isChecked
        val host = owner as TextHost
        val suppressUpdates = host.toggleSwitch().suppressUpdates
        if (suppressUpdates) {
            host.adapter.setFixedAll(true)
            isChecked = true
        } else {
            host.adapter.setFixedAll(button.isChecked)
            isChecked = button.isChecked
        }
        host.toggleSwitch().setIndeterminate(false)
        // Only a user press syncs the host, so state set from code does not propagate through
        // syncState.
        if (button.isPressed) {
            host.syncState(isChecked)
        }
        // setChecked is called only when the forced value disagrees with the button, which avoids
        // a redundant change.
        if (isChecked != button.isChecked) {
            host.toggleSwitch().setChecked(isChecked)
        }
        host.updateSubmitButton()
    }

    private fun onToggleBOnChecked(button: CompoundButton, checked: Boolean) {
        if (checked) {
            (owner as ToggleStatePresenterB).setState(true)
            (owner as ToggleStatePresenterB).onToggle.invoke(true)
        }
    }

    private fun onToggleBOffChecked(button: CompoundButton, checked: Boolean) {
        if (checked) {
            (owner as ToggleStatePresenterB).setState(false)
            (owner as ToggleStatePresenterB).onToggle.invoke(false)
        }
    }

    /**
     * Turns text editing on or off on the host. The editor is shown with separator visibility 4
     * when checked, and hidden with visibility 0 when unchecked.
     */
    private fun onTextEnabledChecked(button: CompoundButton, checked: Boolean) {
        val host = owner as TextHost
        host.switchHandler?.onSwitch(checked)
        host.setEditEnabled(checked)
        // The submit button is refreshed here only while a submit is pending.
        if (host.submitPending) {
            host.updateSubmitButton()
        }
        if (checked) {
            host.baseEditor.show()
            val separator = host.separatorView()
            ViewUtils5.setViewVisibility(separator, 4)
        } else {
            host.baseEditor.hide()
            val separator = host.separatorView()
            ViewUtils5.setViewVisibility(separator, 0)
        }
        host.needsRefresh = checked

        val activeAdapter = host.adapter
        activeAdapter.enabled = checked
        try {
            activeAdapter.notifyDataSetChanged()
        } catch (e: IllegalStateException) {
            // the new state is kept even if the refresh fails
        }
        // Draft state is reset only when editing is turned off, and only after the adapter has
        // been updated.
        if (!checked) {
            DraftStateReset.reset()
        }
    }

    /**
     * The title swaps between the on and off strings on every change. The callback fires only
     * while the switch state is enabled and receives the current item's category id.
     */
    private fun onCategoryChecked(button: CompoundButton, checked: Boolean) {
        val holder = owner as CategorySwitchHolder
        if (checked) {
            holder.titleView.value.text = holder.onText.value
        } else {
            holder.titleView.value.text = holder.offText.value
        }
        if (holder.switchState.enabled) {
            holder.onCheckedCallback?.invoke(holder.currentItem.categoryId, checked)
        }
    }

    private fun onAudioOriginalChecked(button: CompoundButton, checked: Boolean) {
        (owner as AudioRecordScene).originalSoundLazy.value.value = checked
    }
}
