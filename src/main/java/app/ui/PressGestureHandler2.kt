/*
 * Detects taps on an image preview. A single tap runs onPress. A double tap hands pressDuration,
 * the drag-and-drop state and pageState to a separate handler object, so press timing and drag
 * state can shape the double-tap response.
 */
package app.ui

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.AwS25S0200100_1
import kotlin.jvm.internal.AwS563S0100000_1

/**
 * 画像プレビューのタップ検出
 */
internal class PressGestureHandler2(
    private val pageState: CoroutineScope2,
    private val dragAndDropState: DragAndDropState,
    private val pressDuration: Long,
    private val onPress: () -> Unit,
) : PointerInputEventHandler {

    // プレビュー画像のダブルタップとタップの処理
    override suspend fun PointerInputScope.invoke() {
        GestureDetector2.detectTapGestures(
            this,
            onDoubleTap = AwS25S0200100_1(pressDuration, dragAndDropState, pageState, 0),
            onTap = AwS563S0100000_1(onPress, 99)
        )
    }
}
