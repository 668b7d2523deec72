/*
 * Subscribes an EffectEventCollector, built with this assem and the value 19, to the dynamic card
 * view model's event flow, between begin and end trace markers.
 */
package app.ui

import Y.EffectEventCollector

import com.ss.android.ugc.aweme.chatroom.GroupChatPageLiveAssem

suspend fun GroupChatOnCreateCoroutine(`$this_invoke`: GroupChatPageLiveAssem) {
    TraceSection.begin("GroupChatPageLiveAssem@67d8.onCreate\$1")
    // The end marker below runs only once collect returns, after the flow stops emitting.
    `$this_invoke`.dynamicCardViewModelLazy.value.eventFlow.collect(
                                        EffectEventCollector(
                                            `$this_invoke`,
                                            19
                                        )
                                    )
    TraceSection.end("GroupChatPageLiveAssem@67d8.onCreate\$1")
}
