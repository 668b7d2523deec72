/*
 * Bridges master-toggle updates into the translation status view model. Each emitted
 * MasterToggleState is wrapped and passed to setState, but only while the model is enabled.
 * Equality and hashing are delegated to an adapted function reference built from the model and
 * handleMasterToggleChanged.
 */
package app.ui

import com.ss.android.ugc.aweme.sharedmodel.MasterToggleState
import com.ss.android.ugc.aweme.translation.viewmodel.TranslationStatusViewModel
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.AwS370S0200000_11
import kotlin.jvm.internal.AwS573S0100000_11
import kotlinx.coroutines.flow.FlowCollector

class MasterToggleCollector(val model: TranslationStatusViewModel) : FlowCollector<MasterToggleState>, FunctionDelegateProvider {
    override suspend fun emit(value: MasterToggleState) {
        // Values emitted while the model is disabled are dropped, not queued.
        if (model.isEnabled) {
            model.setState(AwS573S0100000_11(AwS370S0200000_11(model, value, 155), 518))
        }
    }

    // Equal when both wrap the same referenced function
    override fun equals(other: Any?): Boolean {
        return if (other is FlowCollector<*> && other is FunctionDelegateProvider) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Any {
        return AdaptedFunctionReference(
            2,
            model,
            TranslationStatusViewModel::class.java,
            "handleMasterToggleChanged",
            "handleMasterToggleChanged(Lcom/ss/android/ugc/aweme/sharedmodel/MasterToggleState;)V",
            4
        )
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
