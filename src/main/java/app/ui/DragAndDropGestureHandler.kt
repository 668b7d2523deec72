/*
 * Installs a pointer-input handler that waits for a press followed by a drag and routes the
 * gesture into drag-and-drop state through a LongPressDragCollector.
 */
package app.ui

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.AwS360S0200000_1
import kotlin.jvm.internal.AwS528S0100000_1

private class DragAndDropGestureHandler(
    private val dropTarget: DropTarget,
    private val dragState: DragAndDropHost,
    private val jobHolder: MutableValueHolder<Job2?>,
    private val onDrop: CoroutineScope2
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        val collector = AwS360S0200000_1(
            dropTarget,
            dragState,
            55
        )
        val onDot = AwS528S0100000_1(dragState, 360)
        val onDotElemCallback = AwS528S0100000_1(dragState, 361)
        // The drop collector gets this pointer scope, the job holder and the onDrop scope. The
        // dropTarget-based object goes in as switchObserver, both dot callbacks wrap dragState,
        // and the collector slot stays null.
        val onEvent = DragAndDropCollector(
            dragState,
            this,
            jobHolder,
            onDrop
        )

        AwaitDownAndDrag.awaitDownAndDrag(
            this,
            LongPressDragCollector(collector = null, onDot = onDot, onDotElemCallback = onDotElemCallback, switchObserver = collector, callback =  onEvent)
        )
    }

}
