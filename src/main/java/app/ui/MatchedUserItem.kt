/*
 * Composable row lambda for a lazy list of matched users. It merges the caller's change flags with
 * the composer's own checks into a dirty mask, and it skips the row when that mask marks nothing
 * as changed. Otherwise it renders the user at the given index through the assem. For a user whose
 * match result is recorded as false, it also runs a remembered UserListShowAction as an effect.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.relation.ffp.nearby.ui.UserMatchedAssem

class MatchedUserItem(
    val matchedUsers: List<*>,
    val assem: UserMatchedAssem,
    val matchState: MatchState,
    val mobInfo: MobInfo2,
    val rowContext: ItemRowContext
) : ArityLambda(4), FourArgCallback {

    override fun invoke(scope: Any?, index: Any?, composerArg: Any?, changed: Any?): Any? {
        val lineNum = (index as Number).toInt()
        val composer = composerArg as UiComposer
        val changedFlags = (changed as Number).toInt()

        // Dirty bits: bits 1-3 track the scope, bits 4-6 track the index
        var dirty = if ((changedFlags and 6) == 0) {
            (if (composer.hasInstanceChanged(scope)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        // For example, if changedFlags is 0 and the index is unchanged, 16 is or-ed in, and if the
        // index changed, 32 is or-ed in.
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or (if (composer.hasIntChanged(lineNum)) 32 else 16)
        }

        // The check (dirty and 0x93) == 146 holds only when bits 2, 16 and 128 are set and bit 1
        // is clear. Any other pattern is passed as changed.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val user = ListProtector.get(matchedUsers, lineNum) as MatchedUserStruct
            val dirtyLow = dirty and 0xe
            composer.startGroup(1573458734)
            assem.renderUserRow(matchState, user, mobInfo, rowContext, composer, 0)

            composer.startGroup(-226336133)
            // A missing uid or a true result leaves the effect out, so only users with an explicit
            // false result get it.
            if (matchState.matchResults.containsKey(user.user.uid) &&
                matchState.matchResults[user.user.uid] == false
            ) {
                composer.startGroup(-1746271574)
                // Because dirtyLow is dirty and 0xe, its 0x70 and 0x30 bits are always zero. The
                // user term therefore comes down to composer.hasInstanceChanged(user), and the
                // action is rebuilt when the assem, user or mobInfo changes.
                val invalid = composer.hasChanged(assem) or
                    !((((dirtyLow and 0x70) xor 0x30) <= 32 || !composer.hasInstanceChanged(user)) &&
                        (dirtyLow and 0x30) != 32) or
                    composer.hasInstanceChanged(mobInfo)
                var action = composer.rememberedValue()
                if (invalid || action === UiComposerCompanion.EMPTY) {
                    action = UserListShowAction(assem, user, mobInfo, null)
                    composer.updateRememberedValue(action)
                }
                composer.endGroup()
                EffectHandler3.run(true, action as Function2<*, *, *>, composer)
            }
            composer.endGroup()
            composer.endGroup()
        } else {
            // When the row is skipped, the composer jumps past the group and the row is not
            // rendered again.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
