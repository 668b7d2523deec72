/*
 * Collects assembler info for the scope chain of a chat input assem, nearest scope first. The walk
 * stops at GScope.LL, and an empty list is returned when the activity lookup throws or yields
 * null.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.provider.impl.GScope
import com.ss.android.ugc.aweme.im.chatroom.input.container.BaseChatInputAssem

/** 沿 scope 向上遍历，收集每层 LifecycleOwner 对应的 Assembler 信息。 */
fun BaseChatInputAssem.collectAssemblerEntries(): List<AssemblerEntry> {
    var scope: AbilityHost = vAssemScope
    val list = ArrayList<AssemblerEntry>()
    val activity = try {
        FragmentUtils2.getActivity(this)
    } catch (e: Throwable) {
        null
    } ?: return list
    val assembler = ViewModelRegistry2.getAssembler(activity)
    // Only scopes whose host is a LifecycleOwner add an entry; the assembler's result may be null,
    // which leaves the tag null.
    while (scope != GScope.LL) {
        (scope.host as? LifecycleOwner)?.let { owner ->
            assembler.VF2(owner).let { info ->
                list.add(
                    AssemblerEntry(
                        owner, info, info?.tag,
                    )
                )
            }
        }
        scope = scope.tree.parentScope()
    }
    return list
}
