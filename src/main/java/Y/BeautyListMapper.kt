/*
 * Turns a list of ComposerBeauty items into download work, with the mode chosen by type. In mode 0
 * each item may be prepared first. Items whose resources are not ready are then reduced to one per
 * unzip path, and a download task for each kept item is posted on the repository's task queue;
 * only the kept items are returned. Mode 1 wraps every item in a BeautyResourceTask and adds it to
 * the queue's pending items without posting it, then returns the input list unchanged. Any other
 * type yields null.
 */
package Y

import X.BeautyRenderConfig
import X.BeautyResourceTask
import X.ComposerBeautyLoader
import X.IterableSizes
import X.ResultMapper4

import com.ss.android.ugc.aweme.beauty.ComposerBeauty

import java.util.ArrayList

import kotlin.jvm.internal.AwS152S0400000_32

open class BeautyListMapper(target: ComposerBeautyLoader, val type: Int) : ResultMapper4 {
    var target: Any? = target

    final override fun apply(obj: Any?): Any? = when(type) {
        0 -> {
            val list = obj as ArrayList<ComposerBeauty>
            val arrayList = ArrayList<ComposerBeauty>()
            val loader = this.target as ComposerBeautyLoader
            for (composerBeauty in list) {
                // Preparation happens here, in the mapper, only when async render-model compose is
                // disabled.
                if (!BeautyRenderConfig.INSTANCE.enableAsyncRenderModelCompose()) {
                    loader.prepareBeauty(composerBeauty)
                }

                // Items whose resources are already ready are left out of both the returned list
                // and the download queue.
                if (!loader.repository.isResourceReady(composerBeauty, false)) {
                    // only one download per unzip path
                    var hasSame = false
                    // This is a linear scan over the items kept so far. For example, if A and B
                    // share an unzip path, A is kept and B is skipped, so only one download runs
                    // for that path.
                    var i = 0
                    while (true) {
                        if (i >= arrayList.size) break
                        if (arrayList[i].effect.unzipPath == composerBeauty.effect.unzipPath) {
                            hasSame = true
                            break
                        }
                        i++
                    }
                    if (!hasSame) {
                        // The item is added before its task is posted, so later items with the
                        // same unzip path find it in the scan.
                        arrayList.add(composerBeauty)
                        val repository = loader.repository
                        val task = BeautyResourceTask(composerBeauty)
                        val callback = loader.downloadCallback
                        val queue = repository.taskQueue()
                        queue.post(
                            AwS152S0400000_32(
                                task,
                                null,
                                callback,
                                queue,
                                9
                            )
                        )
                    }
                }
            }
            arrayList
        }

        1 -> {
            val arrayList = obj as ArrayList<ComposerBeauty>
            val repository = (this.target as ComposerBeautyLoader).repository
            if (arrayList.isNotEmpty()) {
                // The capacity comes from the input size, with 10 as the fallback.
                val arrayList2 = ArrayList<BeautyResourceTask>(IterableSizes.sizeOrDefault(arrayList, 10))
                for (beauty in arrayList) {
                    arrayList2.add(BeautyResourceTask(beauty))
                }
                val queue = repository.taskQueue()
                for (task: BeautyResourceTask? in arrayList2) {
                    if (task != null) {
                        // Tasks are only queued as pending here, not posted as in mode 0, and null
                        // entries are skipped.
                        queue.pendingItems.add(task)
                    }
                }
            }
            arrayList
        }

        else -> null
    }
}
