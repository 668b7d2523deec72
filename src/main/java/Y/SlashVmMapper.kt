package Y

import app.ui.ComponentsResponse
import app.ui.ResultMapper4
import app.ui.SlashCallback
import app.ui.SlashPageHost
import com.ss.android.ugc.aweme.slash.data.SlashVm
import kotlin.jvm.internal.AFwS200S0000000_22

open class SlashVmMapper(var first: Any?, var second: Any?, val tag: Int) : ResultMapper4 {
	@Suppress("UNCHECKED_CAST")
	final override fun apply(it: Any?): Any? {
		when (tag) {
			0 -> return (first as SlashVm).handleLoadResult(SlashCallback.PRE_LOAD, second as SlashPageHost, it as ComponentsResponse?, null, null, AFwS200S0000000_22.`get$arr$`(729))
			1 -> return (first as SlashVm).handleLoadResult(SlashCallback.PRE_LOAD, second as SlashPageHost, null, it as Throwable?, null, AFwS200S0000000_22.`get$arr$`(730))
			2 -> return (first as SlashVm).let { vm -> vm.mergeResponse(vm.loadContext, it as ComponentsResponse) }.let { (second as Function1<Any?, Any?>).invoke(it) }
			3 -> return (first as SlashVm).let { vm -> vm.mergeResponse(vm.loadContext, it as ComponentsResponse) }.let { (second as Function1<Any?, Any?>).invoke(it) }
			else -> return null
		}
	}
}
