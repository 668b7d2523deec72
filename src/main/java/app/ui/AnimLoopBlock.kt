/*
 * Runs one pass over the manager's checkers, highest float key first, asking each through
 * AnimShownCheck within the manager's timeout whether its animation showed. A null answer moves on
 * to the next lower level. A true answer, a missing or inactive worker job, or a register count
 * that differs from stage ends the pass. shown and stage are refs shared with the creator, so
 * changes made here are visible there.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withTimeoutOrNull

private const val TAG = "AnimSeqShowMgrImpl"

class AnimLoopBlock(
    private val manager: AnimSeqShowMgrImpl,
    private val shown: Ref.BooleanRef,
    private val stage: Ref.IntRef
) {
    suspend operator fun invoke() {
        Tracer.begin("AnimSeqShowMgrImpl@5.launchDoAnimLoop\$loopBlock\$1")
        AppLog.debug(TAG, "loopBlock.invoke()")
        var keyList: List<Float>
        try {
            // Copies the keys and sorts them ascending, e.g. {3.0, 1.0, 2.0} becomes [1.0, 2.0,
            // 3.0], so the reversed loop checks 3.0 first; on any error the list is empty and no
            // level is checked.
            keyList = manager.checkers.keys.toList().sorted();
        } catch (
            e: Throwable
        ) {
            AppLog.error(TAG, e.toString());
            keyList = emptyList();
        }
        AppLog.debug(TAG, "loopBlock get lock, keyListOrder=${keyList}");
        // Reset on each pass; only the new-registration branch sets it back to true.
        shown.element = false;
        // Walk from the highest level down until a level ends the traversal.
        for (i in keyList.indices.reversed()) {
            val second = (ListProtector.get(keyList, i) as Number).toFloat();
            // Null here means either the timeout passed or the checker threw.
            val animShown = withTimeoutOrNull(manager.timeoutHolder.value) {
                AnimShownCheck(manager, second).invoke();
            }
            var stop = false
            val result = StringBuffer().apply {
                this.append("current typePriority=" + second + ",");
                this.append("doAnimBlocking() finished,");
                val job = manager.workerJob
                stop = when {
                    (animShown == null) -> false.also {
                        this.append("timeout, find next level.");
                    }

                    (animShown == true) -> true.also {
                        this.append("has already shown, stop travesal.");
                    }

                    (job?.isActive == true) -> when {
                        (stage.element == manager.registerCount.get()) -> false.also {
                            this.append("not show, find next level.");
                        }

                        else -> true.also {
                            this.append("never show before, but has new registor, stop travesal.");
                            // Records that registrations changed during this pass and stores the
                            // new count, so the next pass compares against it.
                            shown.element = true;
                            stage.element = manager.registerCount.get();
                        }
                    }

                    else -> true.also {
                        this.append(
                            "never show before, but job.isActive = " + job?.isActive + ", stop travesal.");
                    }
                }
            }.toString();
            AppLog.info(TAG, result);
            if (stop) break;
        }
        Tracer.end("AnimSeqShowMgrImpl@5.launchDoAnimLoop\$loopBlock\$1")
    }
}
