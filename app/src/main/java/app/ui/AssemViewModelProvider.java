/*
 * Declares one method that returns the set of Assem view models an implementer supplies.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

import java.util.Set;

public interface AssemViewModelProvider {
    Set<AssemViewModel<?>> getViewModels();
}
