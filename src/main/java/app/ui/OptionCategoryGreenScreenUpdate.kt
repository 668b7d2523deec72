/*
 * Applies a green screen selection by running an update block over the view model and selection on
 * the IO dispatcher. It suspends until the block finishes, so the trace end marks completion.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.sticker.optionlist.viewpager.OptionCategoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class OptionCategoryGreenScreenUpdate(
  @JvmField val viewModel: OptionCategoryViewModel,
  @JvmField val selection: String
) : suspend (CoroutineScope) -> Unit
{
  
  override suspend fun invoke(scope: CoroutineScope) {
    TraceLogger.begin("OptionCategoryViewModel@f2b8.updateGreenScreenSelection\$1")
    withContext(CoroutineDispatchers.ioDispatcher, OptionCategoryUpdateBlock(viewModel, selection))
    TraceLogger.end("OptionCategoryViewModel@f2b8.updateGreenScreenSelection\$1")
  }
}
