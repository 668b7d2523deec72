package app.ui

import com.ss.android.ugc.aweme.ab.EcSearchPassThroughInterventionModel

/**
 * Supplies a default intervention model, built from 1 and five parameter key names, which the
 * lazy's initializer returns.
 */
object EcSearchPassThroughConfig {

    val defaultInterventionConfig =
        EcSearchPassThroughInterventionModel(1, listOf("intervention_type", "task_id_list", "active_strategy_id_list", "strategy_id_list", "resource_id_list"))

    val passThroughLazy = LazyFactory.createLazy { defaultInterventionConfig }

}
