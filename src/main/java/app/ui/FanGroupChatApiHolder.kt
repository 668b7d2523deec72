package app.ui

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.ss.android.ugc.aweme.IMGroupChatApi
import kotlin.jvm.internal.AFwS190S0000000_14

object FanGroupChatApiHolder {
	val inst: IMGroupChatApi by PluggableSpiDelegate(IMGroupChatApi::class.java)

	val notifySheetShowerLazy = lazy(AFwS190S0000000_14.`get$arr$`(52))
	val typedLazyY = lazy(AFwS190S0000000_14.`get$arr$`(51))

	fun observeOwner(owner: LifecycleOwner?, onReady: (LifecycleOwner) -> Unit) {
		val lifecycleOwner = owner ?: ProcessLifecycleOwner.get()
		if (GroupChatApi.isPluginReady()) {
			MainThreadUtils2.post(Runnable { onReady(lifecycleOwner) })
			return
		}
		GroupChatApi.bindLifecycle(lifecycleOwner) { onReady(it) }
	}

	fun observeActivity(activity: Activity, onReady: (LifecycleOwner) -> Unit) {
		val dialog = LoadingDialog3(activity).also {
			ViewUtils5.observeLifecycle(it)
		}

		observeOwner(SheetLifecycleOwner(dialog)) {
			onReady(it)
			dialog.dismiss()
		}
	}

	fun createPlatformWrapper(moduleName: String, scene: String) = FanGroupOpenPlatformWrapper(moduleName = moduleName, scene = scene, type = "native")
}
