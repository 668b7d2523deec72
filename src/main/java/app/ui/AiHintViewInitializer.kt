/*
 * Inflates the AI hint ViewStub on the receiver StateRecord the first time this reference is
 * invoked, then fills the inflated ComposeView with composed content. Once aiHintView is set, or
 * while aiHintStub is null, later calls do nothing.
 */
package app.ui

import android.view.ViewStub
import androidx.compose.ui.platform.ComposeView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS619S0100000_23

class AiHintViewInitializer(
    o: Any?
) : FunctionReferenceBase(0, o, StateRecord::class.java, "initShowAISelfCreationHintView", "initShowAISelfCreationHintView()V", 0), Function0<Unit> {
    override fun invoke(): Unit {
        val receiver = this.receiver as StateRecord
        if (receiver.aiHintView == null) {
            val viewStub: ViewStub? = receiver.aiHintStub
            if (viewStub != null) {
                viewStub.inflate()
                receiver.aiHintView = receiver.rootView.findViewById(R.id.gnd)
                // The cast throws if the view found under that id is not a ComposeView.
                val composeView = receiver.aiHintView as ComposeView
                composeView.setContent(ComposableLambdaWrapper(
                    1395841030,
                    AwS619S0100000_23(receiver, 3), true
                ))
            }
        }
        return Unit
    }
}
