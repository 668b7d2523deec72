/*
 * Hosts a platform View for a bound item inside the UI tree and relays item changes to
 * per-property callbacks. renderItem remembers three callbacks and hands them to ViewHost.embed: a
 * factory that builds the view through createView and records it in view, a release that clears
 * view, and an ObserverNotifier that pushes the item into state. Subclasses subscribe with
 * observe, and ObserverNotifier calls them when a watched property differs. render is separate: it
 * draws renderContent and a label only while visibleState is true.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.tiktok.lite.R

abstract class AndroidViewItemRenderer<T2 : ToolbarItemKind, T : ComponentState3<out T2>> : ContentRenderer2<T2, T> {

    /**
     * Holds the bound item and the listener lists keyed by property; ObserverNotifier writes value
     * and observe reads it.
     */
    val state = ObservableState2<T>()
    /**
     * Starts false, so render draws nothing until something sets it true; no code in this class
     * writes it.
     */
    val visibleState: ValueState<Boolean> = StateFactory3.createState(false)
    /**
     * Set by the factory when the view is built and cleared by the release callback, so it is null
     * before creation and after release.
     */
    var view: View? = null

    abstract fun createView(context: Context, item: T): View
    abstract fun renderContent()

    abstract fun onItemChanged(item: T)

    // Registers a callback for one property of the item; it runs at once if an item is already bound.
    @Suppress("UNCHECKED_CAST")
    fun observe(property: StatePropertyRef, callback: (Any?, T) -> Unit) {
        // Registering the same callback twice adds it twice, so it would then run twice for each
        // change.
        val callbacks = state.listeners.getOrPut(property) { ArrayList() }
        callbacks.add(callback as (Any?, Any?) -> Unit)
        if (state.active) {
            val current = state.value
            if (current != null) {
                // The immediate call lets a late subscriber sync with an item that was bound
                // before it subscribed.
                callback(property.get(current), current)
            }
        }
    }

    override fun render(modifier: Modifier2, composer: UiComposer, changed: Int) {
        val group = composer.beginRestartable(-222694350)
        // Bits 1-2 of dirty describe the modifier and bits 4-5 the renderer instance, where 4 or
        // 32 mean changed and 2 or 16 mean unchanged; with changed = 0 and both unchanged, dirty =
        // 2 or 16 = 18.
        var dirty = if ((changed and 6) == 0) (if (group.hasChanged(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (group.hasInstanceChanged(this)) 32 else 16)
        }
        // 18 and 0x13 equals 18 only when both arguments are unchanged and the low bit is clear.
        if ((dirty and 0x13) == 18 && group.isSkipping()) {
            group.skipGroup()
        } else if (visibleState.value) {
            renderContent()
            ComposeCommon.label(dirty shl 3 and 0x70, 0, group, modifier, StringResources2.stringResource(R.string.fy, group))
        }
        val scope = group.endRestartable()
        if (scope != null) {
            // The re-run passes changed or 1, which sets the low bit, so the skip test cannot
            // match on that pass.
            scope.block = { nextComposer: UiComposer, _: Int -> render(modifier, nextComposer, changed or 1) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun renderItem(item: T, modifier: Modifier2, composer: UiComposer, changed: Int) {
        val group = composer.beginRestartable(2011260724)
        // When bit 8 of changed is set, the item is compared by identity rather than by equality.
        var dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) group.hasChanged(item) else group.hasInstanceChanged(item)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (group.hasChanged(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (group.hasInstanceChanged(this)) 256 else 128)
        }
        // 0x93 masks the low bit and the three argument slots, and 2 + 16 + 128 = 146 means all
        // three are unchanged.
        if ((dirty and 0x93) == 146 && group.isSkipping()) {
            group.skipGroup()
        } else {
            // Remembered view factory, keyed on this renderer and the item
            group.beginReplaceGroup(-1633490746)
            // The factory is rebuilt when the renderer instance differs or the item is flagged
            // changed (slot value 4), or under identity mode when the item instance differs;
            // otherwise the stored lambda is reused.
            val factoryInvalid = group.hasInstanceChanged(this) or
                ((dirty and 0xe) == 4 || (dirty and 8) != 0 && group.hasInstanceChanged(item))
            var factory = group.storedValue()
            if (factoryInvalid || factory === UiComposer.Empty) {
                factory = { context: Context -> createView(context, item).also { view = it } }
                group.updateStoredValue(factory)
            }
            group.endGroup(false)

            // Remembered release callback, keyed on this renderer
            group.beginReplaceGroup(5004770)
            val releaseInvalid = group.hasInstanceChanged(this)
            var release = group.storedValue()
            if (releaseInvalid || release === UiComposer.Empty) {
                // Keyed on the renderer alone, because this callback does not capture the item.
                release = { _: View -> view = null }
                group.updateStoredValue(release)
            }
            group.endGroup(false)

            // Remembered update callback, keyed on this renderer and the item
            group.beginReplaceGroup(-1633490746)
            val updateInvalid = group.hasInstanceChanged(this) or
                ((dirty and 0xe) == 4 || (dirty and 8) != 0 && group.hasInstanceChanged(item))
            var update = group.storedValue()
            if (updateInvalid || update === UiComposer.Empty) {
                // Captures the current item; when ViewHost calls it with the view, it binds that
                // item into state.
                update = ObserverNotifier(this, item)
                group.updateStoredValue(update)
            }
            group.endGroup(false)
            ViewHost.embed(
                factory as (Context) -> View,
                modifier,
                null,
                release as (View) -> Unit,
                update as (View) -> Unit,
                group,
                dirty and 0x70,
                4
            )
        }
        val scope = group.endRestartable()
        if (scope != null) {
            scope.block = { nextComposer: UiComposer, _: Int -> renderItem(item, modifier, nextComposer, changed or 1) }
        }
    }
}
