/*
 * experimentData reads the stored GroupFakeWriteExperimentData once, on first access, with
 * defaultData passed as the fallback.
 */
package app.ui

import com.bytedance.ies.im.core.api.experiment.GroupFakeWriteExperimentData

object GroupFakeWriteConfig {

    val defaultData = GroupFakeWriteExperimentData()

    val experimentData: Lazy<GroupFakeWriteExperimentData?> = lazy {
        ExperimentStore.get(GroupFakeWriteExperimentData::class.java, defaultData)
    }

}
