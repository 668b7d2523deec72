/*
 * Lets implementations take SEI frames through attach, bind and parseSeiData and report results
 * only through the callbacks passed in. parseSeiData hands decoded SeiAppData to onData, or an
 * error string with the failing frame to onError. Events are emitted and removed as LinkMicEvent
 * values.
 */
package app.ui

import com.bytedance.android.livesdk.sei.SeiAppData
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS372S0200000_13
import kotlin.jvm.internal.AwS575S0100000_13

/**
 * Link-mic session contract: SEI frame handling, event observers and state queries.
 */
interface LinkMicSession3 {

    @Annotation2
    fun setEnabled(enabled: Boolean)

    fun attach(
        seiFrame: SeiFrameInfo, onSuccess: AwS575S0100000_13, onFailure: AwS372S0200000_13
    )

    fun bind(seiFrame: SeiFrameInfo, callback: AwS372S0200000_13)

    fun dispose()

    fun parseSeiData(
        seiFrame: SeiFrameInfo,
        onData: Function1<in SeiAppData, Unit>,
        onError: Function2<in String, in SeiFrameInfo, Unit>
    )

    @Annotation2
    fun emitEvent(event: LinkMicEvent)

    @Annotation2
    fun removeEvent(event: LinkMicEvent)

    @Annotation2
    fun checkState(
        pkRole: Int,
        interactType: String
    ): Boolean

    /**
     * Takes the same role and interaction-type inputs as checkState but returns a LinkSession
     * instead of a Boolean.
     */
    fun getState(pkRole: Int, interactType: String): LinkSession

    fun getEventFlow(): AppDataListener

    fun getCurrentState(): LinkSession

}
