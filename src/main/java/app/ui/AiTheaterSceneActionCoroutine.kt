package app.ui

import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS254S0000000_22
import kotlinx.coroutines.CoroutineScope

class AiTheaterSceneActionCoroutine(
    private val component: AITheaterProfilePreferenceComponent,
    private val sceneId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        component.getPreferenceRepository().updatePreference(sceneId)
            .onSuccess { code ->
                component.showMessage(AFwS254S0000000_22.`get$arr$`(633))
                component.hide()
                if (code == 3003041) {
                    val toast = ToastBuilder(component.activity)
                    toast.setText(R.string.cx3)
                    toast.show()
                }
            }
            .onFailure {
                component.showMessage(AFwS254S0000000_22.`get$arr$`(634))
                val toast = ToastBuilder(component.activity)
                toast.setText(R.string.lft)
                toast.show()
            }
    }
}
