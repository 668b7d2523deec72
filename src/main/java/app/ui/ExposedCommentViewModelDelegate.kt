/*
 * A read-only property delegate that hands out the ExposedCommentVM view model obtained from the
 * given assem. The inner delegated property asks the assem for the view model, passing the
 * resolved owner, default config and the class's Java name. getValue copies that result into a
 * cached field on the first read and returns the cached value afterwards.
 */
package app.ui

import com.bytedance.assem.arch.reused.ReusedAssem
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.comment.exposedcmt.ExposedCommentVM
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ExposedCommentViewModelDelegate(assem: ReusedAssem) :
    ReadOnlyProperty<Any, AssemViewModel<*>?> {

    private var assemViewModel: AssemViewModel<*>? = null
    private val vmByAssemViewModel: AssemViewModel<*>? by ExposedCommentVM::class.let { vmClass ->
        assem.assemVM(
            ViewModelOwners.resolve(assem, vmClass),
            null,
            ViewModelConfig.DEFAULT,
            { vmClass.java.name },
            null,
            { it },
        )
    }

    override fun getValue(
        thisRef: Any,
        property: KProperty<*>,
    ): AssemViewModel<*>? {
        // Resolve the view model once and reuse it afterwards
        if (assemViewModel == null) {
            // If the lookup yields null, the field stays null and the next read asks again.
            assemViewModel = vmByAssemViewModel
        }
        return assemViewModel
    }
}
