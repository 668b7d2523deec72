/*
 * Builds the loader for activity tasks. createViewModel resolves a TasksViewModel through
 * TouchPointViewModelLazy, scoped to the TouchPointStoreOwner store. getTypeId and getArrayClass
 * give the fixed id 11 and the ActivityTask array type, and processList passes the list through
 * unchanged.
 */
package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.touchpoint.api.model.ActivityTask
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM
import com.bytedance.touchpoint.data.parser.notify.TasksViewModel

class ActivityTaskProvider : TouchPointLoader<ActivityTask>() {
    override fun createViewModel(): BaseTouchPointDataVM {
        val owner = TouchPointStoreOwner
        // The safe cast hands FactoryProducers null when the owner lacks a default factory, and
        // value resolves the lazy at once on each call.
        return TouchPointViewModelLazy(
            TasksViewModel::class,
            null,
            ViewModelLazyConfig(),
            StoreProducers.from(owner),
            FactoryProducers.from(owner as? HasDefaultViewModelProviderFactory),
            { },
            null,
            null,
            null,
        ).value
    }

    override fun processList(list: List<ActivityTask>): List<ActivityTask> {
        return list
    }

    override fun getTypeId(): Int {
        return 11
    }

    override fun getArrayClass(): Class<Array<ActivityTask>> {
        return Array<ActivityTask>::class.java
    }
}
