/*
 * Composes one list cell by handing item and a remembered lambda to the ContentSlot held in
 * cellAt. The work is skipped when the composer reports no change. A restart block is then
 * registered that is built with the same four arguments.
 */
package app.ui

import kotlin.jvm.internal.AwS126S0201000_23
import kotlin.jvm.internal.AwS6S0302000_23

fun renderCell(
    cellType: ListAdapter2,
    cellAt: Any?,
    index: Int,
    item: Any?,
    composer: Composer,
    n: Int
) {
    val endRestartGroup = composer.startRestartGroup(1439843069)
    // Parameters whose change state the caller left open are compared against the composition
    var dirty = if ((n and 6) == 0) (if (endRestartGroup.changed(cellType)) 4 else 2) or n else n
    if ((n and 0x30) == 0) dirty = dirty or (if (endRestartGroup.changed(cellAt)) 32 else 16)
    if ((n and 0x180) == 0) dirty = dirty or (if (endRestartGroup.changed(index)) 256 else 128)
    if ((n and 0xc00) == 0) dirty = dirty or (if (endRestartGroup.changed(item)) 2048 else 1024)
    // Each parameter owns a three-bit slot in dirty, where 2 means unchanged and 4 means changed.
    // The second argument is false only when all four slots read unchanged and bit 0 is clear. For
    // example, n = 0 with equal inputs gives dirty = 2 | 16 | 128 | 1024 = 1170, which the 0x493
    // mask leaves at 1170.
    if (endRestartGroup.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        (cellAt as ContentSlot).render(
            item,
            rememberLambda(980966366, AwS126S0201000_23(index, cellType, item, 105), endRestartGroup),
            endRestartGroup,
            48
        )
    } else {
        endRestartGroup.skipToGroupEnd()
    }
    val scope = endRestartGroup.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = AwS6S0302000_23(cellType, cellAt, index, item, n, 24)
    }
}
