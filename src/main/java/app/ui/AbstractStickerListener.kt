/*
 * Turns the untyped StickerListener2 callbacks into typed hooks for one concrete sticker model
 * class. Most model callbacks compare the model's exact runtime class with modelType and drop
 * models that do not match. A matching model is cast to NAME and passed to an open onModel* hook,
 * which does nothing by default. Commit, pause, resume and reset are sealed as no-ops. Subclasses
 * therefore react through the hooks and through the few overrides that are left open.
 */
package app.ui

import android.view.MotionEvent

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel

/**
 * The check uses class equality, not instanceof, so only instances of exactly this class pass. An
 * instance of a subclass of NAME is filtered out even though the cast would succeed.
 */
abstract class AbstractStickerListener<NAME : StickerModel>(
    val modelType: Class<NAME>
) : StickerListener2 {

    /**
     * 监听哪些类型贴纸的处理类
     */
    abstract fun createHandler(): StickerType4

    open fun onModelAdded(model: NAME) {}

    open fun onModelRemoved(model: NAME) {}

    open fun onModelCleared(model: NAME) {}

    open fun onModelDeleted(model: NAME) {}

    open fun onModelTextChanged(model: NAME, text: String?) {}

    open fun onModelMoved(model: NAME) {}

    open fun onModelVisibilityChanged(model: NAME, visible: Boolean) {}

    open fun onModelIndexChanged(model: NAME, index: Int) {}

    open fun onModelChanged(model: NAME) {}

    open fun onModelSelected(model: NAME) {}

    /**
     * flag1 and flag2 receive the enabled and state arguments of onStateChanged, in that order.
     */
    open fun onModelFlagsChanged(model: NAME, flag1: Boolean, flag2: Boolean) {}

    open fun onModelAttached(model: NAME) {}

    open fun onModelDetached(model: NAME) {}

    open fun onModelLocked(model: NAME) {}

    open fun onModelTouched(model: NAME) {}

    open fun onModelResized(model: NAME) {}

    open fun onModelRotated(model: NAME) {}

    open fun onModelFlipped(model: NAME) {}

    open fun onModelDragged(model: NAME) {}

    open fun onModelTouchEvent(model: NAME, event: MotionEvent?) {}

    open fun onModelActivated(model: NAME) {}

    /**
     * createHandler is called again on every call, and its single result is wrapped in an array.
     * The listener therefore always reports exactly one sticker type, and a subclass that needs
     * the same handler instance each time must cache it itself.
     */
    final override fun getStickerTypes(): Array<StickerType4> {
        return arrayOf(createHandler())
    }

    /**
     * The commit, pause, resume, commit-index and reset callbacks are final no-ops, so subclasses
     * cannot react to these calls through this class.
     */
    final override fun onCommit() {}

    final override fun onPause() {}

    final override fun onResume() {}

    /**
     * This callback is left open, unlike commit-index, so a subclass may react to focus index
     * changes directly.
     */
    override fun onFocusIndex(focusIndex: Int) {}

    final override fun onCommitIndex(commitIndex: Int) {}

    final override fun onReset() {}

    override fun onTypeChanged(type: Int) {}

    override fun onIndexChanged(index: Int) {}

    override fun onPanelChanged(panelType: Int) {}

    /**
     * The guard used by the model callbacks below: an exact class match is what makes the
     * unchecked cast to NAME hold. Without it, a model of another class would reach hooks that
     * assume NAME.
     */
    final override fun onAdd(model: StickerModel) {
        if (model.javaClass != modelType) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        onModelAdded(model as NAME)
    }

    final override fun onMove(model: StickerModel) {
        if (model.javaClass != modelType) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        onModelMoved(model as NAME)
    }

    final override fun onDrag(model: StickerModel) {
        if (model.javaClass != modelType) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        onModelDragged(model as NAME)
    }

    /**
     * A matching model is accepted here, but no hook is called, because bubble edits have no typed
     * counterpart.
     */
    final override fun onBubbleEdit(model: StickerModel) {
        if (model.javaClass != modelType) {
            return
        }
    }

    /**
     * A click is reported as a selection through onModelSelected.
     */
    final override fun onClick(model: StickerModel) {
        if (model.javaClass != modelType) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        onModelSelected(model as NAME)
    }

    /**
     * Long presses are ignored for every model, with no type check, and the model may be null.
     */
    final override fun onLongPress(model: StickerModel?) {}

    /**
     * This callback is open, and a double tap is delivered as onModelActivated.
     */
    override fun onDoubleTap(model: StickerModel) {
        if (model.javaClass != modelType) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        onModelActivated(model as NAME)
    }

    /**
     * The start of a scale gesture reaches no hook. Only onScale forwards, through onModelResized.
     */
    final override fun onScaleStart(model: StickerModel) {
        if (model.javaClass != modelType) {
            return
        }
    }

    /**
     * An edit surfaces as onModelChanged. The callback is left open so a subclass can change the
     * filtering.
     */
    override fun onEdit(model: StickerModel) {
        if (model.javaClass != modelType) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        onModelChanged(model as NAME)
    }

    /**
     * A hold is delivered as onModelLocked.
     */
    final override fun onHold(model: StickerModel) {
        if (model.javaClass != modelType) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        onModelLocked(model as NAME)
    }

    /**
     * A dismiss is delivered as onModelDetached.
     */
    final override fun onDismiss(model: StickerModel) {
        if (model.javaClass != modelType) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        onModelDetached(model as NAME)
    }

    final override fun onAlphaChanged(alpha: Int) {}

    final override fun setSelected(model: StickerModel?, selected: Boolean) {
        // For a null model the safe call yields null, which differs from modelType, so the method
        // returns early. A matching model also triggers nothing further.
        if (model?.javaClass != modelType) {
            return
        }
    }

    override fun onLayerChanged(model: StickerModel, layer: Int) {
        if (model.javaClass != modelType) {
            return
        }
        // layer is passed unchanged as the index argument of onModelIndexChanged.
        @Suppress("UNCHECKED_CAST")
        onModelIndexChanged(model as NAME, layer)
    }

    final override fun setVisible(model: StickerModel, visible: Boolean) {
        if (model.javaClass != modelType) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        onModelVisibilityChanged(model as NAME, visible)
    }

    final override fun onTouch(model: StickerModel, event: MotionEvent?) {
        if (model.javaClass != modelType) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        onModelTouchEvent(model as NAME, event)
    }

    final override fun onStateChanged(model: StickerModel, enabled: Boolean, state: Boolean) {
        if (model.javaClass != modelType) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        onModelFlagsChanged(model as NAME, enabled, state)
    }

    override fun onRemove(model: StickerModel) {
        if (model.javaClass != modelType) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        onModelRemoved(model as NAME)
    }

    /**
     * Focus is delivered as onModelAttached, not to any hook named after focus.
     */
    final override fun onFocus(model: StickerModel) {
        if (model.javaClass != modelType) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        onModelAttached(model as NAME)
    }

    /**
     * Bounds changes are filtered but not forwarded to any hook.
     */
    override fun onBoundsChanged(model: StickerModel) {
        if (model.javaClass != modelType) {
            return
        }
    }

    final override fun onFlip(model: StickerModel) {
        if (model.javaClass != modelType) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        onModelFlipped(model as NAME)
    }

    final override fun onTouchDown(model: StickerModel) {
        if (model.javaClass != modelType) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        onModelTouched(model as NAME)
    }

    override fun onScale(model: StickerModel) {
        if (model.javaClass != modelType) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        onModelResized(model as NAME)
    }

    override fun onClear(model: StickerModel) {
        if (model.javaClass != modelType) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        onModelCleared(model as NAME)
    }

    final override fun onDelete(model: StickerModel) {
        if (model.javaClass != modelType) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        onModelDeleted(model as NAME)
    }

    final override fun onRotate(model: StickerModel) {
        if (model.javaClass != modelType) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        onModelRotated(model as NAME)
    }

    override fun onTextChanged(model: StickerModel, text: String?) {
        if (model.javaClass != modelType) {
            return
        }
        // The text may be null and is forwarded as it is.
        @Suppress("UNCHECKED_CAST")
        onModelTextChanged(model as NAME, text)
    }
}
